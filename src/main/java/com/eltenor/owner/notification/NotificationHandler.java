/*
 * Handles push messages from the Umeng SDK by turning them into popups, screen navigation,
 * incoming calls and EventBus posts. onMessageReceived shows a DialogX popup whose tap runs
 * navigateByCmd, except for the WebRTC call command, which opens the incoming call directly.
 * onTokenReceived parses a custom JSON string and calls navigateByCmd at once. onMessageClicked
 * treats the message text as a payload: it first hands the text to DoorManager as an open-door
 * message, then turns house and elevator commands into user updates and events. Each of the three
 * entry points catches and prints its exceptions, so failures do not propagate to the push SDK.
 */
package com.eltenor.owner.notification;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.EventDoor.EventOpenDoor;
import com.eltenor.owner.bean.EventDoor.OpenDoorType;
import com.eltenor.owner.bean.EventHome;
import com.eltenor.owner.bean.EventStairs.EventOpenLadderByNet;
import com.eltenor.owner.bean.EventStairs.OpenLadderTypeByNet;
import com.eltenor.owner.bean.OpenLadderState;
import com.eltenor.owner.platform.call.rh.bean.WebRTCCallingInfo;
import com.eltenor.owner.platform.call.rh.service.CallRhService;
import com.eltenor.owner.platform.door.DoorManager;
import com.eltenor.owner.platform.door.bean.OpenDoorMessage;
import com.eltenor.owner.platform.push.handler.UmengMessageHandler2;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.platform.user.service.UserService;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.eltenor.owner.push.bean.CustomMessageData;
import com.eltenor.owner.push.em.CustomMessageCmd;
import com.eltenor.owner.push.em.NotificationCmd;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.LogUtils;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 友盟推送消息处理
 */
public class NotificationHandler implements UmengMessageHandler2 {
    private static final String TAG = "NotificationHandler";

    /**
     * Maps a command to an ARouter path or a web page, reading ids and URLs from data; a null data
     * object is replaced by an empty one, so a missing key reads as null or is skipped by the
     * containsKey checks.
     */
    private void navigateByCmd(Context context, NotificationCmd cmd, JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }

        // punitId falls back to 0 because withLong takes a primitive; for example, ReleaseArticle
        // with data {"id":"7"} opens the article detail with id "7" and punitId 0.
        Long punitId = data.getLong("punitId");
        if (punitId == null) {
            punitId = 0L;
        }

        switch (cmd) {
            // When an id is present, the detail screen opens with id and punitId; otherwise the
            // list screen opens with no extras. MemberRegCheck, MemberRegResult and VisitorCheck
            // follow the same pattern.
            case ReleaseArticle:
                if (data.containsKey("id")) {
                    String id = data.getString("id");
                    ARouter.getInstance().build("/App/ActivityArticleDetail")
                            .withString("id", id)
                            .withLong("punitId", punitId)
                            .navigation(context);
                } else {
                    ARouter.getInstance().build("/App/ActivityArticleList").navigation(context);
                }
                break;

            // jobId is passed even when the key is absent, in which case the extra is null.
            case WorkOrderDetail:
                String jobId = data.getString("jobId");
                ARouter.getInstance().build("/App/ActivityWorkOrderJobDetail")
                        .withString("jobId", jobId)
                        .withLong("punitId", punitId)
                        .navigation(context);
                break;

            case UnpaidFee:
                ARouter.getInstance().build("/App/ActivityPropertyFeeFee").navigation(context);
                break;

            case MemberRegCheck:
                if (data.containsKey("id")) {
                    // The id is read as an int here, whereas ReleaseArticle passes its id as a
                    // string.
                    int id = data.getIntValue("id");
                    ARouter.getInstance().build("/App/ActivityMemberCheckItemDetail")
                            .withInt("id", id)
                            .withLong("punitId", punitId)
                            .navigation(context);
                } else {
                    ARouter.getInstance().build("/App/ActivityMemberCheckList").navigation(context);
                }
                break;

            case MemberRegResult:
                if (data.containsKey("id")) {
                    Integer id = data.getInteger("id");
                    ARouter.getInstance().build("/App/ActivityMemberRegisterItemDetail")
                            .withInt("id", id)
                            .withLong("punitId", punitId)
                            .navigation(context);
                } else {
                    ARouter.getInstance().build("/App/ActivityMemberRegisterList").navigation(context);
                }
                break;

            case VisitorCheck:
                if (data.containsKey("id")) {
                    Integer id = data.getInteger("id");
                    ARouter.getInstance().build("/App/ActivityVisitorReservationItemDetail")
                            .withInt("id", id)
                            .withLong("punitId", punitId)
                            .navigation(context);
                } else {
                    ARouter.getInstance().build("/App/ActivityVisitorReservationList").navigation(context);
                }
                break;

            case MemberOpenDoor:
                ARouter.getInstance().build("/App/ActivityRemoteDoorOpenDoorRecordList")
                        .withString("title", "关注记录")
                        .navigation(context);
                break;

            // Notices read the detailUrl key and use the two-argument WebViewEx overload, while
            // Web reads webUrl and uses the one-argument overload.
            case PunitNotice:
                String webUrl = data.getString("detailUrl");
                WebViewEx.navigation(webUrl, true);
                break;

            case Web:
                String url = data.getString("webUrl");
                WebViewEx.navigation(url);
                break;

            case FaceCheck:
                ARouter.getInstance().build("/App/ActivityFaceCheckList").navigation(context);
                break;
        }
    }

    /**
     * Builds a notification popup with the app logo, a 5 dp top margin converted to pixels, and
     * auto-dismissal after 6000 ms. onMessageReceived passes a null listener when there is no
     * command to navigate to.
     */
    private void showPopup(String title, String text, OnDialogButtonClickListener<PopNotification> listener) {
        PopNotification.build()
                .setIconResId(AppConfig.getAppLogo())
                .setTitle(title)
                .setMessage(text)
                .setMarginTop(DensityUtils.dp2px(5f))
                .setOnPopNotificationClickListener(listener)
                .autoDismiss(6000)
                .show();
    }

    @Override
    public void onMessageReceived(Context context, UMessage msg) {
        try {
            LogUtils.logWithTag(TAG, "deal with notification message, text: " + msg.text + ", custom: " + msg.custom);
            String title = msg.title;
            String text = msg.text;

            JSONObject json = JSON.parseObject(msg.custom);
            if (json == null || !json.containsKey("cmd")) {
                showPopup(title, text, null);
                return;
            }

            // data is read as a JSON object for later navigation, while the CallRhWebRTC branch
            // reads the same key again as a string so it can be bound to WebRTCCallingInfo.
            NotificationCmd cmd = NotificationCmd.getOfCmd(json.getString("cmd"));
            JSONObject data = json.getJSONObject("data");
            switch (cmd) {
                case CallRhWebRTC:
                    WebRTCCallingInfo callingInfo = JSON.parseObject(json.getString("data"), WebRTCCallingInfo.class);
                    // The call service is looked up through ARouter by its path and shows the
                    // incoming call directly, with no popup.
                    CallRhService callRhService = (CallRhService) ARouter.getInstance().build("/CallRh/ServiceMain").navigation();
                    callRhService.showIncomingCall(callingInfo);
                    break;
                default:
                    // The listener captures cmd and data, so navigation runs only when the user
                    // taps the popup; if the popup closes on its own after 6000 ms, nothing
                    // navigates.
                    showPopup(title, text, new OnDialogButtonClickListener<PopNotification>() {
                        @Override
                        public boolean onClick(PopNotification popNotification, View v) {
                            navigateByCmd(context, cmd, data);
                            return false;
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知栏推送点击回调
     *
     * @param context   上下文
     * @param text      消息文本
     * @param custom    自定义
     */
    @Override
    public void onTokenReceived(
            Context context,
            String text,
            String custom
    ) {

        // Unlike onMessageReceived, a payload without cmd ends silently, and a valid payload
        // navigates immediately with no popup.
        try {
            LogUtils.logWithTag(TAG, "notification message clicked, text: " + text + ", custom: " + custom);
            // 跳转
            JSONObject entryJson = JSON.parseObject(custom);
            if (entryJson == null || !entryJson.containsKey("cmd")) {
                return;
            }


            NotificationCmd cmd = NotificationCmd.getOfCmd(entryJson.getString("cmd"));
            JSONObject data = entryJson.getJSONObject("data");
            // This empty-object default repeats the one inside navigateByCmd, so either guard
            // alone keeps data non-null there.
            if (data == null) {
                data = new JSONObject();
            }

            navigateByCmd(context, cmd, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads msg.text, not msg.custom, as the JSON payload, and handles door, house and elevator
     * commands from it.
     */
    @Override
    public void onMessageClicked(Context context, UMessage msg) {
        try {
            LogUtils.logWithTag(TAG, "deal with custom message, text: " + msg.text + ", custom: " + msg.custom);

            String content = msg.text;

            // The text is handed to DoorManager as an OpenDoorMessage before the cmd check, so
            // door handling runs even when the payload carries no cmd.
            OpenDoorMessage openDoorMessage = JSON.parseObject(content, OpenDoorMessage.class);
            DoorManager.handleOpenDoorMessage(openDoorMessage);

            JSONObject json = JSON.parseObject(content);
            if (json == null || !json.containsKey("cmd")) {
                return;
            }

            // If getOfCmd returns null for the cmd string, handling ends here.
            CustomMessageCmd cmd = CustomMessageCmd.getOfCmd(json.getString("cmd"));
            if (cmd == null) {
                return;
            }

            // The data key is read as a string and bound to CustomMessageData, and the result may
            // be null; the AddHouse and DeleteHouse branches check for null before using it.
            CustomMessageData data = JSON.parseObject(json.getString("data"), CustomMessageData.class);
            switch (cmd) {
                case DoorChannelChange:
                    EventBus.getDefault().post(new EventOpenDoor(OpenDoorType.DOOR_CHANNEL_CHANGE));
                    break;
                case AddHouse:
                    User user = UserManager.getInstance().getUser();

                    // The pushed house becomes the current house only when the user has no punitId
                    // yet (null or 0). For example, a user with punitId 0 receives the pushed
                    // punitId, unit name and address, burId 0 and empty house info, and ADD_HOME
                    // carries 0; a user who already has a house keeps it, and the event carries 1.
                    boolean isHasHouseToShow = false;
                    if (data != null) {
                        user.setIsHasHouse(1);

                        Long punitId = user.getPunitId();
                        if (punitId == null || punitId == 0L) {
                            isHasHouseToShow = true;
                            user.setPunitId(data.getPunitId());
                            user.setPunitName(data.getUnitName());
                            user.setBurId(0L);
                            user.setHouseInfo("");
                            user.setPunitAddress(data.getAddr());
                        }


                        // The user service is looked up through ARouter and saves the user after
                        // every field change above, including the has-house flag that is set for
                        // any non-null data.
                        UserService userService = (UserService) ARouter.getInstance().build("/User/ServiceMain").navigation();
                        userService.saveUser(user);
                    }

                    if (data != null) {
                        String unitName = data.getUnitName();
                        EventBus.getDefault().post(
                                new EventHome(
                                        EventHome.EventHomeType.ADD_HOME,
                                        unitName,
                                        isHasHouseToShow ? 0 : 1
                                )
                        );
                    }
                    break;

                // DeleteHouse only posts DEL_HOME with the unit name and a fixed 1; the stored
                // user is not changed here.
                case DeleteHouse:
                    if (data != null) {
                        EventBus.getDefault().post(
                                new EventHome(
                                        EventHome.EventHomeType.DEL_HOME,
                                        data.getUnitName(),
                                        1
                                )
                        );
                    }
                    break;

                case NoticeDoorStateLC:
                    // State 1 takes the success path, posting LADDER_OK and an OpenLadderState
                    // whose third argument is 1, both tagged with the reply seq; any other state
                    // posts LADDER_JURISDICTION and a third argument of 0.
                    if (data != null && data.getState() == 1) {
                        LogUtils.v("httpOpenmsg.text=推送乘梯成功");
                        EventBus.getDefault().post(new EventOpenLadderByNet(OpenLadderTypeByNet.LADDER_OK, "NET",data.getSeq()));
                        EventBus.getDefault().post(new OpenLadderState(1, 2, 1, ""));
                        LogUtils.v("网络,推送乘梯成功,回复序列号:" + data.getSeq());
                    } else {
                        LogUtils.v("httpOpenmsg.text=推送乘梯失败");
                        EventBus.getDefault().post(new EventOpenLadderByNet(OpenLadderTypeByNet.LADDER_JURISDICTION, "NET", data.getSeq()));
                        EventBus.getDefault().post(new OpenLadderState(1, 2, 0, ""));
                        LogUtils.v("网络,推送乘梯失败,回复序列号:" + data.getSeq());

                    }
                break;

                default:
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
