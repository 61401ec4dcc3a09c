/*
 * Presenter-facing callbacks for the honor screen, with loading split into separate show and hide
 * calls.
 */
package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bundle.community.bean.CommunityHonor;

import java.util.List;

/**
 * Honor list screen: delivers the list, loading and outcomes.
 */
public interface HonorView extends BaseView {

    void hideHonorsLoading();

    void showHonors(List<CommunityHonor> honors);

    void showHonorsLoading();

    /**
     * Delivers an outcome as a success flag plus a code and a message.
     */
    void showHonorResult(boolean success, String code, String msg);

}
