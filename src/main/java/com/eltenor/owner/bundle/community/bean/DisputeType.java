package com.eltenor.owner.bundle.community.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A dispute type from app/personal/getContradictionTypeList.
 */
public class DisputeType {
    private Long id;
    private String title;

    /**
     * The titles in list order, so a menu index maps back to the same type.
     */
    public static List<CharSequence> toList(List<DisputeType> types) {
        List<CharSequence> titles = new ArrayList<>();
        for (DisputeType type : types) {
            titles.add(type.getTitle());
        }
        return titles;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
