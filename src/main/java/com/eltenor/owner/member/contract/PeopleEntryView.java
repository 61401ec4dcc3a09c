/*
 * Destroyable contract for entering and editing a person's details: submitting new people, loading
 * a member application and attribute option lists, and updating existing records. Every submit and
 * update call takes one flat field list, with gender, political status, population, education and
 * isHouse passed as ints and most other fields as strings.
 */
package com.eltenor.owner.member.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.architecture.bean.PeopleAttrType;

public interface PeopleEntryView extends Destroyable {
    void submitPeopleInfo(Long id, String name, String phone, String identity, int gender, String address,
                          String nation, int politicalStatus, int population,
                          String birthday, String nativePlace, String residenceType, String stayInTime, int education,
                          String occupation, int isHouse, String houseNo, String photoUrl, String remarks, String propertyId,
                          String extraInfo);

    void loadMemberApply(Long punitId, int applyId);

    void loadPeopleAttrs(Long punitId, PeopleAttrType attrType);

    /**
     * Takes the same fields as submitPeopleInfo except nation.
     */
    void updatePeopleInfo(Long id, String name, String phone, String identity, int gender, String address,
                          int politicalStatus, int population, String birthday, String nativePlace,
                          String residenceType, String stayInTime, int education, String occupation, int isHouse,
                          String houseNo, String photoUrl, String remarks, String propertyId, String extraInfo);

    /**
     * Unlike the two Long-id methods above, this takes an int id and has neither identity nor
     * nation.
     */
    void submitMemberInfo(int id, String name, String phone, int gender, String address,
                          int politicalStatus, int population, String birthday, String nativePlace,
                          String residenceType, String stayInTime, int education, String occupation, int isHouse,
                          String houseNo, String photoUrl, String remarks, String propertyId, String extraInfo);

}
