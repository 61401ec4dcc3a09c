/*
 * Presenter for a person-details form that submits a registration application and loads attribute
 * lists. editPeople sends the logged-in user's ruid as creator and their mobile as loginMobile,
 * together with the form fields, to PunitApi.addPeopleRegApplication. loadPeopleDetail asks
 * HttpApi.getPeopleAttrList for the attributes of one PeopleAttrType and returns them tagged with
 * that type. Both report through a PeopleAttrListView whose reference onDestroy clears, and every
 * callback checks it before use.
 */
package com.eltenor.owner.house.member.presenter;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.api.HttpApi;
import com.eltenor.owner.base.architecture.bean.PeopleAttr;
import com.eltenor.owner.base.architecture.bean.PeopleAttrType;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.module.house.contract.PeopleAttrListView;
import com.eltenor.owner.module.house.contract.PeopleEditPresenter;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;

import java.util.List;

public class PeopleAddPresenter implements PeopleEditPresenter {
    private PeopleAttrListView view;
    private PunitApi repository;
    /**
     * Separate HttpApi singleton used only for attribute lookups, while repository handles the
     * submission.
     */
    private HttpApi attrRepository;

    public PeopleAddPresenter(PeopleAttrListView view) {
        this.view = view;
        repository = PunitApi.getInstance();
        attrRepository = HttpApi.getInstance();
    }

    @Override
    public void editPeople(Long id, String name, String mobile, String email, int idType, String idNo, int sex, int marriage, String career, String workPlace, String workAddress, String birthPlace, int married, String ice, int bloodType, String allergicMeds, String medicalHistory, String cardUrl, String idPicFront, String idPicBack) {

        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        // A missing user, a network failure and an unreadable reply all end in showListSuccess
        // with one fixed failure text.
        if (user == null) {
            view.showListSuccess("提交失败");
            view.onHideProgress();
            return;
        }
        Long creator = user.getRuid();
        // The account's own mobile is sent next to the entered mobile, so the request carries both
        // numbers.
        String loginMobile = user.getMobile();
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        repository.addPeopleRegApplication(creator, id, name, mobile, loginMobile,
                email, idType, idNo, sex,
                marriage, career, workPlace, workAddress,
                birthPlace, married, ice, bloodType, allergicMeds, medicalHistory,
                cardUrl, idPicFront, idPicBack, new ResponseCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        if (view == null) {
                            return;
                        }
                        view.showListSuccess("提交失败");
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
                        // A successful submission's message goes to showListError and a
                        // rejection's to showListSuccess; both then hide the progress.
                        if (body.isSuccess()) {
                            view.showListError(body.getMessage());
                        } else {
                            view.showListSuccess(body.getMessage());
                        }
                        view.onHideProgress();
                    }
                });
    }


    @Override
    public void loadPeopleDetail(Long id, PeopleAttrType type) {
        if (view == null) {
            return;
        }
        // No user check here, since the attribute request takes only the id and type.
        view.onShowProgress(view.getViewContext().getString(R.string.geting));
        attrRepository.getPeopleAttrList(id, type, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                // A null exception, as passed for an unreadable reply, falls back to the
                // get_failure resource text.
                view.showListMessage(e != null ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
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
                if (body.isSuccess()) {
                    List<PeopleAttr> attrs = JSON.parseArray(body.getData(), PeopleAttr.class);
                    // The type is handed back with the list so the view can tell which attribute
                    // type this reply answers when it loads several.
                    view.showPeopleAttrs(type, attrs);
                } else {
                    view.showListMessage(body.getMessage());
                }
                view.onHideProgress();
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;

    }
}
