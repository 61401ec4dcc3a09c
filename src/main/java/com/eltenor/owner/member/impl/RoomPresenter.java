/*
 * Its deletePeople entry point fetches the photos stored for one person through the HttpApi
 * singleton and hands them to a PeopleBatchView as an array of strings. onDestroy clears the view,
 * after which the call and its pending callback do nothing.
 */
package com.eltenor.owner.member.impl;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.http.HttpApi;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.member.contract.PeopleBatchView;
import com.eltenor.owner.member.contract.PeopleDeleteView;
import com.meltevel.community.common.util.StringUtils2;

public class RoomPresenter implements PeopleDeleteView {
    private PeopleBatchView view;
    private HttpApi repository;
    public RoomPresenter(PeopleBatchView view) {
        this.view = view;
        repository = HttpApi.getInstance();
    }

    @Override
    public void deletePeople(Long peopleId) {
		if(view == null)return;
		view.onShowProgress(view.getViewContext().getString(R.string.geting));
		repository.getPeoplePhotos(peopleId, new ResponseCallback() {
			@Override
			public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showPhotoError(e != null ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
			}

            @Override
            public void onSuccess(String data) {
                if (view == null) {
                    return;
                }
                // Progress is hidden before the reply is checked, so it is gone whichever branch
                // follows.
                view.onHideProgress();
                ResponseBean res = ResponseBean.get(data);
                if(res == null) {
                    onFailure(null);
                    return;
                }
                if(res.isSuccess()){
                    String result = res.getData();
                    // the photos come back as one "|"-separated string
                    String[] photoes = new String[0];
                    // An empty data string leaves a zero-length array instead of one empty entry;
                    // "a.jpg|b.jpg" gives two entries, and the pipe is escaped because split takes
                    // a regex.
                    if(!StringUtils2.isEmpty(result))photoes = result.split("\\|");

                    view.uploadPhotos(photoes);
                }else{
                    view.showPhotoError(res.getMessage());
                }
            }});
    }

    @Override
    public void onDestroy() {
        // Later replies find a null view and are dropped.
        view = null;
    }
}
