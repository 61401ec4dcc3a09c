/*
 * Presenter for an add-person form that creates a house member and loads attribute lists.
 * addPeople sends the form fields, with the user's ruid as creator, to PunitApi.addHouseMember. On
 * success it reads the new person's peopleId and idType from the reply and hands them to the view
 * so the screen can continue with that person. loadPeopleAttr fetches one PeopleAttrType's list
 * through HttpApi and returns it tagged with the type. onDestroy clears the shared view reference,
 * and each callback checks it before touching the screen.
 */
package com.eltenor.owner.house.member.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.api.HttpApi;
import com.eltenor.owner.base.architecture.bean.PeopleAttr;
import com.eltenor.owner.base.architecture.bean.PeopleAttrType;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.module.house.contract.PeopleAddPresenter;
import com.eltenor.owner.module.house.contract.PeopleAttrView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;

import java.util.List;

public class PeopleInfoPresenter implements PeopleAddPresenter {
    private PeopleAttrView view;
    private PunitApi repository;
    private HttpApi attrRepository;

    public PeopleInfoPresenter(PeopleAttrView view) {
        this.view = view;
        repository = PunitApi.getInstance();
        // HttpApi singleton used only by loadPeopleAttr; submissions go through repository.
        attrRepository = HttpApi.getInstance();
    }

    @Override
    public void addPeople(Long punitId, String name, String mobile, String idNo, int idType, String email, boolean newAdd, String nation, int sex, int marriage, String career, String workPlace, String workAddress, String birthPlace, int married, String ice, int bloodType, String allergicMeds, String medicalHistory, String cardUrl, String idPicFront, String idPicBack) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            // Setup failure, network failure, unreadable reply and server rejection all report
            // through showAttrError.
            view.showAttrError("提交失败");
            view.onHideProgress();
            return;
        }
        Long creator = user.getRuid();
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        repository.addHouseMember(creator, punitId, name, mobile, idNo, idType,
                email, newAdd,
                nation, sex, marriage, career, workPlace, workAddress,
                birthPlace, married, ice, bloodType, allergicMeds, medicalHistory,
                cardUrl, idPicFront, idPicBack, new ResponseCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        if (view == null) {
                            return;
                        }
                        view.showAttrError("提交失败");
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
                            // The data field is parsed as a single JSON object; if parsing yields
                            // null, the server message goes to showAttrError even though the reply
                            // was a success.
                            JSONObject object = JSON.parseObject(body.getData());
                            if (object != null) {
                                // Absent keys fall back to defaults: data
                                // {"peopleId":"p1","idType":2} gives ("p1", 2), while {} gives
                                // ("", 0).
                                String peopleId = "";
                                if (object.containsKey("peopleId")) {
                                    peopleId = object.getString("peopleId");
                                }
                                int type = 0;
                                if (object.containsKey("idType")) {
                                    type = object.getInteger("idType");
                                }
                                view.showPeopleAttrMessage(body.getMessage(),peopleId,type);
                            } else {
                                view.showAttrError(body.getMessage());
                            }

                        } else {
                            view.showAttrError(body.getMessage());
                        }
                        view.onHideProgress();

                    }
                });
    }

    @Override
    public void loadPeopleAttr(Long id, PeopleAttrType type) {
        if (view == null) {
            return;
        }
        view.onShowProgress(view.getViewContext().getString(R.string.geting));
        attrRepository.getPeopleAttrList(id, type, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                // Failures of the attribute load go to showAttrSuccess, with the exception message
                // or the get_failure resource when the exception is null, unlike addPeople, which
                // reports through showAttrError.
                view.showAttrSuccess(e != null ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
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
                    // The type is passed back with the parsed PeopleAttr list so the view knows
                    // which attribute category the reply answers.
                    view.showPeopleAttrs(type, attrs);
                } else {
                    view.showAttrSuccess(body.getMessage());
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
