/*
 * Static helpers for the house screens. One copies text to the clipboard and one finds a house in
 * a list by id. One binds a house to the user, or clears the binding, and saves the user through
 * the routed UserService. One turns a byte into an unsigned int.
 */
package com.eltenor.owner.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.platform.user.service.UserService;

import java.util.List;

public class HouseUtils {

    public static void copyToClipboard(Context context, String value) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Code", value);
        manager.setPrimaryClip(clipData);
    }

    /**
     * Returns the first house whose id matches. It returns null for an empty list or when nothing
     * matches.
     */
    public static PunitHouse findHouseById(List<PunitHouse> houses, Long punitId) {
        for (int i = 0; i < houses.size(); i++) {
            PunitHouse house = houses.get(i);
            // Both ids are compared as strings, so values are matched rather than boxed
            // references. A null punitId matches a house whose id also prints as "null".
            if (String.valueOf(house.getPunitId()).equals(String.valueOf(punitId))) {
                return house;
            }
        }
        return null;
    }

    /**
     * 绑定默认房屋或者取消绑定
     */
    public static void bindHouse(User user, PunitHouse house, Context context) {
        // A null house clears the binding by writing zero ids and empty texts.
        if (house == null) {
            user.setIsHasHouse(0);
            user.setPunitId(0L);
            user.setPunitName("");
            user.setBurId(0L);
            user.setHouseInfo("");
            user.setPunitAddress("");
        } else {
            user.setIsHasHouse(1);
            user.setPunitId(house.getPunitId());
            user.setPunitName(house.getPunitName());
            user.setBurId(house.getBurId());
            user.setHouseInfo(house.getHouseInfo());
            user.setPunitAddress(house.getAddress());
        }
        ((UserService) ARouter.getInstance().build("/User/ServiceMain")
                .navigation()).saveUser(user);
    }

    public static int toUnsignedInt(byte value) {
        // Masking keeps the low eight bits without sign extension, so byte -1 (0xFF) gives 255 and
        // 0x7F gives 127.
        return value & 0xff;
    }
}
