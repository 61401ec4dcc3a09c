/*
 * Holds the remaining balance of one fee term: an int termId, the fee name and a nullable Double
 * balance.
 */
package com.eltenor.owner.bean.property;

public class RechargeBalance {

    /**
     * This is a primitive int, so an unset id reads as 0.
     */
    private int termId;
    private String feeName;
    private Double balance;

    public int getTermId() {
        return termId;
    }

    public void setTermId(int termId) {
        this.termId = termId;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }
}
