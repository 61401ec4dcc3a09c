/*
 * Maps gender values between string codes and localized labels. getOfIndex resolves a code, and
 * toList yields labels in declaration order (MALE, FEMALE, PRIVATE), so they match values() index
 * for index.
 */
package com.eltenor.owner.em.common;

import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public enum GenderEm {
    MALE("1", R.string.gender_male),
    FEMALE("2", R.string.gender_female),
    PRIVATE("0", R.string.gender_private);

    private String index;
    private int string;

    GenderEm(String index, int string) {
        this.index = index;
        this.string = string;
    }

    public static GenderEm getOfIndex(String index) {
        // Text that FormatUtils.isEmptyText reports as empty returns null before the loop is
        // reached.
        if (FormatUtils.isEmptyText(index)) {
            return null;
        }
        for (GenderEm item : GenderEm.values()) {
            if (index.equals(item.getIndex())) {
                return item;
            }
        }
        // Unlike FeedbackTypeEm, an unknown code such as "3" also yields null, so callers must
        // check the result.
        return null;
    }

    public static List<String> toList(Context context) {
        List<String> list = new ArrayList<>();
        for (GenderEm item : GenderEm.values()) {
            list.add(context.getString(item.getString()));
        }
        return list;
    }

    public String getIndex() {
        return index;
    }

    public int getString() {
        return string;
    }
}
