/*
 * Room entity for the my_car table: a car number tied to a punit by both id and name, plus two
 * integer values, type and isIn. The key is not generated, so each row keeps the id its caller
 * gives it.
 */
package com.eltenor.owner.base.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "my_car")
public class MyCar {

    /**
     * Room assigns no value here; the id set by setId is the one stored.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    private Long id;
    /**
     * Boxed, so a car read back may return null here and in isIn; unboxing either without a check
     * can throw.
     */
    @ColumnInfo(name = "type")
    private Integer type;
    @ColumnInfo(name = "is_in")
    private Integer isIn;
    /**
     * punitId and punitName are stored copies; the entity declares no link to the punit table, so
     * they stay as written when a Punit changes.
     */
    @ColumnInfo(name = "punit_id")
    private Long punitId;
    @ColumnInfo(name = "punit_name")
    private String punitName;
    @ColumnInfo(name = "car_number")
    private String carNumber;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIsIn() {
        return isIn;
    }

    public void setIsIn(Integer isIn) {
        this.isIn = isIn;
    }

    public Long getPunitId() {
        return punitId;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }

    public String getPunitName() {
        return punitName;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }
}
