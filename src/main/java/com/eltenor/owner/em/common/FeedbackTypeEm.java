/*
 * Maps feedback categories between their numeric server codes and localized labels. getOfCode
 * turns a code into a constant, and toList builds the labels in declaration order, so a position
 * in that list matches values() at the same index.
 */
package com.eltenor.owner.em.common;

import android.content.Context;

import com.eltenor.owner.R;

import java.util.ArrayList;
import java.util.List;

public enum FeedbackTypeEm {
    PropertyService(1, R.string.feedback_type_property_service),
    ProductDefect(0, R.string.feedback_type_product_defect);

    private int code;
    private int string;

    FeedbackTypeEm(int code, int string) {
        this.code = code;
        this.string = string;
    }

    public static FeedbackTypeEm getOfCode(int code) {
        for (FeedbackTypeEm item : FeedbackTypeEm.values()) {
            if (item.getCode() == code) {
                return item;
            }
        }
        // A code with no match, for example 7, falls back to ProductDefect instead of null.
        return ProductDefect;
    }

    public static List<String> toList(Context context) {
        List<String> list = new ArrayList<>();
        for (FeedbackTypeEm item : FeedbackTypeEm.values()) {
            list.add(context.getString(item.getString()));
        }
        return list;
    }

    public int getCode() {
        return code;
    }

    public int getString() {
        return string;
    }
}
