package com.eltenor.owner.base.architecture.media;

import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Assorted helpers: the default MMKV store, money text, server replies and picked media.
 */
public class MediaUtils {

    public static MMKV getMmkv() {
        return MMKV.defaultMMKV();
    }

    public static MMKV getInstance() {
        return getMmkv();
    }

    public static MMKV getDefault() {
        return getMmkv();
    }

    /**
     * Two decimals; with the currency sign in front when withSymbol is set, e.g. "¥12.50".
     */
    public static String formatMoney(double money, boolean withSymbol) {
        String text = String.format(Locale.getDefault(), "%.2f", money);
        return withSymbol ? "¥" + text : text;
    }

    public static String formatPrice(double price, boolean withSymbol) {
        return formatMoney(price, withSymbol);
    }

    public static String formatMoneyText(double money, boolean withSymbol) {
        return formatMoney(money, withSymbol);
    }

    /**
     * Money text from the server; text that is not a number comes back unchanged.
     */
    public static String formatMoneyText(String money, boolean withSymbol) {
        try {
            return formatMoney(Double.parseDouble(money), withSymbol);
        } catch (NumberFormatException | NullPointerException e) {
            return money;
        }
    }

    /**
     * Masks the middle of an 11-digit number ("138****5678").
     */
    public static String formatMobile(String mobile) {
        return FormatUtils.maskPhoneNumber(mobile);
    }

    public static boolean isEmptyText(String text) {
        return FormatUtils.isEmptyText(text);
    }

    public static ResponseBean parseResponse(String json) {
        return ResponseBean.get(json);
    }

    public static ResponseBean parseResponseBean(String json) {
        return parseResponse(json);
    }

    /**
     * The file of each picked item: the compressed or cropped copy when there is one, else the
     * original.
     */
    public static List<File> toFiles(List<LocalMedia> medias) {
        List<File> files = new ArrayList<>();
        if (medias != null) {
            for (LocalMedia media : medias) {
                files.add(new File(media.getAvailablePath()));
            }
        }
        return files;
    }

    public static List<File> toFileList(List<LocalMedia> medias) {
        return toFiles(medias);
    }

    public static List<String> getPathList(List<LocalMedia> medias) {
        List<String> paths = new ArrayList<>();
        if (medias != null) {
            for (LocalMedia media : medias) {
                paths.add(media.getAvailablePath());
            }
        }
        return paths;
    }

    public static List<String> extractPaths(List<LocalMedia> medias) {
        return getPathList(medias);
    }

    /**
     * The call guide is offered on every device.
     */
    public static boolean isCourseEnabled() {
        return true;
    }

    /**
     * Turns a bare 12-hex-digit MAC from the server into the colon form the Bluetooth stack
     * expects ("AABBCCDDEEFF" to "AA:BB:CC:DD:EE:FF"). Other text is passed on upper-cased.
     */
    public static String buildOpenCommand(String mac) {
        if (mac == null) {
            return null;
        }
        String upper = mac.toUpperCase(Locale.ROOT);
        if (upper.length() != 12 || upper.contains(":")) {
            return upper;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            if (i > 0) {
                builder.append(':');
            }
            builder.append(upper, i, i + 2);
        }
        return builder.toString();
    }
}
