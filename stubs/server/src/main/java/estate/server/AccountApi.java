// Stand-in for the estate's server: accounts, captchas, SMS codes, login tokens.
package estate.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Register, log in, refresh the token, reset the password, log out, and the user's profile.
 * Captchas and SMS codes live five minutes and are used once; the SMS text is a line in the log.
 */
final class AccountApi {

    /** SmsCodeType: 1 register, 2 forgotten password, 3 change password. */
    static final int SMS_REGISTER = 1;
    static final int SMS_FORGET_PASSWORD = 2;
    static final int SMS_MODIFY_PASSWORD = 3;

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(EstateServer.Routes routes) {
        routes.open("app/personal/isRegister", this::isRegister);
        routes.open("app/personal/sendVCode", this::sendVCode);
        routes.open("register", this::register);
        routes.open("app/personal/loginv2", this::login);
        routes.open("app/personal/resetPassword", this::resetPassword);
        routes.open("app/personal/logout", this::logout);
        routes.user("app/personal/updateToken", this::updateToken);
        routes.user("getUserInfo", c -> userJson(c.user()));
        routes.user("getRegUserInfoById", c -> userJson(c.user()));
    }

    /** A new captcha for the id (replacing any earlier one), as a PNG. */
    byte[] captcha(String vcodeId) {
        String code = store.digits(4);
        store.captchas.put(vcodeId, new Store.Code(code, store.now()));
        store.log("CAPTCHA vcodeid=" + vcodeId + " code=" + code);
        return Images.captcha(code);
    }

    private JsonElement isRegister(Call c) {
        String mobile = mobile(c);
        JsonObject o = new JsonObject();
        o.addProperty("isreq", store.accountsByMobile.containsKey(mobile) ? 1 : 0);
        return o;
    }

    private JsonElement sendVCode(Call c) {
        String mobile = mobile(c);
        int type = c.integer("type", 0);
        if (type != SMS_REGISTER && type != SMS_FORGET_PASSWORD && type != SMS_MODIFY_PASSWORD) {
            throw new Call.ApiError(Codes.FAIL, "验证码类型错误");
        }
        checkCaptcha(c);
        boolean registered = store.accountsByMobile.containsKey(mobile);
        if (type == SMS_REGISTER && registered) {
            throw new Call.ApiError(Codes.FAIL, "该手机号码已注册");
        }
        if (type != SMS_REGISTER && !registered) {
            throw new Call.ApiError(Codes.UNREGISTERED, "该手机号码未注册");
        }
        String code = store.digits(6);
        store.smsCodes.put(mobile + ":" + type, new Store.Code(code, store.now()));
        String purpose = type == SMS_REGISTER ? "注册" : type == SMS_FORGET_PASSWORD ? "找回密码" : "修改密码";
        store.log("SMS to " + mobile + ": 您的验证码是" + code + "，用于" + purpose + "，5分钟内有效，请勿泄露。");
        return null;
    }

    private JsonElement register(Call c) {
        String mobile = mobile(c);
        if (store.accountsByMobile.containsKey(mobile)) {
            throw new Call.ApiError(Codes.FAIL, "该手机号码已注册");
        }
        String password = password(c.str("passWord"));
        checkSms(mobile, SMS_REGISTER, c.text("vcode"));
        Store.Account a = store.createAccount(mobile, password);
        store.log("REGISTER ruid=" + a.ruid + " mobile=" + mobile);
        return null;
    }

    private JsonElement login(Call c) {
        String mobile = mobile(c);
        String password = c.str("password");
        if (password == null || password.isEmpty()) {
            throw new Call.ApiError(Codes.FAIL, "请输入密码");
        }
        checkCaptcha(c);
        Store.Account a = store.accountsByMobile.get(mobile);
        if (a == null) {
            throw new Call.ApiError(Codes.UNREGISTERED, "该手机号码未注册");
        }
        if (!store.passwordMatches(a, password)) {
            throw new Call.ApiError(Codes.PASSWORD_WRONG, "手机号或密码错误");
        }
        Store.Session s = store.newSession(a);
        store.log("LOGIN ruid=" + a.ruid + " platform=" + c.text("platform") + " notes=" + c.text("notes"));
        return tokenJson(s);
    }

    private JsonElement updateToken(Call c) {
        Store.Session old = store.sessions.get(c.token);
        old.revoked = true;
        Store.Session s = store.newSession(c.user());
        store.log("TOKEN refreshed ruid=" + s.ruid);
        return tokenJson(s);
    }

    private JsonElement resetPassword(Call c) {
        String mobile = mobile(c);
        Store.Account a = store.accountsByMobile.get(mobile);
        if (a == null) {
            throw new Call.ApiError(Codes.UNREGISTERED, "该手机号码未注册");
        }
        String password = password(c.str("newPass"));
        checkSms(mobile, SMS_FORGET_PASSWORD, c.text("vcode"));
        store.setPassword(a, password);
        store.revokeSessions(a.ruid);
        store.log("PASSWORD reset ruid=" + a.ruid);
        return null;
    }

    /** Ends the token's session when there is one. The app drops its token first, so an empty token is fine too. */
    private JsonElement logout(Call c) {
        Store.Session s = c.token == null ? null : store.sessions.get(c.token);
        if (s != null && !s.revoked) {
            s.revoked = true;
            store.log("LOGOUT ruid=" + s.ruid);
        }
        return null;
    }

    /** HttpToken: token, expireTime (epoch seconds), updateCycle (seconds). */
    private static JsonObject tokenJson(Store.Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("token", s.token);
        o.addProperty("expireTime", s.expireAt);
        o.addProperty("updateCycle", s.updateCycle);
        return o;
    }

    /** The User bean: the profile plus the current community and the house in it. */
    JsonObject userJson(Store.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("ruid", a.ruid);
        o.addProperty("mobile", a.mobile);
        o.addProperty("nickName", a.nickName);
        o.addProperty("realName", a.realName);
        o.addProperty("gender", a.gender);
        o.addProperty("headUrl", a.headUrl);
        Long punitId = store.currentPunitId(a);
        JsonObject punit = store.punit(punitId);
        o.addProperty("isHasHouse", punit == null ? 0 : 1);
        if (punit != null) {
            o.addProperty("punitId", punitId);
            o.addProperty("punitKey", punit.get("unitKey").getAsString());
            o.addProperty("punitName", punit.get("name").getAsString());
            o.addProperty("punitAddress", punit.get("address").getAsString());
            List<Store.Resident> houses = store.housesOf(a);
            for (Store.Resident r : houses) {
                if (r.punitId == punitId) {
                    o.addProperty("burId", r.burId);
                    o.addProperty("houseInfo", Store.houseInfo(punit, r.burId));
                    break;
                }
            }
        }
        o.addProperty("alias", "ruid_" + a.ruid);
        o.addProperty("aliasType", "owner");
        o.addProperty("facePicState", 0);
        o.addProperty("ucode", "U" + a.ruid);
        o.addProperty("ryToken", "ry-" + a.ruid); // the call service's sign-in for this user
        return o;
    }

    private static String mobile(Call c) {
        String mobile = c.text("mobile");
        if (!MOBILE.matcher(mobile).matches()) {
            throw new Call.ApiError(Codes.FAIL, "请输入正确的手机号码");
        }
        return mobile;
    }

    private static String password(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw new Call.ApiError(Codes.FAIL, "密码长度为6-20位");
        }
        return password;
    }

    /** The captcha the vcodeid names must match vcode; either way the captcha is used up. */
    private void checkCaptcha(Call c) {
        String vcodeId = c.text("vcodeid");
        String vcode = c.text("vcode");
        if (vcodeId.isEmpty() || vcode.isEmpty()) {
            throw new Call.ApiError(Codes.FAIL, "请输入图形验证码");
        }
        Store.Code code = store.captchas.remove(vcodeId);
        if (code == null || store.now() - code.createdAt > Store.CODE_LIFETIME) {
            throw new Call.ApiError(Codes.FAIL, "图形验证码已失效，请刷新");
        }
        if (!code.code.equalsIgnoreCase(vcode)) {
            throw new Call.ApiError(Codes.FAIL, "图形验证码错误");
        }
    }

    /** The last SMS code sent to the number for this purpose must match; it is used up on success. */
    private void checkSms(String mobile, int type, String vcode) {
        if (vcode.isEmpty()) {
            throw new Call.ApiError(Codes.FAIL, "请输入短信验证码");
        }
        Store.Code code = store.smsCodes.get(mobile + ":" + type);
        if (code == null || store.now() - code.createdAt > Store.CODE_LIFETIME) {
            throw new Call.ApiError(Codes.FAIL, "短信验证码已失效，请重新获取");
        }
        if (!code.code.equals(vcode)) {
            throw new Call.ApiError(Codes.FAIL, "短信验证码错误");
        }
        store.smsCodes.remove(mobile + ":" + type);
    }
}
