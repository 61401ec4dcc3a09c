/*
 * Holds one row of a four-column charge detail table. A flag marks the head row, and no setters
 * exist, so a row cannot change after it is built. The five-argument constructor sets the flag
 * directly, and the four-argument one passes false to it.
 */
package com.eltenor.owner.base.bean.entity.dtd;

/**
 * One row of the charge detail table; the head row holds the column titles.
 */
public class DtdChargeDetailItem {

    /**
     * True only when the five-argument constructor was given true; rows built with four cells are
     * always body rows.
     */
    private boolean tableHead;
    private String cell1;
    private String cell2;
    private String cell3;
    private String cell4;

    public DtdChargeDetailItem(boolean tableHead, String cell1, String cell2, String cell3, String cell4) {
        this.tableHead = tableHead;
        this.cell1 = cell1;
        this.cell2 = cell2;
        this.cell3 = cell3;
        this.cell4 = cell4;
    }

    /**
     * A body row.
     */
    public DtdChargeDetailItem(String cell1, String cell2, String cell3, String cell4) {
        // Delegates so that both constructors assign fields in one place; any new field only needs
        // to be added to the five-argument form.
        this(false, cell1, cell2, cell3, cell4);
    }

    public boolean isTableHead() {
        return tableHead;
    }

    public String getCell1() {
        return cell1;
    }

    public String getCell2() {
        return cell2;
    }

    public String getCell3() {
        return cell3;
    }

    public String getCell4() {
        return cell4;
    }
}
