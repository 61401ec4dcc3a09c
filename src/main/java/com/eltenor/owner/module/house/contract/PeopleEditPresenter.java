package com.eltenor.owner.module.house.contract;

import com.eltenor.owner.base.architecture.bean.PeopleAttrType;

/**
 * Loads and edits a person. editPeople mirrors addPeople but has no panUser flag. Many adjacent
 * parameters share a type, so swapped arguments compile without error.
 */
public interface PeopleEditPresenter {

    void onDestroy();


    /**
     * 加载人员信息
     * @param punitId
     * @param refreshOwnerList
     */


    void loadPeopleDetail(Long punitId, PeopleAttrType refreshOwnerList);


    /**
     * 编辑人员
     * @param punitId
     * @param fullName
     * @param phone
     * @param idCard
     * @param gender
     * @param nation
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
    void editPeople(Long punitId, String fullName, String phone, String idCard, int gender,String nation, int education, int occupation, String workPlace, String address, String contactName, String contactMobile, int politics, String remark, int liveType, String email, String birthday,String avatar, String faceImg, String idImg);
}
