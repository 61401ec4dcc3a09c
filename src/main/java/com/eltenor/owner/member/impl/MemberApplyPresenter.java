/*
 * Presenter for member forms: it reads the logged-in user from UserManager, shows a progress text,
 * sends entry, update and change requests through the PunitApi singleton, and loads one
 * application or a people-attribute list through HttpApi singletons, then hands parsed data or
 * messages to the MemberApplyView. Each request method and each callback first checks the view
 * field, which onDestroy sets to null, so replies that arrive after teardown are dropped. Every
 * reply is wrapped by ResponseBean.get, and a null wrapper is routed to onFailure(null), which
 * shows a fixed fallback text.
 */
package com.eltenor.owner.member.impl;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.PeopleAttr;
import com.eltenor.owner.base.architecture.bean.PeopleAttrType;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.http.HttpApi;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.MemberApplyBean;
import com.eltenor.owner.member.contract.MemberApplyView;
import com.eltenor.owner.member.contract.PeopleEntryView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;

import java.util.List;

public class MemberApplyPresenter implements PeopleEntryView {
    /**
     * Set to null by onDestroy; a null value makes every request method and callback return at
     * once.
     */
    private MemberApplyView view;
    /**
     * HttpApi singleton, used in this class only by loadPeopleAttrs.
     */
    private HttpApi repository;
    /**
     * PunitApi singleton that carries the three submission requests.
     */
    private PunitApi dataManager;
    public MemberApplyPresenter(MemberApplyView view) {
        this.view = view;
        repository = HttpApi.getInstance();
        dataManager = PunitApi.getInstance();
    }

    /**
     * 用户提交人口信息
     * @param dwellingId 住宅id
     * @param name 人口名称
     * @param phone 手机号
     * @param idCard 身份证
     * @param types 类型
     * @param address 房屋地址
     * @param photo 人像
     * @param sex 性别
     * @param nation 民族
     * @param job 工作
     * @param Ranking 居家主要当家人
     * @param status 人口状态
     * @param modify 最后修改人
     * @param attr 人口属性
     * @param education 学历
     * @param political 政治面貌
     * @param workplace 工作单位
     * @param hobby 兴趣爱好
     * @param note 备注信息
     */
    @Override
    public void submitPeopleInfo(Long dwellingId, String name, String phone, String idCard,
                                 int types, String address, String photo, int sex, int nation,
                                 String job, String Ranking, String modify, String extraInfo, int status, String attr,
                                 int education, String political, String workplace, String hobby, String note,
                                 String remark) {
        // A destroyed presenter sends nothing and reports nothing.
        if (view == null) {
            return;
        }
        // The user's ruid is sent as the submitter id, so without a logged-in user no request is
        // made.
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            // This path shows the hint and calls onHideProgress before any progress has been
            // started by this call.
            view.showHint("提交失败");
            view.onHideProgress();
            return;
        }
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        // The ruid leads the argument list and a literal false fills the slot after address; every
        // callback path that reaches the view ends by hiding the progress shown just above.
        dataManager.addHouseMember(user.getRuid(), dwellingId, name, phone,
                idCard, types, address, false, photo, sex, nation,
                job, Ranking, modify, extraInfo, status, attr, education, political,
                workplace, hobby, note, remark, new ResponseCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        if (view == null) {
                            return;
                        }
                        // A null exception, as passed from onSuccess for an unreadable reply,
                        // gives the fixed text 提交失败 instead of a message.
                        view.showHint(e != null ? e.getMessage() : "提交失败");
                        view.onHideProgress();
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (view == null) {
                            return;
                        }
                        // A null result from ResponseBean.get is treated like a failed call, so
                        // the user sees the fallback text and the progress is hidden.
                        ResponseBean response = ResponseBean.get(data);
                        if (response == null) {
                            onFailure(null);
                            return;
                        }
                        if (response.isSuccess()) {
                            view.showPhoneError(response.getMessage());
                        } else {
                            view.showHint(response.getMessage());
                        }
                        view.onHideProgress();
                    }
                });
    }

    @Override
    public void loadMemberApply(Long punitId, int applyId) {
		// Unlike the other loaders, this one shows no progress, so none of its callback paths hide
		// any.
		if(view == null) {
			return;
        }
		// The application is loaded as the review screens load it: punitId and the application id.
		com.eltenor.owner.base.architecture.api.HttpApi.getInstance().getMemberApply(punitId, applyId, new ResponseCallback() {
			@Override
			public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                // Load errors, including a null exception from an unreadable reply, go to
                // showNameError with the get_failure string as fallback.
                view.showNameError(e != null ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
			}

            @Override
            public void onSuccess(String data) {
                if (view == null) {
                    return;
                }
                ResponseBean response = ResponseBean.get(data);
                if (response == null) {
                    onFailure(null);
                    return;
                }

                // The data field is parsed before the success check, so it is parsed on both
                // branches but only shown on success.
                MemberApplyBean bean= JSON.parseObject(response.getData(),MemberApplyBean.class);
                if (response.isSuccess()) {
                    view.showApplyResult(bean);
                } else {
                    view.showNameError(response.getMessage());
                }
            }
        });
    }

    @Override
    public void loadPeopleAttrs(Long punitId, PeopleAttrType attrType) {
        if (view == null) {
            return;
        }
        // Progress uses the geting text and is hidden on every callback path that reaches the
        // view.
        view.onShowProgress(view.getViewContext().getString(R.string.geting));
        // The callback reads attrType from the enclosing call, so showAttrList tells the view
        // which attribute list the rows belong to, even when requests for several types are
        // pending at once.
        repository.getPeopleAttrs(punitId, attrType, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if(view == null) {
                    return;
                }
                view.showFailure(e != null ? e.getMessage() : view.getViewContext().getString(R.string.get_failure));
                view.onHideProgress();
            }

            @Override
            public void onSuccess(String data) {
                if (view == null) {
                    return;
                }
                ResponseBean response = ResponseBean.get(data);
                if (response == null) {
                    onFailure(null);
                    return;
                }
                if (response.isSuccess()) {
                    // The data field holds a JSON array, parsed into one PeopleAttr per element.
                    List<PeopleAttr> people = JSON.parseArray(response.getData(), PeopleAttr.class);
                    view.showAttrList(attrType, people);
                } else {
                    view.showFailure(response.getMessage());
                }
                // Progress is hidden after both a successful and a server-rejected reply.
                view.onHideProgress();
            }
        });
    }

    @Override
    public void updatePeopleInfo(Long peopleId, String name, String phone, String idCard,
                                 int types, String address, int sex, int nation, String job, String Ranking,
                                 String modify, String extraInfo, int status, String attr, int education,
                                 String political, String workplace,String hobby, String note, String remark) {
        if (view == null) {
            return;
        }
        // As with the other submissions, the ruid of the logged-in user is required before
        // anything is sent.
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            // Messages from this method, including its failures, go through showMessage.
            view.showMessage("提交失败");
            view.onHideProgress();
            return;
        }
        Long ruid = user.getRuid();
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        // Sends peopleId rather than a dwelling id, with an empty string in the slot after phone
        // and no photo argument.
        dataManager.addPeopleRegApplication(ruid, peopleId, name, phone, "", idCard, types, address, sex,
                nation, job, Ranking, modify, extraInfo, status, attr, education, political, workplace,
                hobby, note, remark, new ResponseCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        if (view == null) {
                            return;
                        }
                        // Falls back to 提交失败 when onSuccess forwards a null exception.
                        view.showMessage(e != null ? e.getMessage() : "提交失败");
                        view.onHideProgress();
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (view == null) {
                            return;
                        }
                        // An unreadable reply takes the same path as a network failure.
                        ResponseBean response = ResponseBean.get(data);
                        if (response == null) {
                            onFailure(null);
                            return;
                        }
                        if (response.isSuccess()) {
                            view.showLoading(response.getMessage());
                        } else {
                            view.showMessage(response.getMessage());
                        }
                        view.onHideProgress();
                    }
                });
    }

    //公安人口信息变更提交
    @Override
    public void submitMemberInfo(int id, String name, String phone, int types, String idCard,
                                 int sex, int nation, String job, String Ranking , String modify,
                                 String extraInfo, int status, String attr, int education, String political,
                                 String workplace, String hobby, String note, String remark) {
        if (view == null) {
            return;
        }
        // The no-user and failure messages of this method go through showAddressError.
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            view.showAddressError("提交失败");
            view.onHideProgress();
            return;
        }
        Long ruid = user.getRuid();
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        // Changes an existing application addressed by its int id, sending the user's ruid next
        // and an empty string in the slot after types.
        dataManager.updatePeopleRegApplicationById(id, ruid, name,phone, types, "", idCard, sex, nation,
                job, Ranking , modify, extraInfo, status, attr, education, political, workplace,
                hobby, note, remark, new ResponseCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        if (view == null) {
                            return;
                        }
                        view.showAddressError(e != null ? e.getMessage() : "提交失败");
                        view.onHideProgress();
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (view == null) {
                            return;
                        }
                        // A null wrapper is handled by onFailure(null), which shows 提交失败 and hides
                        // the progress.
                        ResponseBean response = ResponseBean.get(data);
                        if (response == null) {
                            onFailure(null);
                            return;
                        }
                        if (response.isSuccess()) {
                            view.showIdCardError(response.getMessage());
                        } else {
                            view.showAddressError(response.getMessage());
                        }
                        view.onHideProgress();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After this, every request method returns at once and pending callbacks drop their
        // replies, so the presenter cannot be reused.
        this.view = null;
    }
}
