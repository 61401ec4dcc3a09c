package com.eltenor.owner.base.architecture.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One choice of a people attribute (people type, gender, card type...), as the server lists it.
 */
public class PeopleAttr {

    private int id;
    private String code;
    private String name;

    public PeopleAttr() {
    }

    public PeopleAttr(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public PeopleAttr(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gender preset on new member forms: male (id 1).
     */
    public static PeopleAttr defaultOfGender() {
        return new PeopleAttr(1, "男");
    }

    /**
     * Card type preset on new member forms: identity card (id 1).
     */
    public static PeopleAttr defaultOfCardType() {
        return new PeopleAttr(1, "身份证");
    }

    /**
     * The names in list order, for picker menus.
     */
    public static List<String> toList(List<PeopleAttr> attrs) {
        List<String> names = new ArrayList<>();
        if (attrs == null) return names;
        for (PeopleAttr attr : attrs) {
            names.add(attr.getName());
        }
        return names;
    }
}
