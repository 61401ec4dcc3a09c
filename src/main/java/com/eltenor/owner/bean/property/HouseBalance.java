/*
 * Holds a balance both as a nullable Double and as preformatted text; the two are set separately
 * and never synced here.
 */
package com.eltenor.owner.bean.property;

public class HouseBalance {

    private Double balance;
    private String balanceStr;

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }
}
