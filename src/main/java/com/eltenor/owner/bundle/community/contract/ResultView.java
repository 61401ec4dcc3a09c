/*
 * Shows either a plain message or a dialog with a title and message.
 */
package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;

public interface ResultView extends BaseView {

    void showMessage(String msg);

    void showDialog(String title, String msg);

}
