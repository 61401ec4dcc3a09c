/*
 * Plain holder for two lists of PunitFee, one of property fees and one of job fees, each null
 * until its setter stores the given list reference.
 */
package com.eltenor.owner.bo.property;

import com.eltenor.owner.bean.property.PunitFee;

import java.util.List;

/**
 * Unpaid property fees and work-order fees of the user's punits.
 */
public class UnpaidFeeBO {

    private List<PunitFee> propertyFeeList;
    private List<PunitFee> jobFeeList;

    public List<PunitFee> getPropertyFeeList() {
        return propertyFeeList;
    }

    public void setPropertyFeeList(List<PunitFee> propertyFeeList) {
        this.propertyFeeList = propertyFeeList;
    }

    public List<PunitFee> getJobFeeList() {
        return jobFeeList;
    }

    public void setJobFeeList(List<PunitFee> jobFeeList) {
        this.jobFeeList = jobFeeList;
    }
}
