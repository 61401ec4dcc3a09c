/*
 * Pairs a boxed Long id, which can be null, with a bueName string, both reached through plain
 * accessors.
 */
package com.eltenor.owner.bean.house;

public class Entrance {

    private Long id;
    private String bueName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBueName() {
        return bueName;
    }

    public void setBueName(String bueName) {
        this.bueName = bueName;
    }
}
