/*
 * Collects the project-level requests: business clusters, contacts, custom menus, housekeepers,
 * houses and members, promotions, about pages, app config, the project list and feedback config.
 * It also holds one update that records a soft VoIP call id. Each method builds one request and
 * returns an Observable of the decoded bean or list, and paged calls send pageNo as "page".
 */
package com.eltenor.owner.api;

import androidx.lifecycle.LifecycleOwner;

import com.eltenor.owner.base.architecture.bean.PunitConfigV2;
import com.eltenor.owner.base.db.entity.Punit;
import com.eltenor.owner.base.architecture.bean.House;
import com.eltenor.owner.bean.HouseKeeper;
import com.eltenor.owner.bean.house.HouseBc;
import com.eltenor.owner.bean.house.HouseContact;
import com.eltenor.owner.bean.house.HouseMember;
import com.eltenor.owner.bean.house.HousePl;
import com.eltenor.owner.bean.house.PunitServiceEvaluate;
import com.eltenor.owner.bean.menu.CustomMenu;
import com.eltenor.owner.bean.property.PropertyAbout;
import com.eltenor.owner.bean.property.PunitAbout;
import com.eltenor.owner.rxhttp.RxHttpClient;
import com.eltenor.owner.rxhttp.RxHttpFactory;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;

public class PunitApi {

    /**
     * pageNo is an Integer here, while listHouseMembers takes an int.
     */
    public static Observable<List<HouseBc>> listBusinessClusters(LifecycleOwner owner, Long punitId, Integer pageNo) {
        return RxHttpClient.create("getBusinessClusterList")
                .add("punitId", punitId)
                .add("page", pageNo)
                .asList(HouseBc.class);
    }

    public static Observable<List<HouseContact>> listContacts(LifecycleOwner owner, Long punitId) {
        return RxHttpClient.create("getPContactList")
                .add("punitId", punitId)
                .asList(HouseContact.class);
    }

    /**
     * Uses an app/personal path through RxHttpFactory, whereas the contact and housekeeper lists
     * use bare names through RxHttpClient.
     */
    public static Observable<List<CustomMenu>> listCustomMenus(LifecycleOwner owner, Long punitId) {
        return RxHttpFactory.create("app/personal/getMenuCustomList")
                .add("punitId", punitId)
                .asList(CustomMenu.class);
    }

    public static Observable<List<HouseKeeper>> listHouseKeepers(LifecycleOwner owner, Long punitId) {
        return RxHttpClient.create("getHouseKeeperList")
                .add("punitId", punitId)
                .asList(HouseKeeper.class);
    }

    /**
     * Sends the same "getHouseList" name as PunitHouseApi.listPunitHouses but decodes the reply
     * into House, so one endpoint feeds two different bean types.
     */
    public static Observable<List<House>> listHouses(LifecycleOwner owner, Long punitId, Long peopleId) {
        return RxHttpClient.create("getHouseList")
                .add("punitId", punitId)
                .asList(House.class);
    }

    /**
     * burId is a String here, while the fee calls pass it as an int, yet both reach the server
     * under the same key.
     */
    public static Observable<List<HouseMember>> listHouseMembers(LifecycleOwner owner, Long punitId, String burId, int pageNo) {
        return RxHttpFactory.create("app/personal/getHouseMemberPage")
                .add("punitId", punitId)
                .add("burId", burId)
                .add("page", pageNo)
                .asList(HouseMember.class);
    }

    public static Observable<List<HousePl>> listHousePromotions(LifecycleOwner owner, Long punitId, Integer pageNo) {
        return RxHttpFactory.create("app/personal/window-promotion/pageProductList")
                .add("punitId", punitId)
                .add("page", pageNo)
                .asList(HousePl.class);
    }

    /**
     * getPropertyAbout and getPunitAbout differ only in endpoint and bean type. One reads
     * tenant-level about data and the other project-level about data, both looked up by punitId.
     */
    public static Observable<PropertyAbout> getPropertyAbout(LifecycleOwner owner, Long punitId) {
        return RxHttpFactory.create("app/personal/getTenantAboutByPunitId")
                .add("punitId", punitId)
                .asClass(PropertyAbout.class);
    }

    public static Observable<PunitAbout> getPunitAbout(LifecycleOwner owner, Long punitId) {
        return RxHttpFactory.create("app/personal/getPunitAboutByPunitId")
                .add("punitId", punitId)
                .asClass(PunitAbout.class);
    }

    /**
     * Fetches the project's app configuration as a PunitConfigV2, keyed only by punitId.
     */
    public static Observable<PunitConfigV2> getPunitConfig(LifecycleOwner owner, Long punitId) {
        return RxHttpFactory.create("app/personal/getAppConfig")
                .add("punitId", punitId)
                .asClass(PunitConfigV2.class);
    }

    /**
     * Sends no parameters, so the returned list is not scoped by any project id.
     */
    public static Observable<List<Punit>> listPunits(LifecycleOwner owner) {
        return RxHttpClient.create("getPunitListByRuid").asList(Punit.class);
    }

    /**
     * Reads the feedback configuration from "getPunitFeedBackConfig" into a PunitServiceEvaluate.
     */
    public static Observable<PunitServiceEvaluate> getPunitServiceEvaluate(LifecycleOwner owner, Long punitId) {
        return RxHttpClient.create("getPunitFeedBackConfig")
                .add("punitId", punitId)
                .asClass(PunitServiceEvaluate.class);
    }

    /**
     * accId is sent under the key "peopleId" together with the project and burId, and the reply is
     * read as a plain String.
     */
    public static Observable<String> updateSoftVoipCallId(LifecycleOwner owner, Long punitId, String burId, String accId) {
        return RxHttpFactory.create("app/personal/updateSoftVoipCallId")
                .add("punitId", punitId)
                .add("burId", burId)
                .add("peopleId", accId)
                .asClass(String.class);
    }
}
