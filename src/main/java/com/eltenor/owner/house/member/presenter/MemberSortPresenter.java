/*
 * Presenter for a house member list screen that saves a new member order and reloads the member
 * list. saveMembers turns the list into a JSON array with one row per member and its 1-based
 * position, then posts it as a single string through PunitApi.sortHouseMember. removeMember
 * fetches the house's members with getHouseMemberList and passes the parsed HouseMember list to
 * the view. The two methods share only the view reference, which onDestroy clears and every
 * callback checks before touching the screen.
 */
package com.eltenor.owner.house.member.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.house.HouseMember;
import com.eltenor.owner.module.house.contract.HouseMemberListView;
import com.eltenor.owner.module.house.contract.HouseMemberPresenter;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;

import java.util.List;

public class MemberSortPresenter implements HouseMemberPresenter {
    private HouseMemberListView view;
    private PunitApi repository;

    public MemberSortPresenter(HouseMemberListView view) {
        this.view = view;
        repository = PunitApi.getInstance();
    }

    @Override
    public void saveMembers(Long houseId, String burId, List<HouseMember> members) {
        if (view == null) {
            return;
        }
        // A null or empty list returns before any request or message, so the view gets no feedback
        // in that case.
        if (members == null || members.isEmpty()) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            view.showMemberListMessage("排序失败");
            view.onHideProgress();
            return;
        }
        user.getRuid();
        // One object per member in list order; the same houseId and burId are repeated in every
        // row.
        JSONArray array = new JSONArray();
        for (int i = 0; i < members.size(); i++) {
            JSONObject object = new JSONObject();
            object.put("punitId", houseId);
            object.put("burId", burId);
            object.put("peopleId", members.get(i).getId());
            // Position is 1-based and sent as a string: for members [A, B, C] the rows carry sort
            // "1", "2", "3" with A's, B's and C's ids as peopleId.
            object.put("sort", String.valueOf(i + 1));
            array.add(object);
        }
        // The whole array is serialized into one JSON string, which is the only payload
        // sortHouseMember receives.
        String param = array.toJSONString();
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        repository.sortHouseMember(param,new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showMemberListMessage("排序失败");
                view.onHideProgress();
            }

            @Override
            public void onSuccess(String data) {
                if (view == null) {
                    return;
                }
                ResponseBean body = ResponseBean.get(data);
                if (body == null) {
                    onFailure(null);
                    return;
                }
                // A successful save's message goes to showMemberListError and a rejected one to
                // showMemberListMessage; progress is hidden in both cases.
                if (body.isSuccess()) {
                    view.showMemberListError(body.getMessage());
                } else {
                    view.showMemberListMessage(body.getMessage());
                }
                view.onHideProgress();
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void removeMember(Long houseId, String burId) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            view.showMemberListInfo("获取房屋成员失败");
            view.onHideProgress();
            return;
        }
        Long ruid = user.getRuid();
        view.onShowProgress(view.getViewContext().getString(R.string.geting));
        repository.getHouseMemberList(ruid, houseId, burId, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showMemberListInfo("获取房屋成员失败");
                view.onHideProgress();
            }

            @Override
            public void onSuccess(String data) {
                if (view == null) {
                    return;
                }
                ResponseBean body = ResponseBean.get(data);
                if (body == null) {
                    onFailure(null);
                    return;
                }
                // The data field is parsed as a JSON array of HouseMember; unlike
                // HouseMemberPresenter.loadHouseMembers, both branches here fall through to
                // onHideProgress.
                if (body.isSuccess()) {
                    List<HouseMember> memberList = JSON.parseArray(body.getData(), HouseMember.class);
                    view.showMemberList(memberList);
                } else {
                    view.showMemberListInfo(body.getMessage());
                }
                view.onHideProgress();
            }
        });
    }
}
