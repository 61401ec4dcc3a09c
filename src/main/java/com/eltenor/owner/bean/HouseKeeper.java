/*
 * Holds realName and tel strings, each null until its setter runs; because tel is a String,
 * leading zeros and other characters stay as given.
 */
package com.eltenor.owner.bean;

public class HouseKeeper {

    private String realName;
    private String tel;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
