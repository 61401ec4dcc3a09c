/*
 * Loads one page of service teams for the signed-in user through PunitApi and shows them on a
 * ServiceTeamView. When fromRefresh is set, a loading indicator is shown before the request and
 * hidden only after a successful page. Non-success replies become exceptions, so they take the
 * same error path as transport failures and null envelopes.
 */
package com.eltenor.owner.service.team;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.house.HouseServiceTeam;
import com.eltenor.owner.feature.house.view.serviceteam.ServiceTeamPresenter;
import com.eltenor.owner.feature.house.view.serviceteam.ServiceTeamView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;

import java.util.List;

/**
 * description ： ServiceTeam Presenter实现
 */
public class ServiceTeamPresenterImpl implements ServiceTeamPresenter {

    private ServiceTeamView view;

    private PunitApi repository;

    public ServiceTeamPresenterImpl(ServiceTeamView view) {
        this.view = view;
        repository = PunitApi.getInstance();
    }

    /**
     * Without a user, a fixed failure message is shown and no request goes out. Otherwise ruid,
     * punitId and the unchanged page number are sent to getPunitTeamList.
     */
    @Override
    public void loadServiceTeams(boolean fromRefresh, int page){

        if (view == null) return;

        User user = UserManager.getInstance().getUser();
        if (user == null) {
            view.showServiceTeamError("请求失败");
            return;
        }

        Long ruid = user.getRuid();
        Long punitId = user.getPunitId();

        if (fromRefresh) view.showServiceTeamLoading();

        repository.getPunitTeamList(ruid, punitId, page, new ResponseCallback(){
            @Override
            public void onError(Exception e) {

                if (view == null) return;

                // e is null only when onResponse reports a null envelope; the localized
                // get_failure string then stands in for the message.
                view.showServiceTeamError(e==null?view.getViewContext().getString(R.string.get_failure):e.getMessage());
            }

            @Override
            public void onResponse(String src) {

                if (view == null) return;

                ResponseBean responseBean = ResponseBean.get(src);
                if (responseBean == null) {
                    onError(null);
                    return;
                }

                if (responseBean.isSuccess()) {

                    List<HouseServiceTeam> serviceTeams = JSON.parseArray(responseBean.getData(),HouseServiceTeam.class);

                    view.showServiceTeams(serviceTeams);

                    if (fromRefresh) view.hideServiceTeamLoading();
                }
                else {

                    // Routing the server message through onError means it is displayed exactly as
                    // the server sent it.
                    onError(new Exception(responseBean.getMessage()));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Replies that arrive after this find a null view and return without touching the screen.
        this.view = null;
    }
}
