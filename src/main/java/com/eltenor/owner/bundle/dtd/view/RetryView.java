/*
 * View callbacks for a retry action and for showing or hiding a titled dialog.
 */
package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;

public interface RetryView extends BaseView {

    void onRetry();

    void showDialog(String title, String message);

    void hideDialog();
}
