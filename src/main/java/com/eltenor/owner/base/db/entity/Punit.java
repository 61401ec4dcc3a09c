/*
 * Room entity for the punit table: an id with name, address, unit key and parking URL. The id is
 * supplied by the caller, and getPunitId/setPunitId are a second name for it, reading and writing
 * the same field.
 */
package com.eltenor.owner.base.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "punit")
public class Punit {

    @PrimaryKey
    @ColumnInfo(name = "id")
    private Long id;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "address")
    private String address;
    @ColumnInfo(name = "unit_key")
    private String unitKey;
    @ColumnInfo(name = "parking_url")
    private String parkingUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }

    public String getParkingUrl() {
        return parkingUrl;
    }

    public void setParkingUrl(String parkingUrl) {
        this.parkingUrl = parkingUrl;
    }

    /**
     * The server lists punits under punitId; it is the same value as id.
     */
    public Long getPunitId() {
        return id;
    }

    /**
     * Writes id itself, so the later of setId and setPunitId wins; there is no separate punitId
     * column.
     */
    public void setPunitId(Long punitId) {
        this.id = punitId;
    }
}
