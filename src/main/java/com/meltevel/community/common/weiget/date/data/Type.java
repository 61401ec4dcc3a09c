package com.meltevel.community.common.weiget.date.data;

/**
 * Which fields a date picker shows.
 */
public enum Type {
    /** year, month, day, hour and minute */
    ALL,
    YEAR_MONTH_DAY,
    YEAR_MONTH
}
