package com.eltenor.owner.module.ble;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.net.HttpApi;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.Guard;
import com.eltenor.owner.base.db.wrapper.GuardDao;
import com.eltenor.owner.module.ble.manager.BleManager;
import com.eltenor.owner.platform.user.UserManager;

import java.util.List;

/**
 * Opens the car park barrier nearby: scans Bluetooth for five seconds, takes the stored door
 * channel whose device has the strongest signal, and asks the server to open that channel.
 */
@Route(path = "/App/ActivityBleOpenBrake")
public class OpenBrakeActivity extends AppCompatActivity {

    private static final int SCAN_MILLIS = 5000;

    private TextView statusText;
    private Guard nearest;
    private int nearestRssi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("蓝牙开闸");
        statusText = new TextView(this);
        statusText.setGravity(Gravity.CENTER);
        statusText.setText("正在搜索附近的道闸…");
        setContentView(statusText);
        final List<Guard> guards = new GuardDao(this).queryAll();
        BleManager.getInstance().setScanPeriod(SCAN_MILLIS).startScan((device, rssi, scanRecord) -> {
            String address = device.getAddress().replace(":", "");
            for (Guard guard : guards) {
                if (address.equalsIgnoreCase(guard.getSn()) && (nearest == null || rssi > nearestRssi)) {
                    nearest = guard;
                    nearestRssi = rssi;
                }
            }
        }, this::openNearest);
    }

    private void openNearest() {
        if (nearest == null) {
            statusText.setText("附近没有可开启的道闸");
            return;
        }
        statusText.setText("正在开闸…");
        HttpApi.getInstance().openBrake(UserManager.getInstance().getPunitId(), nearest.getChannelName(), new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                ResponseBean bean = ResponseBean.get(response);
                if (bean != null && bean.isSuccess()) {
                    statusText.setText("开闸成功");
                } else {
                    onFailure(new Exception(bean == null ? "开闸失败" : bean.getMessage()));
                }
            }

            @Override
            public void onFailure(Exception e) {
                statusText.setText(e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        BleManager.getInstance().stopScan();
        super.onDestroy();
    }
}
