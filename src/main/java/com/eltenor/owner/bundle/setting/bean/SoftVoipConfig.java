package com.eltenor.owner.bundle.setting.bean;

/**
 * The door-phone contact from app/personal/getSoftVoipConfig, shown and saved to the system
 * contacts by CallContactDialog.
 */
public class SoftVoipConfig {
    private String name;
    private String tel;
    // the number with its area prefix, shown under tel
    private String telRegional;

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getTelRegional() {
        return telRegional;
    }
}
