/*
 * Screen contract for showing a notice page, a server message, or a request error.
 */
package com.eltenor.owner.notice.contract;

import com.eltenor.owner.bean.MsgListBean;

public interface NoticeView {

    void showNotices(MsgListBean msgListBean);
    void showMessage(String message);
    void showRequestError(String error);
}
