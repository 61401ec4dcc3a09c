/*
 * Queries the server for one parking lot and turns each reply into calls on FindCarView.
 * requestDeviceList posts the lot id, parses the reply's comma-separated device strings into
 * deviceList and shows that list. requestCarByPlate posts the lot id and plate, keeps only places
 * that have both a picture and a map, starts background downloads of maps not yet stored locally,
 * and then shows the result. Both requests send a JSON body through FileUploader.postData and
 * report transport or parse errors through onLoadFailed with an empty message.
 */
package com.eltenor.owner.module.querycar;

import android.app.Activity;
import android.content.Context;

import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.bean.DeviceListBean;
import com.eltenor.owner.bean.DeviceListBeanNew;
import com.eltenor.owner.bean.PlateListBeanNew;
import com.eltenor.owner.bean.PlatePlace;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.dialog.Logger;
import com.eltenor.owner.module.querycar.astarnew.MapFileManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindCarPresenter {
    private FindCarView view;
    private Context context;
    /**
     * Only parseDevices adds to this list, and nothing here clears it, so each successful device
     * request shows every device this presenter has parsed so far.
     */
    private List<DeviceListBeanNew> deviceList = new ArrayList<>();

    public FindCarPresenter(Activity context, FindCarView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 下载车位地图
     */
    private void downloadPlaceMaps(List<PlatePlace> places) {
        // Null or empty input starts no downloads.
        if (places == null || places.size() == 0) {
            return;
        }
        // 先拿 map 名称判空
        for (int i = 0; i < places.size(); i++) {
            // Places without a map name are logged and skipped; the rest are checked by name, one
            // by one, against the local store.
            if (places.get(i).getMap() == null || places.get(i).getMap().isEmpty()) {
                Logger.debug("FindCarPresenter", "下载地址异常");
                continue;
            }
            boolean b = MapFileManager.getInstance().isMapDownloaded(places.get(i).getMap(), this.context);
            if (!b) {
                Logger.debug("FindCarPresenter", "下载了");
                // The download runs asynchronously. On success the content is saved under the map
                // name the listener reports; on error only a log line is written, so that place
                // has no local map.
                MapFileManager.getInstance().downloadMap(places.get(i).getMap(), new MapFileManager.MapDownloadListener() {
                    @Override
                    public void onSuccess(String s, String mapName) {
                        Logger.debug("FindCarPresenter", mapName + "downloadOK --- " + "/result=" + s);
                        MapFileManager.getInstance().saveMap(mapName, s, context);
                    }

                    @Override
                    public void onError() {
                        Logger.debug("FindCarPresenter", "downloadOK --- onError");
                    }
                });
            } else {
                Logger.debug("FindCarPresenter", "不下载了");
            }
        }
    }

    /**
     * Each data string holds comma-separated "mac-x-y" items. For example, "AB-10-20" gives mac
     * AB, x 10, y 20. A MAC must not contain '-'. A non-numeric field throws out to onSuccess's
     * catch, and no item of this call is added to deviceList.
     */
    private void parseDevices(List<DeviceListBean.Data> data1) {
        List<DeviceListBeanNew> parsed = new ArrayList<>();
        for (DeviceListBean.Data data : data1) {
            if (data == null || data.data == null) continue;
            // 拆分
            String[] array = data.data.split(",");
            for (String item : array) {
                Logger.info(("---> getDeviceListByPunit--item--" + item));
                // An item with fewer than three parts throws ArrayIndexOutOfBoundsException; parts
                // after the third are ignored.
                String[] itemArray = item.split("-");
                DeviceListBeanNew deviceListBeanNew = new DeviceListBeanNew();
                // placeId is parsed again for every item, so a non-numeric placeId also fails the
                // whole call.
                deviceListBeanNew.setPlaceId(Integer.valueOf(data.placeId));
                deviceListBeanNew.setMac(itemArray[0]);
                deviceListBeanNew.setX(Integer.valueOf(itemArray[1]));
                deviceListBeanNew.setY(Integer.valueOf(itemArray[2]));
                Logger.info(("---> getDeviceListByPunit--deviceListBeanNew--" + deviceListBeanNew.toString()));
                parsed.add(deviceListBeanNew);
            }

        }
        deviceList.addAll(parsed);

    }


    /**
     * 过滤掉地图或者图片为空的
     */
    private List<PlatePlace> filterPlacesWithMaps(List<PlatePlace> places) {
        // Always returns a new list, empty for null or empty input; the input list is not changed.
        List<PlatePlace> list = new ArrayList<>();
        if (places == null || places.size() <= 0) {
            return list;
        }
        for (PlatePlace place : places) {
            // A place is kept only when it has both a non-empty picture and a non-empty map name.
            if (place.getPic() == null
                    || place.getPic().isEmpty()
                    || place.getMap() == null
                    || place.getMap().isEmpty()) {
                continue;
            }
            list.add(place);
        }

        return list;
    }

    /**
     * 根据场库请求设备
     */
    public void requestDeviceList(long mPunitID) {
        HashMap<String, String> map = new HashMap<>();
        // The lot id is sent as its decimal string, so 42 becomes "42".
        map.put("punitId", "" + mPunitID);
        //参数转成json;
        String data = JsonUtil2.toJson(map).toString();

        FileUploader.getInstance().postData(ApiEndpoints.PATH_GET_DEVICE_LIST_BY_PUNIT, data, new ResponseCallback() {
            @Override
            public void onFailure(Exception ohException) {
                Logger.info(("---> onFailure----" + ohException));
                // Transport failures reach the view with an empty message.
                view.onLoadFailed("");
            }

            @Override
            public void onSuccess(String data) {
                Logger.info("---> getDeviceListByPunit----" + data);

                try {
                    DeviceListBean entity = JsonUtil.fromJson(data, DeviceListBean.class);
                    Logger.info(("---> getDeviceListByPunit--data--" + entity.toString()));

                    List<DeviceListBean.Data> data1 = entity.data;

                    // A missing or empty list returns without calling the view at all, neither
                    // showDevices nor onLoadFailed.
                    if (data1 == null || data1.size() == 0) {
                        return;
                    }
                    parseDevices(entity.data);
                    // The view receives the presenter's own deviceList object, not a copy.
                    view.showDevices(deviceList);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onLoadFailed("");
                }

            }
        });
    }//requestDeviceList end

    /**
     * 根据场库请求车牌
     */
    public void requestCarByPlate(long mPunitID, String plate) {
        HashMap<String, String> map = new HashMap<>();
        map.put("punitId", "" + mPunitID);
        map.put("plate", plate);
        //参数转成json;
        String data = JsonUtil2.toJson(map).toString();
        Logger.verbose("--->getCarByPunitAndPlate New data:" + data);
        Logger.verbose("--->getCarByPunitAndPlate New url:" + ApiEndpoints.PATH_GET_CAR_BY_PUNIT_AND_PLATE_NEW);

        FileUploader.getInstance().postData(ApiEndpoints.PATH_GET_CAR_BY_PUNIT_AND_PLATE_NEW, data, new ResponseCallback() {
            @Override
            public void onFailure(Exception ohException) {
                view.onLoadFailed("");
            }

            @Override
            public void onSuccess(String data) {
                Logger.verbose("--->getCarByPunitAndPlate New ----" + data);
                try {
                    PlateListBeanNew plbn = JsonUtil.fromJson(data, PlateListBeanNew.class);
                    // Any exception in this block is printed, and the view is told the load failed.
                    if ("0".equals(plbn.ecode)) {
                        // A successful reply with no lots is shown as a message, not as a failure.
                        if (plbn.data != null && plbn.data.lots != null && plbn.data.lots.size() != 0) {
                            // 有车位信息
                            //-------地图过滤，下载-------------
                            List<PlatePlace> mPlatePlaceList = filterPlacesWithMaps(plbn.data.places);
                            // The filtered places replace the originals inside the same response
                            // object, so both the downloads and showPlateList see only places with
                            // a picture and a map. A null places list makes clear() throw into the
                            // catch below.
                            plbn.data.places.clear();
                            plbn.data.places.addAll(mPlatePlaceList);
                            //-------地图过滤，下载 end-------------
                            // 下载地图
                            downloadPlaceMaps(plbn.data.places);
                            //显示数据
                            view.showPlateList(plbn);
                        } else {
                            view.showMessage("未有场内寻车信息...");
                        }
                    } else {
                        view.showMessage(plbn.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onLoadFailed("");
                }
            }
        });
    }//requestCarByPlate end
}// class end
