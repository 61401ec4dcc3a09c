package com.eltenor.owner.em.read;

/**
 * Kinds of property content whose read state is reported to the server; val is the type sent.
 */
public enum SetToReadType {
    PropertyNotice(1),
    PropertyNews(2),
    PropertyEvent(3),
    PropertyHonor(4),
    PropertyAdvertising(5),
    PropertyLifeMenu(6),
    PropertyLifeImage(7);

    private int val;

    SetToReadType(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }
}
