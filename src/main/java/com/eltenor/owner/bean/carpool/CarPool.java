/*
 * CarPool holds one car pool's data behind plain getters and setters, and derives one boolean flag
 * from it. Every field is a string except the Long punitId. The raw isCardPool text is kept as
 * given and can be read back through getIsCardPool, while isCardPool() turns it into a boolean.
 * Counts such as carNum, emptyNum or occupyNum are stored as text, so a caller must parse them
 * before doing any arithmetic.
 */
package com.eltenor.owner.bean.carpool;

import com.meltevel.community.common.util.StringUtils2;

public class CarPool {
    /**
     * The only numeric field; all the others are strings.
     */
    private Long punitId;
    private String cardPoolId;
    private String carNum;
    private String plateNums;
    private String cpNum;
    private String emptyNum;
    private String effecyNum;
    private String chargeType;
    private String occupyNum;
    private String fullMode;
    /**
     * Stored exactly as set; nothing in this class fills in or checks the address.
     */
    private String parkPayUrl;
    private String cardPoolParks;
    private String cpName;
    private String unitName;
    private String isCardPool;

    /**
     * Returns false when StringUtils2.isEmpty reports the text empty. Otherwise it returns true
     * only for the exact string "1", so "01", " 1" or "true" all give false.
     */
    public boolean isCardPool() {
        // Checked first so that equals runs only on text that StringUtils2.isEmpty did not treat
        // as empty.
        if (StringUtils2.isEmpty(isCardPool)) {
            return false;
        } else {
            if (isCardPool.equals("1")) {
                return true;
            }
        }
        return false;
    }

    public String getIsCardPool() {
        return isCardPool;
    }

    public void setIsCardPool(String isCardPool) {
        this.isCardPool = isCardPool;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getCpName() {
        return cpName;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public String getCardPoolParks() {
        return cardPoolParks;
    }

    public void setCardPoolParks(String cardPoolParks) {
        this.cardPoolParks = cardPoolParks;
    }

    public Long getPunitId() {
        return punitId;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }

    public String getCardPoolId() {
        return cardPoolId;
    }

    public void setCardPoolId(String cardPoolId) {
        this.cardPoolId = cardPoolId;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getPlateNums() {
        return plateNums;
    }

    public void setPlateNums(String plateNums) {
        this.plateNums = plateNums;
    }

    public String getCpNum() {
        return cpNum;
    }

    public void setCpNum(String cpNum) {
        this.cpNum = cpNum;
    }

    public String getEmptyNum() {
        return emptyNum;
    }

    public void setEmptyNum(String emptyNum) {
        this.emptyNum = emptyNum;
    }

    public String getEffecyNum() {
        return effecyNum;
    }

    public void setEffecyNum(String effecyNum) {
        this.effecyNum = effecyNum;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getOccupyNum() {
        return occupyNum;
    }

    public void setOccupyNum(String occupyNum) {
        this.occupyNum = occupyNum;
    }

    public String getFullMode() {
        return fullMode;
    }

    public void setFullMode(String fullMode) {
        this.fullMode = fullMode;
    }

    public String getParkPayUrl() {
        return parkPayUrl;
    }

    public void setParkPayUrl(String parkPayUrl) {
        this.parkPayUrl = parkPayUrl;
    }
}
