/*
 * Wraps two account-closing requests built on RxHttpFactory. One sends the user's reason for
 * closing the account, and the other fetches the warning configuration as a CloseAccountConfig.
 */
package com.eltenor.owner.api;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.rxhttp.RxHttpFactory;
import io.reactivex.rxjava3.core.Observable;

public class AccountApi {
    /**
     * The reason goes out under the key "reason", and the reply body is read as a plain String.
     */
    public static Observable<String> logoutUser(LifecycleOwner owner, String reason) {
        return RxHttpFactory.create("app/personal/logoutUser")
                .add("reason", reason)
                .asClass(String.class);
    }

    public static Observable<com.eltenor.owner.bean.account.CloseAccountConfig> getLogoutUserWarn(LifecycleOwner owner) {
        return RxHttpFactory.create("app/personal/getLogoutUserWarn")
                .asClass(com.eltenor.owner.bean.account.CloseAccountConfig.class);
    }
}
