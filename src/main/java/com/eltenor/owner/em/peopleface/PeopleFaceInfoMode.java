/*
 * Maps the integer values 1, 2 and 3 to face-info modes.
 */
package com.eltenor.owner.em.peopleface;

public enum PeopleFaceInfoMode {
    HouseMember(1),
    User(2),
    Readonly(3);

    PeopleFaceInfoMode(int value) {
        this.value = value;
    }

    private int value;
    public int getValue() {return value;}

    /**
     * A null argument returns null before the loop runs; otherwise the Integer is unboxed for
     * comparison, and an unmatched value such as 4 also returns null.
     */
    public static PeopleFaceInfoMode obtain(Integer value) {
        if (value == null) {
            return null;
        }

        for (PeopleFaceInfoMode tmp : PeopleFaceInfoMode.values()) {
            if (tmp.getValue() == value) {
                return tmp;
            }
        }
        return null;
    }
}
