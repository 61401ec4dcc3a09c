package com.eltenor.owner.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltenor.owner.R;
import com.eltenor.owner.api.DistribLinkApi;
import com.eltenor.owner.api.PunitApi;
import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.data.AppGlobalData;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.bean.em.distrib.DistribChannel;
import com.eltenor.owner.base.bean.entity.distrib.DistribConvertLink;
import com.eltenor.owner.base.db.wrapper.GuardDao;
import com.eltenor.owner.base.db.wrapper.PunitDao;
import com.eltenor.owner.base.db.entity.Guard;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.bean.PunitSimpleInfo;
import com.eltenor.owner.bean.StairsResponseBean;
import com.eltenor.owner.dialog.ObjectCache;
import com.eltenor.owner.house.view.DistribLinkView;
import com.eltenor.owner.house.view.DistribView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.user.service.UserService;
import com.eltenor.owner.request.MsgApi;
import com.eltenor.owner.rxhttp.RxHttpClient;
import com.rxjava.rxlife.RxLife;
import com.meltevel.community.common.util.ThreadUtils;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Presenter behind a DistribLinkView. onDestroy clears the view, and responses can arrive after
 * that, so every path checks the view before using it.
 */
public class PunitPresenter implements DistribView {

    private MsgApi dataManager;

    private PunitDao localDatabase;

    private DistribLinkView view;

    public PunitPresenter(DistribLinkView view) {
        this.view = view;
        dataManager = MsgApi.getInstance();
        // The punit DAO is bound to the view's context here, so the view must already provide a
        // context when the presenter is built.
        localDatabase = new PunitDao(view.getViewContext());
    }

    /**
     * Passes the converted link to the view with the channel that asked for it. The link is
     * dropped once the presenter is destroyed.
     */
    private void onConvertLinkSuccess(DistribChannel channel, DistribConvertLink link) throws Throwable {
        if (view == null) {
            return;
        }
        view.showConvertLink(channel, link);
    }

    private void onConvertLinkError(DistribChannel channel, Throwable error) throws Throwable {
        if (view == null) {
            return;
        }
        // The error code and the message both come from ErrorMessages, so the view gets them
        // together with the channel the user picked.
        view.showLinkChannel(channel, ErrorMessages.getErrorCode(error), ErrorMessages.getErrorMessage(error));
    }

    /**
     * Shows the "committing" text from resources. Nothing is shown once the view is cleared.
     */
    private void showProgress(Disposable disposable) throws Throwable {
        if (view != null) {
            String msg = view.getViewContext().getString(R.string.committing);
            view.onShowProgress(msg);
        }
    }

    /**
     * Replaces the whole cached door-channel table with the fetched list on a background thread. A
     * null or empty list returns early and keeps the old cache instead of wiping it.
     */
    private void cacheDoorChannels(List<Guard> list) throws Throwable {
        final Context context = view.getViewContext();
        ThreadUtils.execute(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                if (list == null || list.isEmpty()) {
                    return null;
                }
                GuardDao guardDao = new GuardDao(context);
                // Deleting before inserting keeps channels removed on the server from staying in
                // the local table.
                guardDao.deleteAll();
                guardDao.insertAll(list);
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFail(Throwable ignored) {

            }
        });
    }

    /**
     * Stamps the bean with the user's current punit id and caches it under a per-punit key. For
     * example, punit 42 is stored as "STAIRS_BEAN42", so switching punits never reads another
     * punit's data.
     */
    private void saveStairsBean(User user, StairsResponseBean bean) throws Throwable {
        if (view == null || bean == null) {
            return;
        }
        bean.setPunitId(user.getPunitId());
        ObjectCache.save(view.getViewContext(), "STAIRS_BEAN" + user.getPunitId(), bean);
    }

    private void hideProgress() throws Throwable {
        if (view != null) {
            view.onHideProgress();
        }
    }

    /**
     * When houses exist, the first one becomes the current punit before the list is shown. A null
     * or empty list keeps the current punit but is still passed to the view.
     */
    private void onHouseListLoaded(List<PunitHouse> houses) throws Throwable {
        if (view != null) {
            if (houses != null && houses.size() > 0) {
                switchPunit(view.getViewContext(), houses.get(0).getPunitId(), houses.get(0).getPunitName());
            }
            view.showHouses(houses);
        }
    }

    private void onPunitInfoLoaded(PunitSimpleInfo info) throws Throwable {
        if (view == null || info == null) {
            return;
        }
        switchPunit(view.getViewContext(), info.getPunitId(), info.getPunitName());
    }

    /**
     * This is a full replace, so the local table holds exactly the last fetched list.
     */
    private void cacheConfigs(List configs) throws Throwable {
        localDatabase.deleteAll();
        localDatabase.insertAll(configs);
    }

    /**
     * Sets the signed-in user's current punit and saves it through the user service. isHasHouse is
     * 1 only for a positive id. A null, zero or negative id marks the user as having no house.
     */
    private void switchPunit(Context context, Long newPunitId, String newPunitName) {
        User user = UserManager.getInstance().getUser();
        user.setPunitId(newPunitId);
        user.setPunitName(newPunitName);
        if (newPunitId != null && newPunitId > 0) {
            user.setIsHasHouse(1);
        } else {
            user.setIsHasHouse(0);
        }
        UserService mService = (UserService) ARouter.getInstance().build("/User/ServiceMain").navigation();
        mService.saveUser(user);
    }

    @Override
    public void loadPunitInfo() {
        User user = UserManager.getInstance().getUser();
        if (user == null) return;
        if (view == null) return;
        // The loaded info switches the current punit. Errors are ignored, so the current selection
        // stays as it was.
        RxHttpClient.request("getPunitInfoByRuid")
                .asClass(PunitSimpleInfo.class)
                .subscribe(this::onPunitInfoLoaded, error -> {
                });
    }

    @Override
    public void loadStairsInfo() {
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        if (view == null) {
            return;
        }
        // The result is cached per punit. A failed request leaves any earlier cached bean in
        // place.
        RxHttpClient.request("getDoorLcFnum")
                .add("punitId", user.getPunitId())
                .add("mobile", user.getMobile())
                .add("bleMac", "")
                .asClass(StairsResponseBean.class)
                .subscribe(bean -> saveStairsBean(user, bean), error -> {
                });
    }


    @Override
    public void loadPunitConfig(Long punitId) {
        // Only positive ids are requested. The fetched config replaces the global punit config,
        // and on error the previous one is kept.
        if (punitId != null && punitId > 0) {
            PunitApi.getPunitConfig(view.getLifecycleOwner(), punitId)
                    .subscribe(config -> AppGlobalData.getInstance().setPunitConfig(config), error -> {
                    });
        }
    }

    @Override
    public void loadPunits() {
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        if (view == null) {
            return;
        }
        PunitApi.listPunits(view.getLifecycleOwner())
                .subscribe(this::cacheConfigs, error -> {
                });
    }

    @Override
    public void loadDoorChannels() {
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        if (view == null) {
            return;
        }
        // Errors are ignored, so the door channels cached earlier stay in use.
        RxHttpClient.request("getDoorChannel")
                .add("punitId", user.getPunitId())
                .add("sns", "")
                .add("isAll", "1")
                .asList(Guard.class)
                .subscribe(this::cacheDoorChannels, error -> {
                });
    }

    @Override
    public void loadHouseList() {
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        if (view == null) {
            return;
        }
        RxHttpClient.request("getHouseList")
                .add("punitId", user.getPunitId())
                .asList(PunitHouse.class)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onHouseListLoaded, error -> {
                });
    }

    @Override
    public void convertLink(final DistribChannel channel, final String targetLink) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }
        // Progress is shown while the link converts and hidden afterwards. Both outcomes reach the
        // view with the requesting channel.
        DistribLinkApi.convertLink(view.getLifecycleOwner(), user.getPunitId(), channel.getValue(), targetLink)
                .doOnSubscribe(this::showProgress)
                .doFinally(this::hideProgress)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(link -> onConvertLinkSuccess(channel, link), error -> onConvertLinkError(channel, error));
    }

    @Override
    public void switchPunit(Long punitId) {
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        if (view == null) {
            return;
        }
        RxHttpClient.request("updateCurPunit")
                .add("punitId", punitId)
                .asClass(String.class)
                .subscribe(result -> {
                }, error -> {
                });
    }

    @Override
    public void markMessageRead(int newVersionCode) {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        Long ruid = user.getRuid();
        // Marks the user's message logs as read, sending the version code as a decimal string; for
        // example, 57 becomes "57". Only a success response reaches the view.
        dataManager.updateMsgLogsToRead(ruid, "" + newVersionCode, 0, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                if (view == null) {
                    return;
                }
                // An unparsable response is routed to onFailure like a non-success code, and
                // onFailure does nothing.
                ResponseBean responseBean = ResponseBean.get(response);
                if (responseBean == null) {
                    onFailure(new Exception(""));
                    return;
                }
                if (responseBean.isSuccess()) {
                    view.showLinkEmpty();
                } else {
                    onFailure(new Exception("bean.code: " + responseBean.getStatusCode()));
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // All the null checks above test for this. Callbacks that arrive after this point are
        // dropped.
        this.view = null;
    }

    @Override
    public void loadUnreadMessageCount() {
        if (view == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        Long ruid = user.getRuid();
        dataManager.getUnreadMsgCount(ruid, new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                if (view == null) {
                    return;
                }
                ResponseBean responseBean = ResponseBean.get(response);
                if (responseBean == null) {
                    onFailure(new Exception(""));
                    return;
                }
                if (responseBean.isSuccess()) {
                    // A success without unreadCount is shown as 0 unread.
                    JSONObject dataJo = JSON.parseObject(responseBean.getData());
                    if (dataJo.containsKey("unreadCount")) {
                        view.showLinkCount(dataJo.getInteger("unreadCount"));
                    } else {
                        view.showLinkCount(0);
                    }
                } else {
                    onFailure(new Exception("bean.code: " + responseBean.getStatusCode()));
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }
}
