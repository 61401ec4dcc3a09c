/*
 * Turns a GuardMac into the arguments of an open-door callback. The serial is reformatted as a
 * colon-separated MAC, and the station id comes either from the device name or from the serial.
 * The callback runs on the caller's thread with isCameraOn always false. A null GuardMac means no
 * callback at all.
 */
package com.eltenor.owner.platform.door.util;

import com.eltenor.owner.platform.door.bean.GuardMac;
import com.meltevel.community.common.util.LogUtils;
import com.meltevel.community.common.util.StringUtils2;

/**
 * @description: 开门发送
 */
public class OpenDoorSender {

    public static void sendOpenDoor(GuardMac guardMac, OpenDoorCallback callback) {

        if (guardMac == null) {
            return;
        }
        String mac = formatMac(guardMac.getSn());
        String deviceName = guardMac.getDeviceName();
        LogUtils.v("发送开门 [Mac: " + mac + ", DeviceName: " + deviceName + ", Type: " + guardMac.getDtype() + "]");
        // 设备名为"DELY-xxx"时取"-"后的部分作为staId
        if (StringUtils2.isEmpty(deviceName)) {
            callback.onOpen(mac, guardMac.getSn(), false);
        } else {
            // A name with no dash splits into one piece and uses the serial. "DELY-12" yields
            // "12", while "ABC-12" uses the serial because it lacks "DELY-". A name of exactly
            // "DELY-" also uses the serial, since split drops trailing empty strings.
            String[] split = deviceName.split("-");
            if (split != null && split.length >= 2) {
                if (deviceName.indexOf("DELY-") != -1) {
                    String[] strings = deviceName.split("-");
                    callback.onOpen(mac, strings[1], false);
                } else {
                    callback.onOpen(mac, guardMac.getSn(), false);
                }
            } else {
                callback.onOpen(mac, guardMac.getSn(), false);
            }
        }
    }

    /**
     * 格式化mac地址
     *
     * @param mac 没有冒号的纯mac字符串
     * @return 以冒号分隔的mac字符串
     */
    private static String formatMac(String mac) {
        // Inserts colons at indexes 2, 5, 8, 11 and 14, each counted after the earlier inserts, so
        // "AABBCCDDEEFF" becomes "AA:BB:CC:DD:EE:FF". The input needs at least ten characters;
        // anything shorter makes insert throw StringIndexOutOfBoundsException.
        StringBuilder stringBuilder = new StringBuilder(mac);
        int i = 2;
        while (i <= 14) {
            stringBuilder.insert(i, ":");
            i = i + 3;
        }
        return stringBuilder.toString();
    }

    public interface OpenDoorCallback {
        /**
         * 开门回调
         *
         * @param mac        门禁mac
         * @param stationId  门禁staId
         * @param isCameraOn 附加标记
         */
        void onOpen(String mac, String stationId, boolean isCameraOn);
    }

}
