/*
 * Static builders for the user account HTTP calls: each method names one endpoint, adds its
 * arguments as request fields and parses the response into the given class, and the request runs
 * when a presenter subscribes. Most calls go through RxHttpFactory with a path. getUserInfo and
 * register go through RxHttpClient with a short name instead.
 */
package com.eltenor.owner.platform.user.api;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.base.api.token.HttpToken;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.platform.user.bean.CheckMobileRegisterStatusResult;
import com.eltenor.owner.rxhttp.RxHttpClient;
import com.eltenor.owner.rxhttp.RxHttpFactory;

import io.reactivex.rxjava3.core.Observable;

public class UserApi {

    /**
     * 检查手机号是否已经注册
     *
     * @param owner
     * @param mobile
     */
    public static Observable<CheckMobileRegisterStatusResult> checkMobileRegistered(LifecycleOwner owner, String mobile) {
        // The response's isreq field is parsed into CheckMobileRegisterStatusResult, and its
        // isRegister() decides the outcome for both registration-check presenters.
        return RxHttpFactory.request("app/personal/isRegister")
                .add("mobile", mobile)
                .asClass(CheckMobileRegisterStatusResult.class);
    }

    /**
     * 重置密码，找回密码
     *
     * @param owner
     * @param mobile
     * @param vcode
     * @param newPass
     */
    public static Observable<String> resetPassword(LifecycleOwner owner, String mobile, String vcode, String newPass) {
        // Fields go out as mobile, vcode, newPass, so callers must pass the code before the new
        // password.
        return RxHttpFactory.request("app/personal/resetPassword")
                .add("mobile", mobile)
                .add("vcode", vcode)
                .add("newPass", newPass)
                .asClass(String.class);
    }

    /**
     * 获取用户信息
     *
     * @param owner
     */
    public static Observable<User> getUserInfo(LifecycleOwner owner) {
        return RxHttpClient.request("getUserInfo")
                .asClass(User.class);
    }

    /**
     * 登录
     */
    public static Observable<HttpToken> login(LifecycleOwner owner, String mobile, String password, String notes, String vcodeId, String vcode) {
        // platform is always sent as 1. notes is added only when non-empty, so an empty device
        // description from the presenter drops the field entirely. vcodeid and vcode are passed
        // through as given.
        return RxHttpFactory.request("app/personal/loginv2")
                .add("mobile", mobile)
                .add("password", password)
                .add("platform", 1)
                .add("notes", notes, !TextUtils.isEmpty(notes))
                .add("vcodeid", vcodeId)
                .add("vcode", vcode)
                .asClass(HttpToken.class);
    }

    /**
     * 退出登录
     */
    public static Observable<String> logout() {
        return RxHttpFactory.request("app/personal/logout")
                .asClass(String.class);
    }

    /**
     * 注册
     *
     * @param owner
     * @param mobile
     * @param vcode
     * @param passWord
     */
    public static Observable<String> register(LifecycleOwner owner, String mobile, String vcode, String passWord) {
        return RxHttpClient.request("register")
                .add("mobile", mobile)
                .add("vcode", vcode)
                .add("passWord", passWord)
                .asClass(String.class);
    }

    /**
     * 发送验证码
     *
     * @param owner
     * @param mobile
     * @param type
     * @param vcodeId
     * @param vcode
     */
    public static Observable<String> sendVerifyCode(LifecycleOwner owner, String mobile, int type, String vcodeId, String vcode) {
        // type sets the purpose of the SMS code: the forget-password and register presenters both
        // call this one endpoint with different SmsCodeType values.
        return RxHttpFactory.request("app/personal/sendVCode")
                .add("mobile", mobile)
                .add("type", type)
                .add("vcodeid", vcodeId)
                .add("vcode", vcode)
                .asClass(String.class);
    }

    /**
     * 刷新token
     *
     * @param owner
     */
    public static Observable<HttpToken> updateToken(LifecycleOwner owner) {
        // Sends no fields, and the response is parsed into a new HttpToken.
        return RxHttpFactory.request("app/personal/updateToken")
                .asClass(HttpToken.class);
    }
}
