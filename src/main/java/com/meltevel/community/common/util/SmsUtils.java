package com.meltevel.community.common.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the SMS app with the number and text filled in; the user sends it.
 */
public class SmsUtils {

    public static void sendSms(String phoneNumber, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phoneNumber == null ? "" : phoneNumber)));
        intent.putExtra("sms_body", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextUtil.getContext().startActivity(intent);
    }
}
