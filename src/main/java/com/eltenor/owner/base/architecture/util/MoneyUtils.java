package com.eltenor.owner.base.architecture.util;

import com.eltenor.owner.base.architecture.media.MediaUtils;

/**
 * Money as text, the same way as MediaUtils.formatMoney.
 */
public class MoneyUtils {

    public static String formatMoney(double money, boolean withSymbol) {
        return MediaUtils.formatMoney(money, withSymbol);
    }
}
