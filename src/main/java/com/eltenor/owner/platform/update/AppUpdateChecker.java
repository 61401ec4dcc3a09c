/*
 * Asks UpdateApi for the latest version and decides whether to show the update dialog. RxLife ties
 * the request to the activity, so results arrive on the main thread and stop once the activity
 * ends. A silent check shows no wait dialog or tips, drops updates where isNormalUpdate is true,
 * and skips a version the user has ignored. A manual check clears the ignore record first. When an
 * update is due, the fields are copied into an AppUpdateInfo and handed to AppUpdateHandler, which
 * shows its own dialog.
 */
package com.eltenor.owner.platform.update;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.eltenor.owner.platform.update.api.UpdateApi;
import com.eltenor.owner.platform.update.bean.AppUpdateInfo;
import com.rxjava.rxlife.RxLife;
import com.meltevel.community.dialog.PopTipHelper;
import com.meltevel.community.dialog.WaitDialogHelper;

/**
 * desc: APP版本更新检测
 */

public class AppUpdateChecker {

    public static void checkForUpdate( AppCompatActivity activity, boolean silent) {
        UpdateApi.checkVersion().doOnSubscribe(disposable -> {
            if (!silent) {
                WaitDialogHelper.showWait( "正在检查新版本...");
            }
        })
                .doFinally(() -> {
                    if (!silent) {
                        WaitDialogHelper.dismissWait();
                    }
                }).to(RxLife.toMain(activity))
                .subscribe((info) -> {
                    IgnoreVersionStore ignoreStore = new IgnoreVersionStore();
                    if (!silent) {
                        // A manual check clears any stored ignore, so a version dismissed earlier
                        // is offered again.
                        ignoreStore.clearIgnore();
                    }
                    // An update counts as available only when info is non-null and carries a
                    // non-empty download url.
                    boolean isNeedUpdate = info != null && !TextUtils.isEmpty(info.getUrl());
                    // Silent checks suppress updates whose isNormalUpdate is true, so only the
                    // others raise a dialog without user action.
                    if (isNeedUpdate && info.isNormalUpdate() && silent) {
                        isNeedUpdate = false;
                    }
                    if (!isNeedUpdate) {
                        if (!silent) {
                            PopTipHelper.showPopTip("当前已是最新版本");
                        }
                        return;
                    }
                    // Only silent checks consult the ignore record, since manual checks already
                    // cleared it above.
                    if (silent && ignoreStore.isIgnored(info.getVer())) {
                        return;
                    }
                    AppUpdateInfo updateInfo = new AppUpdateInfo(
                            info.getVer(),
                            info.getContent(),
                            info.getUrl(),
                            info.isForceUpdate()
                    );
                    // The silent flag becomes the handler's canIgnore, so only a dialog raised by
                    // a silent check can record an ignore when it is closed.
                    new AppUpdateHandler.Builder(activity)
                            .setUpdateInfo( updateInfo)
                            .setSilent(silent)
                            .build();
                }, throwable -> {
                    if (!silent) {
                        // The raw throwable message is shown as the tip.
                        PopTipHelper.showPopTip(throwable.getMessage());
                    }
                });
    }


}
