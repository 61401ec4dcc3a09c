package com.eltenor.owner.base.architecture.bean;

/**
 * The people attribute lists the server offers; val is the type sent, hint the picker title.
 */
public enum PeopleAttrType {
    PeopleType(1, "请选择人员类型"),
    Gender(2, "请选择性别"),
    CardType(3, "请选择证件类型"),
    TempPassType(4, "请选择通行类型"),
    Nationality(5, "请选择国籍"),
    Nation(6, "请选择民族"),
    HouseType(7, "请选择住房类型"),
    PeopleCategory(8, "请选择人员类别"),
    HouseSepState(9, "请选择人户分离状态");

    private int val;
    private String hint;

    PeopleAttrType(int val, String hint) {
        this.val = val;
        this.hint = hint;
    }

    public int getVal() {
        return val;
    }

    public String getHint() {
        return hint;
    }
}
