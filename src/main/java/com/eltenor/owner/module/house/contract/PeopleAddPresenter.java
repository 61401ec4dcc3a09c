package com.eltenor.owner.module.house.contract;

import com.eltenor.owner.base.architecture.bean.PeopleAttrType;

/**
 * Adds a person to a community and loads selectable attributes. Gender, education, occupation,
 * politics and liveType are int values, while avatar, faceImg and idImg are strings.
 */
public interface PeopleAddPresenter {


    /**
     * 加载人员属性
     * @param punitId
     * @param type
     */

    void loadPeopleAttr(Long punitId, PeopleAttrType type);

    /**
     * Declared directly, because this interface does not extend Destroyable.
     */
    void onDestroy();


    /**
     * 人员添加
     * @param punitId
     * @param fullName
     * @param phone
     * @param idCard
     * @param gender
     * @param nation
     * @param panUser
     * @param nativePlace
     * @param education
     * @param occupation
     * @param workPlace
     * @param address
     * @param contactName
     * @param contactMobile
     * @param politics
     * @param remark
     * @param liveType
     * @param email
     * @param birthday
     * @param avatar
     * @param faceImg
     * @param idImg
     */
    void addPeople(Long punitId, String fullName, String phone, String idCard, int gender, String nation, boolean panUser, String nativePlace, int education, int occupation, String workPlace, String address, String contactName, String contactMobile, int politics, String remark, int liveType, String email, String birthday, String avatar, String faceImg, String idImg);
}
