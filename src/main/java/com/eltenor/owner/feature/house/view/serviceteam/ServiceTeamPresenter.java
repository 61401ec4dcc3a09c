/*
 * Presenter contract for loading one numbered page of service teams, with a refresh flag.
 */
package com.eltenor.owner.feature.house.view.serviceteam;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

public interface ServiceTeamPresenter extends Destroyable {
    void loadServiceTeams(boolean refresh, int page);
}
