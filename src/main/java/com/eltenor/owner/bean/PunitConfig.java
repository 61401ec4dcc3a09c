/*
 * Holds one ruleEnable flag, false until set and read through isRuleEnable.
 */
package com.eltenor.owner.bean;

public class PunitConfig {

    private boolean ruleEnable;

    public boolean isRuleEnable() {
        return ruleEnable;
    }

    public void setRuleEnable(boolean ruleEnable) {
        this.ruleEnable = ruleEnable;
    }
}
