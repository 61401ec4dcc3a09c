package com.eltenor.owner.bundle.community.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bundle.community.bean.CommunityServiceTeam;

import java.util.List;

/**
 * Service team list screen: delivers the list, loading and outcomes.
 */
public interface ServiceTeamView extends BaseView {

    /**
     * Success flag comes together with the code and message for one call.
     */
    void showTeamResult(boolean success, String code, String msg);

    void showTeamLoading();

    void showServiceTeams(List<CommunityServiceTeam> teams);

    void hideTeamLoading();

}
