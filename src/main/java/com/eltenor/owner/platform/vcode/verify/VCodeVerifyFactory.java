/*
 * Creates data for a new captcha. A fresh UUID becomes the code id, and the image URL is built
 * from the API base path with that id and the current time as query parameters.
 */
package com.eltenor.owner.platform.vcode.verify;

import com.eltenor.owner.base.api.config.ApiClient;
import com.eltenor.owner.base.architecture.media.uuid.UuidGenerator;
import com.eltenor.owner.platform.vcode.bean.VCodeVerifyData;

public class VCodeVerifyFactory {

    public static VCodeVerifyData createVerifyData() {
        String codeId = UuidGenerator.generateUuid();

        // The result has the form API_URL + "login/appvcode/create?vcodeid=<uuid>&time=<ms>". The
        // time value makes each URL unique even for repeated loads.
        StringBuffer sb = new StringBuffer(ApiClient.API_URL)
                .append("login/appvcode/create")
                .append("?")
                .append("vcodeid=").append(codeId)
                .append("&")
                .append("time=").append(System.currentTimeMillis());

        VCodeVerifyData verifyData = new VCodeVerifyData();

        verifyData.setCodeId(codeId);
        verifyData.setPicUrl(sb.toString());
        return verifyData;
    }

}
