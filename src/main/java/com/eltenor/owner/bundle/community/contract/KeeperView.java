/*
 * Presenter-facing callbacks for the keeper list screen, with loading split into separate show and
 * hide calls.
 */
package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bundle.community.bean.CommunityKeeper;

import java.util.List;

/**
 * Keeper list screen: delivers loading, keepers and outcomes.
 */
public interface KeeperView extends BaseView {

    void showKeepersLoading();

    /**
     * Delivers an outcome as a success flag plus a code and a message.
     */
    void showKeeperResult(boolean success, String code, String msg);

    void hideKeepersLoading();

    void showKeepers(List<CommunityKeeper> keepers);

}
