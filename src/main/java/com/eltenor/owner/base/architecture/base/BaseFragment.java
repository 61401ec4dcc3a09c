/*
 * Base fragment that sends toast and progress requests to shared dialog helpers and gives
 * subclasses an onActivityReady hook, which runs after the host activity is created. getContext
 * returns the host activity, so it is null while the fragment is detached.
 */
package com.eltenor.owner.base.architecture.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.dialog.PopTipHelper;
import com.meltevel.community.dialog.WaitDialogHelper;

public abstract class BaseFragment extends Fragment {
    protected Context hostContext;

    public void showToast(String msg) {
        // Shows the message as an error dialog through the wait helper, not as a platform toast.
        WaitDialogHelper.showError(msg);
    }

    public void showProgress(String info) {
        WaitDialogHelper.showWait(info);
    }

    @Override public Context getContext() {
        return getActivity();
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onActivityReady();
    }

    /**
     * Empty by default; called from onActivityCreated after the super call.
     */
    public void onActivityReady() {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Captured before super.onCreate and never cleared, so it still holds the activity after a
        // detach.
        this.hostContext = this.getActivity();
        super.onCreate(savedInstanceState);
    }

    public final void showToastIfNotEmpty(String msg) {
        // Null or empty messages are skipped, so no blank popup is shown.
        if (StringUtils2.isEmpty(msg)) {
            return;
        }
        PopTipHelper.showPopTip(msg);
    }

    public AppCompatActivity getAppCompatActivity() {
        if (getActivity() instanceof AppCompatActivity) {
            return (AppCompatActivity) getActivity();
        }
        // Null when the host is not an AppCompatActivity or when there is no host.
        return null;
    }

    public void hideProgress() {
        WaitDialogHelper.dismissWait();
    }

    public void onShowToast(String msg) {
        showToast(msg);
    }

    public void onShowProgress(String message) {
        showProgress(message);
    }

    public void onHideProgress() {
        hideProgress();
    }

    public Context getViewContext() {
        return getContext();
    }
}
