/*
 * Holds a name, a tel string and a master flag for one contact. Because master defaults to false,
 * a contact reads as not master unless setMaster(true) is called.
 */
package com.eltenor.owner.bean.house;

public class HouseContact {

    private String name;
    private String tel;
    private boolean master;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }
}
