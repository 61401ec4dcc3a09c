/*
 * Refreshes the HTTP token through UserApi, bound to the listener's lifecycle owner. On success
 * the new token is stored in HttpTokenCompat before the listener's onTokenFinished is called. On
 * failure onTokenFinished is called with nothing stored, so the listener learns only that the
 * attempt ended. After onDestroy the listener is null, so updateToken and any late result do
 * nothing.
 */
package com.eltenor.owner.token.presenter.impl;

import com.eltenor.owner.base.api.token.HttpToken;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.token.presenter.TokenListener;
import com.eltenor.owner.token.presenter.TokenView;
import com.eltenor.owner.platform.user.api.UserApi;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

public class TokenPresenter implements TokenView {

    private TokenListener listener;

    public TokenPresenter(TokenListener listener) {
        this.listener = listener;
    }


    @Override
    public void updateToken() {
        // With no listener there is no lifecycle owner to bind the request to, so nothing is sent.
        if (listener == null) return;

        UserApi.updateToken(listener.getLifecycleOwner())
                .to(RxLife.toMain(listener.getLifecycleOwner()))
                .subscribe(new Consumer<HttpToken>() {
                    @Override
                    public void accept(HttpToken token) throws Throwable {
                        onTokenSuccess(token);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        onTokenError(e);
                    }
                });
    }

    private void onTokenSuccess(HttpToken token) throws Throwable {
        if (listener == null) return;

        // The token is stored first, so any work the listener starts in onTokenFinished already
        // uses the new token.
        HttpTokenCompat.get().setToken(token);
        listener.onTokenFinished();
    }

    private void onTokenError(Throwable e) throws Throwable {
        if (listener == null) return;

        // The error itself is dropped. The listener is still notified so it can move on.
        listener.onTokenFinished();
    }


    @Override
    public void onDestroy() {
        listener = null;
    }
}
