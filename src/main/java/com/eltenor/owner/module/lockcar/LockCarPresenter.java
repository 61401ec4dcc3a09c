/*
 * Sends car lock, unlock and car-list requests as JSON through FileUploader, and fetches a payment
 * URL through PayUrlApi, reporting each outcome to the attached LockCarView. The lock and list
 * paths post a string map serialised by JsonUtil2, parse the reply into CarListBean with JsonUtil,
 * and treat ecode "0" as success. The payment-URL path is an Rx chain observed on the main thread
 * and tied to the view's lifecycle owner. onDestroy drops the view, after which requestPayUrl,
 * openPayUrl and handleError return without calling it.
 */
package com.eltenor.owner.module.lockcar;

import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.api.ApiEndpoints;
import com.eltenor.owner.api.PayUrlApi;
import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.architecture.http.callback.ResponseCallback;
import com.eltenor.owner.base.architecture.upload.FileUploader;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.PayUrlConfig;
import com.eltenor.owner.bean.car.CarListBean;
import com.eltenor.owner.dialog.JsonUtil;
import com.eltenor.owner.dialog.JsonUtil2;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;
import com.meltevel.community.dialog.PopTipHelper;

import java.util.HashMap;

import rxhttp.wrapper.exception.ParseException;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LockCarPresenter implements Destroyable {

	/**
	 * Null once onDestroy has run; the Rx path checks this before each view call.
	 */
	private LockCarView view;

	private Context context;

	public LockCarPresenter(Context context, LockCarView view) {
		this.context = context;
		this.view = view;
	}

	/**
	 * Does nothing once no view is attached. Only a ParseException supplies a first argument for
	 * onUnlockFailed; every other error passes an empty one with its message.
	 */
	private void handleError(Throwable throwable) throws Throwable {
		if(view == null) {
			return;
		}
		if (throwable instanceof ParseException) {
			ParseException parseException = (ParseException) throwable;
			view.onUnlockFailed(parseException.getErrorCode(), parseException.getMessage());
		} else {
			view.onUnlockFailed("", throwable.getMessage());
		}
	}

	/**
	 * type is "1" from unlockCar and "0" from lockCar; the same value goes to the server and picks
	 * which view callback or failure tip is used. punitId goes through String.valueOf, so a null
	 * id is sent as the text "null".
	 */
	private void sendLockRequest(String type, String plateNum, Long punitId) {
		HashMap<String, String> map = new HashMap<>();
		map.put("punitId", String.valueOf(punitId));
		map.put("plateNum", plateNum);
		map.put("mobile", UserManager.getInstance().getMobile());
		map.put("type", type);
		String param = JsonUtil2.toJson(map).toString();
		FileUploader.getInstance().postData(ApiEndpoints.PATH_LOCK_CAR, param, new ResponseCallback() {

			@Override
			public void onSuccess(String json) {
				CarListBean carListBean = JsonUtil.fromJson(json, CarListBean.class);
				// Only ecode "0" counts as success; any other code forwards the server's msg to
				// onError.
				if ("0".equals(carListBean.ecode)) {
					// With type "1" (unlockCar) this reports unlock success; with "0" (lockCar)
					// the else branch reports lock success.
					if ("1".endsWith(type)) {
						view.onUnlockSuccess();
					}
					else {
						view.onLockSuccess();
					}
				} else {
					view.onError(carListBean.msg);
				}
			}

			@Override
			public void onFailure(Exception e) {
				if("1".endsWith(type)) {
					PopTipHelper.showPopTip(R.string.txt_unlock_failure);
				}
				else {
					PopTipHelper.showPopTip(R.string.txt_lock_failure);
				}
			}
		});
	}

	/**
	 * The view receives the payment URL that config builds from these four values through its
	 * onLockFailed callback.
	 */
	private void openPayUrl(Long ruid, String plateNum, String mobile, String mode, PayUrlConfig config) throws Throwable {
		if(view == null) {
			return;
		}
		view.onLockFailed(config.getUrl(ruid, plateNum, mobile, mode));
	}

	private void queryCarList(Long ruid, Long punitId, int type) {
		HashMap<String, String> map = new HashMap<>();
		map.put("punitId", String.valueOf(punitId));
		String param = JsonUtil2.toJson(map).toString();

		// Type 0 selects the lock-car list endpoint; any other value, e.g. 1, selects the
		// temporary paid-car list.
		String url = type == 0 ? ApiEndpoints.PATH_GET_LOCK_CAR_LIST : ApiEndpoints.PATH_GET_PAY_CAR_TEMP_LIST;

		FileUploader.getInstance().postData(url, param, new ResponseCallback() {
			@Override
			public void onSuccess(String json) {
				CarListBean carListBean = JsonUtil.fromJson(json, CarListBean.class);
				if ("0".equals(carListBean.ecode)) {
					view.onCarListLoaded(carListBean);
				} else {
					// A non-zero ecode is reported as an empty list with the server message, while
					// a transport failure below becomes onLoadFailed with an empty message.
					view.onCarListEmpty(carListBean.msg);
				}
			}

			@Override
			public void onFailure(Exception e) {
				view.onLoadFailed("");
			}
		});
	}

	public void unlockCar(String plateNum,  Long punitId) {
		sendLockRequest("1", plateNum, punitId);
	}


	public void loadCarList(int type) {
		User user = UserManager.getInstance().getUser();
		// Without a logged-in user no request is made and the view gets no callback.
		if (user == null)
			return;

		queryCarList(user.getRuid(), user.getPunitId(), type);
	}

	public void lockCar(String plateNum,  Long punitId) {
		sendLockRequest("0", plateNum, punitId);
	}


	public void requestPayUrl(Long ruid, String plateNum, String mobile, String mode) {
		// Checked first because the chain below needs the view's lifecycle owner.
		if(view == null) {
			return;
		}
		PayUrlApi.getPayUrl(ruid)
				.observeOn(AndroidSchedulers.mainThread())
				.to(RxLife.toMain(view.getLifecycleOwner()))
				.subscribe(config -> openPayUrl(ruid, plateNum, mobile, mode, config), error -> handleError(error));
	}

    @Override
    public void onDestroy() {
        this.view = null;
    }
}
