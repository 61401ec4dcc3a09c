/*
 * Presenter-facing callbacks for the notice list screen, with loading split into separate show and
 * hide calls.
 */
package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bundle.community.bean.CommunityNotice;

import java.util.List;

/**
 * Notice list screen: delivers the list, loading and outcomes.
 */
public interface NoticeView extends BaseView {

    void showNotices(List<CommunityNotice> notices);

    void showNoticeLoading();

    /**
     * Delivers an outcome as a success flag plus a code and a message.
     */
    void showNoticeResult(boolean success, String code, String msg);

    void hideNoticeLoading();

}
