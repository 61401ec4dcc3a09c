/*
 * Presenter behind a house-management screen that loads the user's houses and one house's members,
 * updates or deletes entries, switches the current house and fetches per-house configuration. The
 * request methods read the logged-in user from UserManager. Most then show a progress text and
 * pass the user's ruid and the screen's ids to PunitApi with an anonymous ResponseCallback. That
 * callback parses a ResponseBean and routes the outcome to a HouseView method. The only shared
 * state is the view reference: onDestroy clears it, and every callback checks it first, so a reply
 * arriving after the screen is gone does nothing.
 */
package com.eltenor.owner.house.member.presenter;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.PunitConfig;
import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.bean.house.HouseMember;
import com.eltenor.owner.module.house.contract.HouseManagePresenter;
import com.eltenor.owner.module.house.contract.HouseView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PunitApi;
import com.eltenor.owner.rxhttp.RxHttpClient;
import com.rxjava.rxlife.RxLife;

import java.util.List;

public class HouseMemberPresenter implements HouseManagePresenter {
    /**
     * Set once in the constructor and cleared by onDestroy; null means the screen is gone, which
     * turns later calls and pending callbacks into no-ops.
     */
    private HouseView view;
    /**
     * Shared PunitApi singleton used for every house request here except the configuration fetch,
     * which goes through RxHttpClient.
     */
    private PunitApi repository;

    public HouseMemberPresenter(HouseView view) {
        this.view = view;
        repository = PunitApi.getInstance();
    }

    @Override
    public void switchPunit(Long punitId) {
        // Unlike the loaders, this path reports nothing to the view: a missing view or user
        // returns silently.
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        Long ruid = user.getRuid();
        // The null callback sends the switch without waiting for or reporting its result, so the
        // screen gets no confirmation either way.
        repository.updateCurPunit(ruid, punitId, null);
    }

    @Override
    public void onDestroy() {
        // Only drops the view reference; requests already in flight still complete, and their
        // callbacks return early on the null check.
        view = null;
    }

    @Override
    public void loadHouseMembers(Long punitId, String burId) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        // Without a logged-in user there is no ruid to send, so the error is shown and
        // onHideProgress is called even though this method has not shown progress yet.
        if (user == null) {
            view.showUpdateError("获取房屋成员失败");
            view.onHideProgress();
            return;
        }
        Long ruid = user.getRuid();
        view.onShowProgress(view.getViewContext().getString(R.string.geting));
        repository.getHouseMemberList(ruid, punitId, burId, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showUpdateError("获取房屋成员失败");
                view.onHideProgress();
            }

            @Override
            public void onSuccess(String data) {
                if (view == null) {
                    return;
                }
                // ResponseBean.get yields null for a reply it cannot read; that case goes through
                // onFailure(null) so it shows the same fixed error text as a network failure.
                ResponseBean body = ResponseBean.get(data);
                if (body == null) {
                    onFailure(null);
                    return;
                }
                // On success the data field is parsed as a JSON array of HouseMember; only the
                // error branch calls onHideProgress here, so the success branch leaves the
                // progress indicator as it is.
                if (body.isSuccess()) {
                    List<HouseMember> memberList = JSON.parseArray(body.getData(), HouseMember.class);
                    view.showHouseMembers(memberList);
                } else {
                    view.showUpdateError(body.getMessage());
                    view.onHideProgress();
                }
            }
        });
    }

    @Override
    public void updateHouseMember(String peopleId, Long punitId, String buId, String burId, String name, int type, String mobile, boolean openDoorPush, int position) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            // Setup and request failures are both reported through showHouseAdded with one fixed
            // text, and no progress is shown before the user check.
            view.showHouseAdded("设置失败");
            return;
        }
        view.onShowProgress(view.getViewContext().getString(R.string.committing));
        Long ruid = user.getRuid();
        repository.updateHouseMember(peopleId, ruid, punitId, buId, burId, name, type, mobile, openDoorPush, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showHouseAdded("设置失败");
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
                // On success the dialog gets the server message plus the openDoorPush flag and
                // list position that were passed in, so the view can tie the result to that row;
                // both outcomes then hide the progress.
                if (body.isSuccess()) {
                    view.showMessageDialog(body.getMessage(), openDoorPush, position);
                } else {
                    view.showHouseAdded(body.getMessage());
                }
                view.onHideProgress();
            }
        });
    }

    @Override
    public void loadHouseList(Long selectPunitId, String selectBurId, String selectBuId, boolean isChanged) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            view.showHouseError("获取房屋失败");
            view.onHideProgress();
            return;
        }
        Long ruid = user.getRuid();
        view.onShowProgress(view.getViewContext().getString(R.string.geting));
        // The first argument is the constant 0L; the selection ids and isChanged are not sent but
        // are captured by the callback and handed back with the parsed PunitHouse list.
        repository.getHouseList(0L, ruid, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showHouseError("获取房屋失败");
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
                    List<PunitHouse> houseList = JSON.parseArray(body.getData(), PunitHouse.class);
                    view.showHouseList(houseList, selectPunitId, selectBurId, selectBuId, isChanged);
                } else {
                    view.showHouseError(body.getMessage());
                    view.onHideProgress();
                }
            }
        });
    }

    @Override
    public void loadPunitConfig(Long punitId) {
        // User is checked before view here, and there is no progress or error text: a missing user
        // or view simply skips the fetch.
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        if (view == null) {
            return;
        }
        // RxLife.toMain ties the subscription to the view's lifecycle owner and delivers the
        // PunitConfig on the main thread; the empty error consumer means a failed fetch leaves the
        // screen unchanged.
        RxHttpClient.request("getPunitConfig")
                .add("punitId", punitId)
                .asResponse(PunitConfig.class)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onConfigLoaded, throwable -> {
                    // errors are ignored
                });
    }

    /**
     * Checks the view again because the config arrives asynchronously, possibly after onDestroy.
     */
    private void onConfigLoaded(PunitConfig config) throws Throwable {
        if (view != null) {
            view.showPunitConfig(config);
        }
    }

    @Override
    public void deleteHouse(Long punitId, String burId) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            view.showMemberError("删除失败");
            view.onHideProgress();
            return;
        }
        Long ruid = user.getRuid();
        // Both server outcomes hide the progress; a successful delete's message goes to
        // showHouseInfoError and a rejected one to showMemberError, so the view tells them apart
        // by which method is called.
        view.onShowProgress(view.getViewContext().getString(R.string.deling));
        repository.delHouse(ruid, punitId, burId, new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showMemberError("删除失败");
                view.onHideProgress();
            }

            @Override
            public void onSuccess(String data) {
                if (view == null) {
                    return;
                }
                ResponseBean bean = ResponseBean.get(data);
                if (bean == null) {
                    onFailure(null);
                    return;
                }
                if (bean.isSuccess()) {
                    view.showHouseInfoError(bean.getMessage());
                } else {
                    view.showMemberError(bean.getMessage());
                }
                view.onHideProgress();
            }
        });
    }

}
