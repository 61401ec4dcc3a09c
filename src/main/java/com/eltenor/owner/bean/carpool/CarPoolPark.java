/*
 * Record for one park in a car pool, holding start and end times as Longs that the date methods
 * treat as seconds. getStartDateStr and getEndDateStr each format one time, and getTimeStr joins
 * both. buildParkPayUrl fills this record's cprtId into a URL template.
 */
package com.eltenor.owner.bean.carpool;

import com.meltevel.community.common.util.DateUtils2;
import com.meltevel.community.common.util.StringUtils2;

import java.io.Serializable;

public class CarPoolPark implements Serializable {
    private Long id;
    private Long cprtId;
    private Long cardPoolId;
    private String parkName;
    private Long stateDate;
    private Long endDate;

    /**
     * Returns null or empty input unchanged. Otherwise it replaces every "{cardPoolParkId}" with
     * cprtId as text, so "pay?p={cardPoolParkId}" with cprtId 42 gives "pay?p=42", and a null
     * cprtId inserts "null".
     */
    public String buildParkPayUrl(String url) {
        if (StringUtils2.isEmpty(url)) {
            return url;
        }
        if (url.indexOf("{cardPoolParkId}") != -1) {
            url = url.replace("{cardPoolParkId}", cprtId + "");
        }
        return url;
    }

    public Long getCardPoolId() {
        return cardPoolId;
    }

    public Long getCprtId() {
        return cprtId;
    }

    public Long getEndDate() {
        return endDate;
    }

    public String getEndDateStr() {
        if (endDate == null || endDate == 0) {
            return "";
        }
        // Multiplies by 1000 to turn seconds into the milliseconds that DateUtils2.formatDate is
        // given; null or 0 returns "" first.
        return DateUtils2.formatDate(endDate * 1000, "yyyy年MM月dd日");
    }

    public Long getId() {
        return id;
    }

    public String getParkName() {
        return parkName;
    }

    public String getStartDateStr() {
        if (stateDate == null || stateDate == 0) {
            return "";
        }
        return DateUtils2.formatDate(stateDate * 1000, "yyyy年MM月dd日");
    }

    public Long getStateDate() {
        return stateDate;
    }

    public String getTimeStr() {
        // Needs both times above zero, so a negative time gives "" here even though the
        // single-date getters would format it; otherwise the two dates are joined with " 至 ".
        if (stateDate == null || stateDate <= 0 || endDate == null || endDate <= 0) {
            return "";
        }
        return getStartDateStr() + " 至 " + getEndDateStr();
    }

    public void setCardPoolId(Long cardPoolId) {
        this.cardPoolId = cardPoolId;
    }

    public void setCprtId(Long cprtId) {
        this.cprtId = cprtId;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public void setStateDate(Long stateDate) {
        this.stateDate = stateDate;
    }
}
