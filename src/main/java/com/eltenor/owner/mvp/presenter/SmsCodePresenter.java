/*
 * Requests an SMS verification code for a mobile number, always passing the ModifyPassword code
 * type together with the caller's vtype and check code. A progress dialog opens on subscription
 * and closes in doFinally. Success shows fixed text and failure shows the exception message.
 * Results are bound to the view's lifecycle owner through RxLife.
 */
package com.eltenor.owner.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.em.SmsCodeType;
import com.eltenor.owner.mvp.contract.SmsCodeContract;
import com.eltenor.owner.mvp.contract.SmsCodeView;
import com.eltenor.owner.platform.user.api.UserApi;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import rxhttp.wrapper.exception.ParseException;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 请求短信验证码
 */
public class SmsCodePresenter implements SmsCodeContract{

    private SmsCodeView view;

    private Context context;

    public SmsCodePresenter(Activity activity, SmsCodeView smsCodeView) {
        this.context = activity;
        this.view = smsCodeView;
    }

    /**
     * 发送验证码
     * @param mobile 手机号码
     * @param vtype 类型
     * @param validateCheckCode 校验码
     */
    @Override
    public void requestSmsCode(String mobile, String vtype, String validateCheckCode) {

        // Without a view nothing is sent and no progress appears.
        if (view == null) {
            return;
        }

        // The ModifyPassword type is fixed here, whatever vtype the caller passes.
        UserApi.sendVerifyCode(view.getLifecycleOwner(),
                mobile, SmsCodeType.ModifyPassword.getType(), vtype, validateCheckCode)
                .doOnSubscribe(this::showSmsLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideSmsLoading)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onSmsSent, this::onSmsError);

    }

    private void onSmsError(Throwable throwable) throws Throwable{
        if (view == null) {
            return;
        }
        // ParseException and other failures are both reported by message only; no error code
        // reaches this view.
        if(throwable instanceof ParseException) {
            view.showSmsError(throwable.getMessage());
        } else {
            view.showSmsError(throwable.getMessage());
        }
    }

    private void onSmsSent(String content) throws Throwable{
        if (view == null) {
            return;
        }
        // The response content is not read; the view always gets the same success text.
        view.showSmsSent("发送成功");
    }

    /**
     * 隐藏等待提示
     */
    private void hideSmsLoading() throws Throwable{
        if(view != null) {
            view.onHideProgress();
        }
    }

    /**
     * 显示等待提示
     */
    private void showSmsLoading(Disposable disposable) throws Throwable{
        if(view != null) {
            view.onShowProgress(view.getViewContext().getString(R.string.user_request_sms_code));
        }
    }


}
