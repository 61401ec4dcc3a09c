/*
 * Static request builders for the community bundle's server calls. Each method starts a request on
 * a path, adds form fields, and returns an Observable typed by how the reply is parsed: a raw
 * String for the two submissions, one bean, or a list of beans. All calls except getHouseList go
 * through RxHttpFactory under app/personal/, and every request sends punitId.
 */
package com.eltenor.owner.bundle.community.api;

import android.os.Build;

import com.eltenor.owner.base.architecture.bean.House;
import com.eltenor.owner.bundle.community.bean.CommunityContact;
import com.eltenor.owner.bundle.community.bean.CommunityHonor;
import com.eltenor.owner.bundle.community.bean.CommunityIndex;
import com.eltenor.owner.bundle.community.bean.CommunityKeeper;
import com.eltenor.owner.bundle.community.bean.CommunityLifeInfo;
import com.eltenor.owner.bundle.community.bean.CommunityNews;
import com.eltenor.owner.bundle.community.bean.CommunityNotice;
import com.eltenor.owner.bundle.community.bean.CommunityServiceTeam;
import com.eltenor.owner.bundle.community.bean.DisputeType;
import com.eltenor.owner.rxhttp.RxHttpClient;
import com.eltenor.owner.rxhttp.RxHttpFactory;
import com.meltevel.community.common.util.AppUtils;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.List;

public class CommunityApi {

    /**
     * Sends a multipart request with the image files under images. occurDate goes out as eventDate
     * and eventDesc as remark, while BU_ID and BUR_ID become buId and burId.
     */
    public static Observable<String> submitContradiction(Long punitId, Long communityId,
                                                  String BU_ID, String BUR_ID, Long typeId, String eventName,
                                                  Long occurDate, String eventDesc, List<File> uris) {
        // The reply body is handed back as an unparsed String.
        return RxHttpFactory.create("app/personal/submitContradiction")
                .filesKey("images")
                .addFiles("images", uris).multipart()
                .add("punitId", punitId)
                .add("buId", BU_ID)
                .add("burId", BUR_ID)
                .add("typeId", typeId)
                .add("eventName", eventName)
                .add("eventDate", occurDate)
                .add("remark", eventDesc)
                .asObject(String.class);
    }

    /**
     * The reply is parsed into one CommunityIndex rather than a list.
     */
    public static Observable<CommunityIndex> getCommunity(Long punitId, Long communityId) {
        return RxHttpFactory.create("app/personal/getCommunity")
                .add("punitId", punitId)
                .asObject(CommunityIndex.class);
    }

    /**
     * Hotline entries parse as a CommunityContact list, with no paging.
     */
    public static Observable<List<CommunityContact>> getHotlineList(Long punitId, Long communityId) {
        return RxHttpFactory.create("app/personal/getHotlineList")
                .add("punitId", punitId)
                .asList(CommunityContact.class);
    }

    /**
     * Dispute categories parse as a DisputeType list, with no paging.
     */
    public static Observable<List<DisputeType>> getContradictionTypeList(Long punitId, Long communityId) {
        return RxHttpFactory.create("app/personal/getContradictionTypeList")
                .add("punitId", punitId)
                .asList(DisputeType.class);
    }

    /**
     * The paging argument is sent as the page field, and each item parses as CommunityHonor.
     */
    public static Observable<List<CommunityHonor>> getTeamList(Long punitId, Long communityId, int paging) {
        return RxHttpFactory.create("app/personal/getTeamList")
                .add("punitId", punitId)
                .add("page", paging)
                .asList(CommunityHonor.class);
    }

    /**
     * Unlike the others, this is built with RxHttpClient on the bare path getHouseList, without
     * the app/personal/ prefix.
     */
    public static Observable<List<House>> getHouseList(Long punitId, Long communityId) {
        return RxHttpClient.create("getHouseList")
                .add("punitId", punitId)
                .asList(House.class);
    }

    /**
     * The page argument goes out unchanged, and items parse as CommunityKeeper.
     */
    public static Observable<List<CommunityKeeper>> getCelebrityList(Long punitId, Long communityId,
                                                              int page) {
        return RxHttpFactory.create("app/personal/getCelebrityList")
                .add("punitId", punitId)
                .add("page", page)
                .asList(CommunityKeeper.class);
    }

    /**
     * Filters by typeId instead of a page number, and items parse as CommunityLifeInfo.
     */
    public static Observable<List<CommunityLifeInfo>> getMenuList(Long punitId, Long communityId,
                                                           int typeId) {
        return RxHttpFactory.create("app/personal/getMenuList")
                .add("punitId", punitId)
                .add("typeId", typeId)
                .asList(CommunityLifeInfo.class);
    }

    /**
     * Sends paging as page, in the same shape as getNoticeList and getTeamList.
     */
    public static Observable<List<CommunityNews>> getNewsList(Long punitId, Long communityId,
                                                       int paging) {
        return RxHttpFactory.create("app/personal/getNewsList")
                .add("punitId", punitId)
                .add("page", paging)
                .asList(CommunityNews.class);
    }

    public static Observable<List<CommunityNotice>> getNoticeList(Long punitId, Long communityId,
                                                           int paging) {
        return RxHttpFactory.create("app/personal/getNoticeList")
                .add("punitId", punitId)
                .add("page", paging)
                .asList(CommunityNotice.class);
    }

    /**
     * Takes no communityId, only punitId and the page.
     */
    public static Observable<List<CommunityServiceTeam>> getServiceTeamList(Long punitId, int paging) {
        return RxHttpFactory.create("app/personal/getServiceTeamList")
                .add("punitId", punitId)
                .add("page", paging)
                .asList(CommunityServiceTeam.class);
    }

    /**
     * Sends a multipart request with the image files under files. The title travels as the content
     * field, and device and app details are added alongside.
     */
    public static Observable<String> submitOpinion(Long punitId, int busiType, String title,
                                            String content, String phone, String address,
                                            String locDesc, File voiceFile, List<File> images) {
        // Build.MODEL goes as phoneSysModel and Build.BRAND as phoneModel. SDK_INT is turned into
        // a string for phoneSysVer, and the app version name goes as appVer.
        return RxHttpFactory.create("app/personal/submitOpinion")
                .filesKey("files")
                .fileKey("voice")
                // the voice file is only attached when one was recorded
                .addFile("voice", voiceFile, voiceFile != null)
                .addFiles("files", images).multipart()
                .add("busiType", busiType)
                .add("punitId", punitId)
                .add("content", title)
                .add("phoneSysModel", Build.MODEL)
                .add("phoneSysVer", String.valueOf(Build.VERSION.SDK_INT))
                .add("phoneModel", Build.BRAND)
                .add("appVer", AppUtils.getAppVersionName())
                .asObject(String.class);
    }

}
