/*
 * Posts residential, building, entrance and room-name filters to the room-list endpoint. It passes
 * the parsed rooms, or the server's error text, to a MyHouseChoiceRoomView. A transport failure
 * only shows a pop tip and is never passed to the view.
 */
package com.eltenor.owner.module.house.presenter;

import android.app.Activity;
import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.bean.RoomListBean;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.module.house.callback.MyHouseChoiceRoomView;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.dialog.PopTipHelper;

import java.util.HashMap;

/**
 *     @desc  选择房间Presenter
 */

public class MyHouseChoiceRoomPresenter {
    private static String TAG = "MyHouseChoiceRoomPresenter";
    private Context context;
    private MyHouseChoiceRoomView view;

    public MyHouseChoiceRoomPresenter(Activity activity, MyHouseChoiceRoomView roomView) {
        this.context = activity;
        this.view = roomView;
    }

    /**
     * 加载房间
     */
    public void loadRooms(Long punitId, String buId, String bueId, String roomName) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("punitId",String.valueOf(punitId));
        // buId is sent as the string given, while punitId is converted with String.valueOf.
        map.put("buId", buId);
        // bueId is optional: when StringUtils2.isEmpty reports it empty, the key is left out
        // instead of sent blank, e.g. bueId "" gives a body with only punitId, buId and burName.
        if(!StringUtils2.isEmpty(bueId)) map.put("bueId",bueId);
        map.put("burName", roomName);
        String postData = JsonUtil2.toJsonObject(map).toString() ;

        FileUploader.getInstance().postData(ApiEndpoints.PATH_GET_BUROOM_LIST, postData,
                new ResponseCallback() {
                    @Override
                    public void onFailure(Exception exception) {
                        // Unlike the server-error path, this path does not call onFailed, so a
                        // view waiting for onSuccess or onFailed gets neither.
                        PopTipHelper.showPopTip(R.string.txt_getHouseList_failure);
                        Logger.debug(TAG,"--->  onFailure ");

                    }

                    @Override
                    public void onResponse(String response) {
                        Logger.debug(TAG,"--->  response : " + response);

                        // A null ecode fails the "0".equals check and goes to onFailed.
                        RoomListBean roomListBean = JsonUtil.parseObject(response, RoomListBean.class);

                        // An ecode of "0" passes the rooms to the view; any other code passes the
                        // server's msg to onFailed.
                        if ("0".equals(roomListBean.getEcode())) {
                            view.onSuccess(roomListBean.getData());
                        } else {
                            view.onFailed(roomListBean.msg);
                        }
                    }
                });
    }

}
