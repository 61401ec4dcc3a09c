/*
 * Screen callbacks to show or hide the service-team loading state and to show HouseServiceTeam
 * items or an error message.
 */
package com.eltenor.owner.feature.house.view.serviceteam;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.house.HouseServiceTeam;

import java.util.List;

public interface ServiceTeamView extends BaseView {

    void showServiceTeamLoading();

    void showServiceTeamError(String message);

    void showServiceTeams(List<HouseServiceTeam> houseNewsList);

    void hideServiceTeamLoading();
}
