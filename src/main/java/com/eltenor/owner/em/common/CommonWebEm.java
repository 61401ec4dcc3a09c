/*
 * Pairs each in-app web page with a string resource id for its title and the address to load, so a
 * screen can pick a page by constant and read both public fields.
 */
package com.eltenor.owner.em.common;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.config.ServerConfig;

public enum CommonWebEm {
    VersionHelp(R.string.mine_version_help_center, "https://h5.portal.example/app/pe/versionUpgrade.html"),
    Help(R.string.mine_help_center, "http://h5.portal.example/app/pe/"),
    OpenDoor(R.string.ble_open_door_title, "http://h5.portal.example/app/pe/h4.html"),
    /**
     * The address ends with an empty pid query parameter, so an id has to be appended to url
     * before the page is loaded.
     */
    CustomerConv(R.string.customer_conv, ServerConfig.SERVER_CUSTOMER_CONVERSATION + "?pid="),
    FinancialService(R.string.financial_service,"https://www.ibangbank.com/cdrcbH5/pages/account/index.html?ibanginit=YOUR_IBANG_INIT_TOKEN");

    public String url;

    public int title;

    CommonWebEm(int string, String url) {
        this.title = string;
        this.url = url;
    }
}
