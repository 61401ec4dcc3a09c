/*
 * Fetches the signed-in user's car list from the server, copies it into the local car table, and
 * deletes cars, reporting each outcome to a CarListView. Both calls return silently when no user
 * is signed in. Each posts a JSON body built by ParamsUtils through the shared HttpManager and
 * handles the reply in a StringCallback. A reply counts as success only when its ecode is the
 * string "0"; otherwise its msg is shown. A successful list load rewrites the local table before
 * the view sees the data.
 */
package com.eltenor.owner.car.presenter;

import android.app.Activity;
import android.content.Context;

import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.base.architecture.http.HttpManager;
import com.eltenor.owner.base.architecture.net.callback.StringCallback;
import com.eltenor.owner.base.db.dao.CarDao;
import com.eltenor.owner.base.db.entity.MyCar;
import com.eltenor.owner.bean.car.CarListBean;
import com.eltenor.owner.car.contract.CarListView;
import com.eltenor.owner.util.JsonUtils;
import com.eltenor.owner.util.ParamsUtils;
import com.eltenor.owner.platform.user.UserManager;
import com.meltevel.community.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarListPresenter {

    private Context context;
    private CarListView view;
    /**
     * Local store of the user's cars; loadCarList overwrites it with each non-empty list from the
     * server.
     */
    private CarDao carDao;

    public CarListPresenter(Activity activity, CarListView view) {
        this.context = activity;
        this.view = view;

        carDao = new CarDao(activity);
    }

    /**
     * 获取车辆列表
     */
    public void loadCarList() {

        if (UserManager.getInstance().getUser() == null) {
            return;
        }

        // The list request carries no parameters, so the body is the JSON of an empty map.
        Map<String, String> params = new HashMap<>();

        String requestBody = ParamsUtils.toJson(params).toString();
        HttpManager.getInstance().post(ApiEndpoints.PATH_GET_CAR_LIST, requestBody, new StringCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showCarListError(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                CarListBean deviceTypeBean = JsonUtils.fromJson(s, CarListBean.class);
                if (view == null) {
                    return;
                }
                // Calling equals on the literal "0" keeps a null ecode on the failure branch
                // instead of throwing.
                if ("0".equals(deviceTypeBean.ecode)) {
                    try {
                        // An empty list leaves the stored cars untouched: with 0 cars from the
                        // server the old rows stay. Only a non-empty list clears the table and
                        // rewrites it.
                        if (deviceTypeBean.data.size() > 0) {
                            carDao.deleteAll( );
                            List<MyCar> myCarList = new ArrayList<>( );
                            for (CarListBean.Car car : deviceTypeBean.data) {
                                MyCar myCar = new MyCar( );
                                myCar.setCarNumber(car.plateNum);
                                // A non-numeric id makes Long.parseLong throw. The catch below
                                // then skips insertAll, and the view is still shown the server
                                // list.
                                myCar.setId(Long.parseLong(car.id));
                                myCarList.add(myCar);
                            }
                            carDao.insertAll(myCarList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace( );
                    }
                    // Runs whether or not the local save succeeded, because it sits outside the
                    // try.
                    view.showCarList(deviceTypeBean);
                } else {
                    view.showMessage(deviceTypeBean.msg);
                }
            }
        });
    }


    /**
     * 删除车辆
     *
     * @param id
     */
    public void deleteCar(String id) {

        if (UserManager.getInstance().getUser() == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();

        // The server identifies the car to delete by this id alone.
        params.put("id", id);

        String requestBody = ParamsUtils.toJson(params).toString();
        HttpManager.getInstance().post(ApiEndpoints.PATH_DEL_CAR, requestBody, new StringCallback() {
            @Override
            public void onFailure(Exception e) {
                // Network failures are toasted directly, not routed through the view.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // The delete reply is parsed as a CarListBean only to read its ecode and msg.
                CarListBean deviceTypeBean = JsonUtils.fromJson(s, CarListBean.class);
                if (view == null) {
                    return;
                }
                if ("0".equals(deviceTypeBean.ecode)) {
                    view.onCarDeleted();
                } else {
                    view.showMessage(deviceTypeBean.msg);
                }
            }
        });
    }

}
