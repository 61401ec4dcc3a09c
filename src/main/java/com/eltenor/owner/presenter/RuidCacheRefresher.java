/*
 * Reports the app version for the current user's ruid through the AppVersionApi singleton.
 */
package com.eltenor.owner.presenter;

import android.content.Context;

import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.AppVersionApi;

public class RuidCacheRefresher {

    private Context context;

    private AppVersionApi repository;

    public RuidCacheRefresher(Context context) {
        this.context = context;
        repository = AppVersionApi.getInstance();
    }

    public void refresh() {
        User user = UserManager.getInstance().getUser();
        // Does nothing when no user is cached; otherwise passes the ruid with a null second
        // argument.
        if (user == null) return;
        Long ruid = user.getRuid();
        repository.uploadAppVersion(ruid, null);
    }
}
