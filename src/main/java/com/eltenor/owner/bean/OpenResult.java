/*
 * Holds a seq string and two parallel pairs, bleOpen with bleFlag and netOpen with netFlag, each
 * pair being a string plus an int flag.
 */
package com.eltenor.owner.bean;

public class OpenResult {

    private String seq;
    private String bleOpen;
    /**
     * The flags are primitive ints and read 0 when not set, while the string halves of each pair
     * read null.
     */
    private int bleFlag;
    private String netOpen;
    private int netFlag;

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getBleOpen() {
        return bleOpen;
    }

    public void setBleOpen(String bleOpen) {
        this.bleOpen = bleOpen;
    }

    public int getBleFlag() {
        return bleFlag;
    }

    public void setBleFlag(int bleFlag) {
        this.bleFlag = bleFlag;
    }

    public String getNetOpen() {
        return netOpen;
    }

    public void setNetOpen(String netOpen) {
        this.netOpen = netOpen;
    }

    public int getNetFlag() {
        return netFlag;
    }

    public void setNetFlag(int netFlag) {
        this.netFlag = netFlag;
    }
}
