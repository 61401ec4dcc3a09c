/*
 * Keeps one ignored app version in MMKV under IGNORE_APP_UPDATE, stored as JSON with a version
 * field and an expiry time. ignoreVersion writes the version with a time IGNORE_HOURS ahead, and
 * clearIgnore deletes the record. isIgnored returns true only for the same version before that
 * time. It removes the record whenever it is unreadable, names another version, or has expired.
 */
package com.eltenor.owner.platform.update;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mmkv.MMKV;
import com.meltevel.community.common.util.StringUtils2;

import java.util.Calendar;

/**
 * desc: 版本升级信息存储
 */

class IgnoreVersionStore {

    /**
     * The ignore lasts this many hours from the moment ignoreVersion is called.
     */
    private static final Integer IGNORE_HOURS = 72;

    public boolean isIgnored( String version) {
        if (StringUtils2.isEmpty(version)) {
            return false;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        if (!mmkv.contains("IGNORE_APP_UPDATE")) {
            return false;
        }
        String appIgnoreJson = mmkv.getString("IGNORE_APP_UPDATE", "");
        JSONObject object = JSON.parseObject(appIgnoreJson);
        if (object == null) {
            mmkv.remove("IGNORE_APP_UPDATE");
            return false;
        }
        if (!StringUtils2.equals(object.getString("version"), version)) {
            mmkv.remove("IGNORE_APP_UPDATE");
            return false;
        }
        Long time = object.getLong("time");
        // For example, a version ignored at 10:00 expires at 10:00 three days later; a check at or
        // after that moment deletes the entry and returns false.
        if (System.currentTimeMillis() >= time) {
            mmkv.remove("IGNORE_APP_UPDATE");
            return false;
        }
        return true;
    }

    public void clearIgnore() {
        MMKV mv = MMKV.defaultMMKV();
        mv.remove("IGNORE_APP_UPDATE");
    }

    public void ignoreVersion( String version) {
        MMKV mmkv = MMKV.defaultMMKV();
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls over days as hours are added, so 72 hours moves the expiry three days
        // ahead.
        calendar.add(Calendar.HOUR_OF_DAY, IGNORE_HOURS);
        Long timestamp = calendar.getTimeInMillis();
        JSONObject object = new JSONObject();
        object.put("version", version);
        object.put("time", timestamp);
        mmkv.putString( "IGNORE_APP_UPDATE", object.toJSONString());
    }
}
