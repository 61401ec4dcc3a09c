// Stand-in for the estate's server: the user's own account: profile, mobile, password, closing it, feedback.
package estate.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Profile changes (names, gender, avatar picture), a new mobile number confirmed by an SMS code
 * sent to the old one, a new password given the old one, and closing the account (after the
 * warning in profile.json). Uploaded pictures are served under /upload/.
 */
final class ProfileApi {

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private final Store store;
    private final HouseApi houses;
    private final JsonObject seed;
    /** Each user's feedback, newest first. */
    private final Map<Long, List<JsonObject>> feedbacks = new HashMap<>();
    /** Uploaded files by name, served at /upload/NAME. */
    final Map<String, byte[]> uploads = new HashMap<>();

    ProfileApi(Store store, HouseApi houses) {
        this.store = store;
        this.houses = houses;
        this.seed = JsonParser.parseReader(new InputStreamReader(
                ProfileApi.class.getResourceAsStream("/profile.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    void register(EstateServer.Routes routes) {
        routes.user("updateRegUserInfo", this::updateProfile);
        routes.user("changeMobile", this::changeMobile);
        routes.user("updatePassword", this::updatePassword);
        routes.user("app/personal/getLogoutUserWarn", c -> seed.get("closeAccount"));
        routes.user("app/personal/logoutUser", this::closeAccount);
        routes.user("app/personal/getSoftVoipConfig", this::softVoip);
        routes.user("feedBackWithVoice", this::feedback);
        routes.user("getFeedBackListByRuid", this::feedbackList);
        routes.download("/upload/", uploads::get);
        routes.download("/download/", this::apk);
    }

    /** The newest release's APK, "owner-VERSION.apk" (as checkVersion links it); null for any other name. */
    private byte[] apk(String name) {
        String latest = store.seed.getAsJsonObject("app").get("latestVersion").getAsString();
        if (!name.equals("owner-" + latest + ".apk")) return null;
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.eltenor.owner\" android:versionName=\"" + latest + "\"/>\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new java.util.zip.ZipEntry("assets/padding.bin"));
            zip.write(new byte[64 * 1024]); // some size, so the download reports progress
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        store.log("DOWNLOAD " + name + " " + bytes.size() + " bytes");
        return bytes.toByteArray();
    }

    /** A new release: checkVersion answers it from now on; below minVersion the update is forced, a quiet one only offered by hand. */
    void release(String version, String minVersion, boolean quiet) {
        JsonObject app = store.seed.getAsJsonObject("app");
        app.addProperty("latestVersion", version);
        app.addProperty("minVersion", minVersion);
        app.addProperty("quiet", quiet);
        store.log("RELEASE " + version + " min=" + minVersion + (quiet ? " quiet" : ""));
    }

    /**
     * feedBackWithVoice (multipart): busiType (0 product, 1 property service), content, device
     * fields, picture parts "files" and a sound part "voice". Kept per user, newest first.
     */
    private JsonElement feedback(Call c) {
        Store.Account a = c.user();
        String content = c.required("content", "请输入反馈内容");
        JsonObject record = new JsonObject();
        record.addProperty("busiType", c.integer("busiType", 0));
        record.addProperty("content", content);
        record.addProperty("createDateStr", java.time.LocalDateTime.ofEpochSecond(store.now(), 0,
                java.time.ZoneOffset.ofHours(8)).toString().replace('T', ' '));
        JsonArray attachs = new JsonArray();
        // The app's client sends an empty part under a key with no file: no file.
        for (Call.Upload u : c.files.getOrDefault("files", java.util.Collections.emptyList())) {
            if (u.bytes.length > 0) attachs.add(keep(c, u));
        }
        record.add("attachs", attachs);
        List<Call.Upload> parts = c.files.get("voice");
        Call.Upload voice = parts == null || parts.get(0).bytes.length == 0 ? null : parts.get(0);
        record.addProperty("voiceUrl", voice == null ? "" : keep(c, voice));
        record.addProperty("reply", false);
        feedbacks.computeIfAbsent(a.ruid, k -> new ArrayList<>()).add(0, record);
        store.log("FEEDBACK ruid=" + a.ruid + " busiType=" + record.get("busiType") + " content=" + content
                + " pictures=" + attachs.size() + " voice=" + (voice != null) + " model=" + c.text("phoneSysModel")
                + " appVer=" + c.text("appVer"));
        return null;
    }

    /** getFeedBackListByRuid: the user's feedback, 10 a page from page 1. */
    private JsonElement feedbackList(Call c) {
        List<JsonObject> all = feedbacks.getOrDefault(c.user().ruid, new ArrayList<>());
        int page = Math.max(1, c.integer("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** getSoftVoipConfig: the intercom's number of the user's (or the named) community, from profile.json. */
    private JsonElement softVoip(Call c) {
        Long punitId = c.lng("punitId");
        if (punitId == null || punitId <= 0) punitId = store.currentPunitId(c.user());
        if (punitId == null || !store.livesIn(c.user(), punitId)) {
            throw new Call.ApiError(Codes.FAIL, "您还没有绑定房屋");
        }
        JsonElement config = seed.getAsJsonObject("softVoip").get(String.valueOf(punitId));
        if (config == null) {
            throw new Call.ApiError(Codes.FAIL, "该小区暂未开通门禁电话");
        }
        return config;
    }

    /** Keeps a file part under a new name; returns its URL. */
    String keep(Call c, Call.Upload u) {
        String name = store.hex(8) + (u.fileName != null && u.fileName.contains(".")
                ? u.fileName.substring(u.fileName.lastIndexOf('.')) : ".jpg");
        uploads.put(name, u.bytes);
        return c.base + "/upload/" + name;
    }

    /** updateRegUserInfo (multipart): realName, nickName, gender, optional "head" and "face" pictures. */
    private JsonElement updateProfile(Call c) {
        Store.Account a = c.user();
        a.realName = c.text("realName");
        a.nickName = c.text("nickName");
        Long gender = c.lng("gender");
        if (gender != null) {
            a.gender = gender.intValue();
        }
        StringBuilder line = new StringBuilder("PROFILE ruid=" + a.ruid + " realName=" + a.realName
                + " nickName=" + a.nickName + " gender=" + a.gender);
        for (String field : new String[]{"head", "face"}) {
            if (c.files.containsKey(field)) {
                Call.Upload u = c.files.get(field).get(0);
                String url = keep(c, u);
                if (field.equals("head")) a.headUrl = url;
                line.append(' ').append(field).append('=').append(u.bytes.length).append(" bytes");
            }
        }
        store.log(line.toString());
        JsonObject o = new JsonObject();
        o.addProperty("picState", 1);
        o.addProperty("checkState", 1);
        return o;
    }

    /** changeMobile: the new number and the SMS code sent to the current one (type 3). */
    private JsonElement changeMobile(Call c) {
        Store.Account a = c.user();
        String mobile = c.text("mobile");
        if (!MOBILE.matcher(mobile).matches()) {
            throw new Call.ApiError(Codes.FAIL, "请输入正确的手机号码");
        }
        if (store.accountsByMobile.containsKey(mobile)) {
            throw new Call.ApiError(Codes.FAIL, "该手机号码已注册");
        }
        String key = a.mobile + ":" + AccountApi.SMS_MODIFY_PASSWORD;
        Store.Code code = store.smsCodes.get(key);
        if (code == null || store.now() - code.createdAt > Store.CODE_LIFETIME) {
            throw new Call.ApiError(Codes.FAIL, "短信验证码已失效，请重新获取");
        }
        if (!code.code.equals(c.text("vcode"))) {
            throw new Call.ApiError(Codes.FAIL, "短信验证码错误");
        }
        store.smsCodes.remove(key);
        String old = a.mobile;
        store.accountsByMobile.remove(old);
        a.mobile = mobile;
        store.accountsByMobile.put(mobile, a);
        houses.moveMobile(old, mobile);
        store.revokeSessions(a.ruid);
        store.log("MOBILE changed ruid=" + a.ruid + " from " + old + " to " + mobile);
        return null;
    }

    /** updatePassword: oldPass must match; the other sessions end. */
    private JsonElement updatePassword(Call c) {
        Store.Account a = c.user();
        String newPass = c.text("newPass");
        if (!store.passwordMatches(a, c.text("oldPass"))) {
            throw new Call.ApiError(Codes.FAIL, "原密码错误");
        }
        if (newPass.length() < 6 || newPass.length() > 20) {
            throw new Call.ApiError(Codes.FAIL, "密码长度为6-20位");
        }
        store.setPassword(a, newPass);
        for (Store.Session s : store.sessions.values()) {
            if (s.ruid == a.ruid && !s.token.equals(c.token)) s.revoked = true;
        }
        store.log("PASSWORD changed ruid=" + a.ruid);
        return null;
    }

    /** logoutUser: the account is closed; its number can register anew. */
    private JsonElement closeAccount(Call c) {
        Store.Account a = c.user();
        store.accountsByMobile.remove(a.mobile);
        store.revokeSessions(a.ruid);
        store.log("ACCOUNT closed ruid=" + a.ruid + " mobile=" + a.mobile + " reason=" + c.text("reason"));
        return null;
    }
}
