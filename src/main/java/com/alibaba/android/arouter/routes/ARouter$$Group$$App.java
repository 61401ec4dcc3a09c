/*
 * Fills a route table for the group "app". loadInto takes a map owned by the caller and puts one
 * entry per screen into it. Each key is a mixed-case path such as "/App/ActivityMainHome". Each
 * value is a RouteMeta built for RouteType.ACTIVITY, holding the Activity class, the same path in
 * lower case, the group "app", an optional map from parameter name to type code, a priority of -1
 * and an extra value of Integer.MIN_VALUE. The class keeps no state and only writes to the map it
 * is handed, so entries the caller already stored under other keys stay untouched.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltenor.owner.module.account.activity.ModifyPasswordActivity;
import com.eltenor.owner.module.article.ArticleDetailActivity;
import com.eltenor.owner.module.article.ArticleListActivity;
import com.eltenor.owner.module.article.QRCodeActivity;
import com.eltenor.owner.module.article.VerifyArticleActivity;
import com.eltenor.owner.module.article.activity.Article2Activity;
import com.eltenor.owner.module.ble.OpenBrakeActivity;
import com.eltenor.owner.module.car.activity.AddCarActivity;
import com.eltenor.owner.module.car.activity.AddCarPoolActivity;
import com.eltenor.owner.module.car.activity.CarPoolDetailActivity;
import com.eltenor.owner.module.car.activity.CarPoolListActivity;
import com.eltenor.owner.module.car.activity.CarPoolParkListActivity;
import com.eltenor.owner.module.car.activity.LikeCarActivity;
import com.eltenor.owner.module.common.activity.CheckItemActivity;
import com.eltenor.owner.module.common.activity.EditActivity;
import com.eltenor.owner.module.common.activity.MemberEditActivity;
import com.eltenor.owner.module.common.activity.PhotoPreviewActivity;
import com.eltenor.owner.module.door.activity.OpenDoorRecordListActivity;
import com.eltenor.owner.module.door.activity.RemoteOpenDoorActivity;
import com.eltenor.owner.module.door.activity.RemoteOpenDoorSettingActivity;
import com.eltenor.owner.module.doorchannel.activity.DoorChannelFloorListActivity;
import com.eltenor.owner.module.doorchannel.activity.DoorChannelListActivity;
import com.eltenor.owner.module.face.activity.PeopleFaceCameraActivity;
import com.eltenor.owner.module.face.activity.PeopleFaceInfoActivity;
import com.eltenor.owner.module.face.activity.PeopleFaceStartActivity;
import com.eltenor.owner.module.facecheck.activity.FaceCheckCommitResultActivity;
import com.eltenor.owner.module.facecheck.activity.FaceCheckListActivity;
import com.eltenor.owner.module.house.HouseAddActivity;
import com.eltenor.owner.module.house.MyHouseChoiceBuildingActivity;
import com.eltenor.owner.module.house.MyHouseChoiceEntranceActivity;
import com.eltenor.owner.module.house.MyHouseChoiceResidentialActivity;
import com.eltenor.owner.module.house.MyHouseChoiceRoomActivity;
import com.eltenor.owner.module.house.MyHouseCitySelectorActivity;
import com.eltenor.owner.module.house.SwitchCMUActivity;
import com.eltenor.owner.module.house.addressbook.AddressBookActivity;
import com.eltenor.owner.module.house.code.HouseCodeActivity;
import com.eltenor.owner.module.house2.activity.House2AddResultActivity;
import com.eltenor.owner.module.house2.activity.House2MainActivity;
import com.eltenor.owner.module.house2.activity.House2MemberAddActivity;
import com.eltenor.owner.module.house2.activity.House2MemberAddResultActivity;
import com.eltenor.owner.module.house2.activity.House2MemberModifyActivity;
import com.eltenor.owner.module.house2.activity.House2MemberRegisterActivity;
import com.eltenor.owner.module.house2.activity.House2MemberSortActivity;
import com.eltenor.owner.module.house2.activity.HouseOpenDoorRecordListActivity;
import com.eltenor.owner.module.house2.activity.HouseSetCallMemberActivity;
import com.eltenor.owner.module.lockcar.LockCarActivity;
import com.eltenor.owner.module.main.activity.MainActivity;
import com.eltenor.owner.module.memberCheck.activity.MemberCheckItemDetailActivity;
import com.eltenor.owner.module.memberCheck.activity.MemberCheckListActivity;
import com.eltenor.owner.module.memberReg.activity.MemberRegItemDetailActivity;
import com.eltenor.owner.module.memberReg.activity.MemberRegListActivity;
import com.eltenor.owner.module.menu.activity.ChannelMenuActivity;
import com.eltenor.owner.module.message.activity.MessageListActivity;
import com.eltenor.owner.module.message.activity.MessageTextActivity;
import com.eltenor.owner.module.meterfee.activity.MeterFeeMainActivity;
import com.eltenor.owner.module.meterfee.activity.MeterFeeRecordActivity;
import com.eltenor.owner.module.mine.activity.AboutActivity;
import com.eltenor.owner.module.mine.activity.AccountSettingActivity;
import com.eltenor.owner.module.mine.activity.CloseAccountActivity;
import com.eltenor.owner.module.mine.activity.CloseAccountConfirmActivity;
import com.eltenor.owner.module.mine.activity.CloseAccountResultActivity;
import com.eltenor.owner.module.mine.activity.FeedbackActivity;
import com.eltenor.owner.module.mine.activity.FeedbackDetailActivity;
import com.eltenor.owner.module.mine.activity.FeedbackRecordListActivity;
import com.eltenor.owner.module.mine.activity.ModifyMobileConfirmActivity;
import com.eltenor.owner.module.mine.activity.ModifyMobileEditActivity;
import com.eltenor.owner.module.mine.activity.SettingActivity;
import com.eltenor.owner.module.mine.activity.ToolActivity;
import com.eltenor.owner.module.mine.activity.UserInfoActivity;
import com.eltenor.owner.module.monitoring.activity.MonitoringListActivity;
import com.eltenor.owner.module.monitoring.activity.MonitoringWebPlayActivity;
import com.eltenor.owner.module.notice.activity.NoticeActivity;
import com.eltenor.owner.module.patrol.activity.PatrolExamineActivity;
import com.eltenor.owner.module.patrol.activity.PatrolPointDetailActivity;
import com.eltenor.owner.module.pay.park.activity.OnLineCarActivity;
import com.eltenor.owner.module.pay.park.activity.PFRecordActivity;
import com.eltenor.owner.module.pay.propfee.activity.PropFee3Activity;
import com.eltenor.owner.module.pay.propfee.activity.PropFee3RecordActivity;
import com.eltenor.owner.module.pay.propfee.activity.PropFeeBillDetailActivity;
import com.eltenor.owner.module.pay.propfee.activity.PropFeeBillHistoryActivity;
import com.eltenor.owner.module.pay.propfee.activity.PropFeeBillOnlinePayActivity;
import com.eltenor.owner.module.pay.propfee.activity.PropFeeBillUnPaidActivity;
import com.eltenor.owner.module.privacy.activity.PrivacyPolicyActivity;
import com.eltenor.owner.module.property.activity.bc.HouseBcActivity;
import com.eltenor.owner.module.property.activity.contact.ContactListActivity;
import com.eltenor.owner.module.property.activity.contact.PropertyContactActivity;
import com.eltenor.owner.module.property.activity.event.EventListActivity;
import com.eltenor.owner.module.property.activity.honor.HonorListActivity;
import com.eltenor.owner.module.property.activity.life.LifeActivity;
import com.eltenor.owner.module.property.activity.life.LifeDetailActivity;
import com.eltenor.owner.module.property.activity.news.NewsListActivity;
import com.eltenor.owner.module.property.activity.pl.HousePlActivity;
import com.eltenor.owner.module.property.activity.prepay.PrepayRechargeActivity;
import com.eltenor.owner.module.property.activity.recommend.RecommendListActivity;
import com.eltenor.owner.module.property.activity.workOrder.WorkOrderCommitResultActivity;
import com.eltenor.owner.module.property.activity.workOrder.WorkOrderEditMainActivity;
import com.eltenor.owner.module.querycar.BleNaviActivity;
import com.eltenor.owner.module.querycar.ChoiceParkingActivity;
import com.eltenor.owner.module.querycar.FindCarActivity;
import com.eltenor.owner.module.stairs.InstructionsActivity;
import com.eltenor.owner.module.stairs.TakeStairsActivity;
import com.eltenor.owner.module.system.SystemSettingActivity;
import com.eltenor.owner.module.temppass.activity.TempPassEditActivity;
import com.eltenor.owner.module.temppass.activity.TempPassListActivity;
import com.eltenor.owner.module.visitor.activity.AddVisitorActivity;
import com.eltenor.owner.module.visitor.activity.VisitorEditInfoActivity;
import com.eltenor.owner.module.visitor.activity.VisitorRecordListActivity;
import com.eltenor.owner.module.visitor.activity.VisitorRecreateActivity;
import com.eltenor.owner.module.visitor.activity.VisitorReservationCheckActivity;
import com.eltenor.owner.module.visitor.activity.VisitorReservationItemDetailActivity;
import com.eltenor.owner.module.visitor.activity.VisitorReservationListActivity;
import com.eltenor.owner.module.vote.activity.VoteListActivity;
import com.eltenor.owner.module.worklist.CmpRepRecordActivity;
import com.eltenor.owner.module.worklist.JobFeeDetailsActivity;
import com.eltenor.owner.module.worklist.JobListActivity;
import com.eltenor.owner.module.worklist.WorkDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements ARouter's IRouteGroup, whose one method copies this group's routes into a map
 * supplied by the router. The class declares no fields, so any instance gives the same entries on
 * every call, and nothing here depends on how many times or in what order loadInto runs.
 */
public class ARouter$$Group$$App implements IRouteGroup {
  /**
   * Every put replaces any earlier value under the same key. Calling this twice on one map
   * therefore swaps in new RouteMeta objects with identical content instead of adding entries. A
   * null map throws NullPointerException at the first put. In a map that compares keys with
   * String.equals, as HashMap does, the lower-case path stored inside each RouteMeta is not itself
   * a key: "/app/activitymainhome" finds nothing, while "/App/ActivityMainHome" finds the main
   * screen.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes, in order, the route type, the destination class, the stored path, the
    // group, the parameter-type map, the priority and the extra flags. The values -1 and
    // -2147483648 (Integer.MIN_VALUE) match the defaults of ARouter's @Route priority and extras,
    // and every entry in this method repeats them. A null parameter map means the route declares
    // no typed parameters, so nothing is converted for it.
    atlas.put("/App/ActivityAccountCloseAccount", RouteMeta.build(RouteType.ACTIVITY, CloseAccountActivity.class, "/app/activityaccountcloseaccount", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityAccountCloseAccountConfirm", RouteMeta.build(RouteType.ACTIVITY, CloseAccountConfirmActivity.class, "/app/activityaccountcloseaccountconfirm", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityAccountCloseAccountResult", RouteMeta.build(RouteType.ACTIVITY, CloseAccountResultActivity.class, "/app/activityaccountcloseaccountresult", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityAccountModifyMobile", RouteMeta.build(RouteType.ACTIVITY, ModifyMobileEditActivity.class, "/app/activityaccountmodifymobile", "app", null, -1, -2147483648));
    // A parameter map pairs a parameter name with an ARouter TypeKind ordinal. "mobile" maps to 8,
    // STRING, so a value arriving under that name is kept as text. ARouter reads this map when a
    // route is opened from a URI and converts each named query value to the declared type before
    // it reaches the Activity. Each map is a separate anonymous HashMap subclass filled by an
    // instance initializer.
    atlas.put("/App/ActivityAccountModifyMobileConfirm", RouteMeta.build(RouteType.ACTIVITY, ModifyMobileConfirmActivity.class, "/app/activityaccountmodifymobileconfirm", "app", new HashMap<String, Integer>() {{put("mobile", 8); }}, -1, -2147483648));
    atlas.put("/App/ActivityAccountModifyPassword", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordActivity.class, "/app/activityaccountmodifypassword", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityArticleAdd2", RouteMeta.build(RouteType.ACTIVITY, Article2Activity.class, "/app/activityarticleadd2", "app", null, -1, -2147483648));
    // "id" is declared 8, a String, on this route. The routes at 150, 195, 197 and 237 declare an
    // "id" of 3, an int. The name alone does not fix the type: a caller must pass whatever the
    // route it opens declares. A value such as "42" arriving from a URI stays the string "42" here
    // and would become the int 42 on those routes.
    atlas.put("/App/ActivityArticleDetail", RouteMeta.build(RouteType.ACTIVITY, ArticleDetailActivity.class, "/app/activityarticledetail", "app", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/App/ActivityArticleList", RouteMeta.build(RouteType.ACTIVITY, ArticleListActivity.class, "/app/activityarticlelist", "app", null, -1, -2147483648));
    // "sQRCode" is declared 8, so the value passes through as text with no conversion.
    atlas.put("/App/ActivityArticleQRCode", RouteMeta.build(RouteType.ACTIVITY, QRCodeActivity.class, "/app/activityarticleqrcode", "app", new HashMap<String, Integer>() {{put("sQRCode", 8); }}, -1, -2147483648));
    atlas.put("/App/ActivityArticleVerify", RouteMeta.build(RouteType.ACTIVITY, VerifyArticleActivity.class, "/app/activityarticleverify", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityBleOpenBrake", RouteMeta.build(RouteType.ACTIVITY, OpenBrakeActivity.class, "/app/activitybleopenbrake", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityCarAdd", RouteMeta.build(RouteType.ACTIVITY, AddCarActivity.class, "/app/activitycaradd", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityCarAddPool", RouteMeta.build(RouteType.ACTIVITY, AddCarPoolActivity.class, "/app/activitycaraddpool", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityCarLike", RouteMeta.build(RouteType.ACTIVITY, LikeCarActivity.class, "/app/activitycarlike", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityCarParkList", RouteMeta.build(RouteType.ACTIVITY, CarPoolParkListActivity.class, "/app/activitycarparklist", "app", null, -1, -2147483648));
    // Both names are declared 8, so "cardPoolId" travels as a String, not a number. Because the
    // map is a HashMap, the order of the two puts has no effect on lookup.
    atlas.put("/App/ActivityCarPoolDetail", RouteMeta.build(RouteType.ACTIVITY, CarPoolDetailActivity.class, "/app/activitycarpooldetail", "app", new HashMap<String, Integer>() {{put("cpName", 8); put("cardPoolId", 8); }}, -1, -2147483648));
    atlas.put("/App/ActivityCarPoolList", RouteMeta.build(RouteType.ACTIVITY, CarPoolListActivity.class, "/app/activitycarpoollist", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityCommonAboutUs", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/app/activitycommonaboutus", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityCommonAccountSetting", RouteMeta.build(RouteType.ACTIVITY, AccountSettingActivity.class, "/app/activitycommonaccountsetting", "app", null, -1, -2147483648));
    // "id" is 3 (INT) and "title" is 8 (STRING). A URI query such as id=7&title=Gate would produce
    // the int 7 and the text "Gate".
    atlas.put("/App/ActivityCommonCheckItem", RouteMeta.build(RouteType.ACTIVITY, CheckItemActivity.class, "/app/activitycommoncheckitem", "app", new HashMap<String, Integer>() {{put("id", 3); put("title", 8); }}, -1, -2147483648));
    // "required" is 0, BOOLEAN, alongside two String entries. A URI value for it is parsed as a
    // boolean rather than kept as text, so "true" yields true.
    atlas.put("/App/ActivityCommonEdit", RouteMeta.build(RouteType.ACTIVITY, EditActivity.class, "/app/activitycommonedit", "app", new HashMap<String, Integer>() {{put("title", 8); put("content", 8); put("required", 0); }}, -1, -2147483648));
    atlas.put("/App/ActivityCommonFeedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/app/activitycommonfeedback", "app", null, -1, -2147483648));
    // "data" is 10 here, PARCELABLE, while on several other routes in this method (170, 174, 189,
    // 223) it is 9, SERIALIZABLE. An object passed under "data" to this route must therefore fit
    // the Parcelable declaration, not the Serializable one.
    atlas.put("/App/ActivityCommonFeedbackDetail", RouteMeta.build(RouteType.ACTIVITY, FeedbackDetailActivity.class, "/app/activitycommonfeedbackdetail", "app", new HashMap<String, Integer>() {{put("data", 10); }}, -1, -2147483648));
    atlas.put("/App/ActivityCommonFeedbackList", RouteMeta.build(RouteType.ACTIVITY, FeedbackRecordListActivity.class, "/app/activitycommonfeedbacklist", "app", null, -1, -2147483648));
    // Both "mode" and "id" are 3, so both are ints on this route.
    atlas.put("/App/ActivityCommonMemberEdit", RouteMeta.build(RouteType.ACTIVITY, MemberEditActivity.class, "/app/activitycommonmemberedit", "app", new HashMap<String, Integer>() {{put("mode", 3); put("id", 3); }}, -1, -2147483648));
    // Three different kinds meet on this route: "fileModel" is 0 (BOOLEAN), "position" is 3 (INT)
    // and "url" is 9 (SERIALIZABLE). The web-play route at 204 declares its "url" as 8, a String,
    // so the same name carries different types on the two screens.
    atlas.put("/App/ActivityCommonPhotoPreview", RouteMeta.build(RouteType.ACTIVITY, PhotoPreviewActivity.class, "/app/activitycommonphotopreview", "app", new HashMap<String, Integer>() {{put("fileModel", 0); put("position", 3); put("url", 9); }}, -1, -2147483648));
    atlas.put("/App/ActivityCommonSetting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/activitycommonsetting", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityCommonSystemSetting", RouteMeta.build(RouteType.ACTIVITY, SystemSettingActivity.class, "/app/activitycommonsystemsetting", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityCommonTool", RouteMeta.build(RouteType.ACTIVITY, ToolActivity.class, "/app/activitycommontool", "app", null, -1, -2147483648));
    // The key and path end in "UserInfo2" while the destination is UserInfoActivity. Callers reach
    // the screen only through the path string, so renaming the class leaves this key and every
    // caller that uses it unchanged.
    atlas.put("/App/ActivityCommonUserInfo2", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/app/activitycommonuserinfo2", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityDoorChannelFloorList", RouteMeta.build(RouteType.ACTIVITY, DoorChannelFloorListActivity.class, "/app/activitydoorchannelfloorlist", "app", null, -1, -2147483648));
    // "burId" is 8, a String, here. The routes at 179 and 219 declare it as 3, an int, so values
    // passed under that name must match the route being opened.
    atlas.put("/App/ActivityDoorChannelList", RouteMeta.build(RouteType.ACTIVITY, DoorChannelListActivity.class, "/app/activitydoorchannellist", "app", new HashMap<String, Integer>() {{put("burId", 8); }}, -1, -2147483648));
    atlas.put("/App/ActivityFaceCamera", RouteMeta.build(RouteType.ACTIVITY, PeopleFaceCameraActivity.class, "/app/activityfacecamera", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityFaceCheckCommitResult", RouteMeta.build(RouteType.ACTIVITY, FaceCheckCommitResultActivity.class, "/app/activityfacecheckcommitresult", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityFaceCheckList", RouteMeta.build(RouteType.ACTIVITY, FaceCheckListActivity.class, "/app/activityfacechecklist", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityFaceInfo", RouteMeta.build(RouteType.ACTIVITY, PeopleFaceInfoActivity.class, "/app/activityfaceinfo", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityFaceStart", RouteMeta.build(RouteType.ACTIVITY, PeopleFaceStartActivity.class, "/app/activityfacestart", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityFindCarBleNavi", RouteMeta.build(RouteType.ACTIVITY, BleNaviActivity.class, "/app/activityfindcarblenavi", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityFindCarChoiceParking", RouteMeta.build(RouteType.ACTIVITY, ChoiceParkingActivity.class, "/app/activityfindcarchoiceparking", "app", null, -1, -2147483648));
    // "data" is 9, SERIALIZABLE, so an object passed under that name has to fit the Serializable
    // declaration.
    atlas.put("/App/ActivityFindCarFind", RouteMeta.build(RouteType.ACTIVITY, FindCarActivity.class, "/app/activityfindcarfind", "app", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    // The path says "Readme" and the destination is InstructionsActivity. Key, stored path and
    // class need not share a name, and callers depend only on the key.
    atlas.put("/App/ActivityFindCarReadme", RouteMeta.build(RouteType.ACTIVITY, InstructionsActivity.class, "/app/activityfindcarreadme", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityFindCarTakeStairs", RouteMeta.build(RouteType.ACTIVITY, TakeStairsActivity.class, "/app/activityfindcartakestairs", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityHouse2AddMember", RouteMeta.build(RouteType.ACTIVITY, House2MemberAddActivity.class, "/app/activityhouse2addmember", "app", null, -1, -2147483648));
    // "data" is 9, SERIALIZABLE, the same as on the find-car route at 170.
    atlas.put("/App/ActivityHouse2AddMemberResult", RouteMeta.build(RouteType.ACTIVITY, House2MemberAddResultActivity.class, "/app/activityhouse2addmemberresult", "app", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    // "buId" and "burId" are Strings (8) and "status" is an int (3). A URI carrying status=1
    // therefore arrives as the number 1, not the text "1".
    atlas.put("/App/ActivityHouse2AddResult", RouteMeta.build(RouteType.ACTIVITY, House2AddResultActivity.class, "/app/activityhouse2addresult", "app", new HashMap<String, Integer>() {{put("buId", 8); put("burId", 8); put("status", 3); }}, -1, -2147483648));
    atlas.put("/App/ActivityHouse2Main", RouteMeta.build(RouteType.ACTIVITY, House2MainActivity.class, "/app/activityhouse2main", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityHouse2MemberSort", RouteMeta.build(RouteType.ACTIVITY, House2MemberSortActivity.class, "/app/activityhouse2membersort", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityHouse2ModifyMember", RouteMeta.build(RouteType.ACTIVITY, House2MemberModifyActivity.class, "/app/activityhouse2modifymember", "app", null, -1, -2147483648));
    // "burId" and "type" are both 3 (INT). This is one of the routes where "burId" is numeric,
    // unlike the String form at 162, 175 and 180.
    atlas.put("/App/ActivityHouse2OpenDoorRecordList", RouteMeta.build(RouteType.ACTIVITY, HouseOpenDoorRecordListActivity.class, "/app/activityhouse2opendoorrecordlist", "app", new HashMap<String, Integer>() {{put("burId", 3); put("type", 3); }}, -1, -2147483648));
    // "buId" and "burId" are both declared 8, Strings, matching the add-result route at 175.
    atlas.put("/App/ActivityHouse2RegisterMember", RouteMeta.build(RouteType.ACTIVITY, House2MemberRegisterActivity.class, "/app/activityhouse2registermember", "app", new HashMap<String, Integer>() {{put("buId", 8); put("burId", 8); }}, -1, -2147483648));
    atlas.put("/App/ActivityHouse2SetCallMember", RouteMeta.build(RouteType.ACTIVITY, HouseSetCallMemberActivity.class, "/app/activityhouse2setcallmember", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityHouseAdd", RouteMeta.build(RouteType.ACTIVITY, HouseAddActivity.class, "/app/activityhouseadd", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityHouseAddressBook", RouteMeta.build(RouteType.ACTIVITY, AddressBookActivity.class, "/app/activityhouseaddressbook", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityHouseChoiceBuilding", RouteMeta.build(RouteType.ACTIVITY, MyHouseChoiceBuildingActivity.class, "/app/activityhousechoicebuilding", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityHouseChoiceCity", RouteMeta.build(RouteType.ACTIVITY, MyHouseCitySelectorActivity.class, "/app/activityhousechoicecity", "app", null, -1, -2147483648));
    // "buId" is 8, a String.
    atlas.put("/App/ActivityHouseChoiceEntrance", RouteMeta.build(RouteType.ACTIVITY, MyHouseChoiceEntranceActivity.class, "/app/activityhousechoiceentrance", "app", new HashMap<String, Integer>() {{put("buId", 8); }}, -1, -2147483648));
    // "cityId" is 8, so it travels as text.
    atlas.put("/App/ActivityHouseChoiceResidential", RouteMeta.build(RouteType.ACTIVITY, MyHouseChoiceResidentialActivity.class, "/app/activityhousechoiceresidential", "app", new HashMap<String, Integer>() {{put("cityId", 8); }}, -1, -2147483648));
    // Both "buId" and "bueId" are 8, Strings. The two names differ by a single letter, so each map
    // key must be spelled exactly for a value to be matched to its declared type.
    atlas.put("/App/ActivityHouseChoiceRoom", RouteMeta.build(RouteType.ACTIVITY, MyHouseChoiceRoomActivity.class, "/app/activityhousechoiceroom", "app", new HashMap<String, Integer>() {{put("buId", 8); put("bueId", 8); }}, -1, -2147483648));
    // "data" is 9, SERIALIZABLE.
    atlas.put("/App/ActivityHouseCodeEdit", RouteMeta.build(RouteType.ACTIVITY, HouseCodeActivity.class, "/app/activityhousecodeedit", "app", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    // "switchEnable" is 0 (BOOLEAN) and "title" is 8 (STRING).
    atlas.put("/App/ActivityHouseSwitchCMU", RouteMeta.build(RouteType.ACTIVITY, SwitchCMUActivity.class, "/app/activityhouseswitchcmu", "app", new HashMap<String, Integer>() {{put("switchEnable", 0); put("title", 8); }}, -1, -2147483648));
    atlas.put("/App/ActivityLockCarLock", RouteMeta.build(RouteType.ACTIVITY, LockCarActivity.class, "/app/activitylockcarlock", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityMainChannelMenu", RouteMeta.build(RouteType.ACTIVITY, ChannelMenuActivity.class, "/app/activitymainchannelmenu", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityMainHome", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/activitymainhome", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityMainPrivacyPolicy", RouteMeta.build(RouteType.ACTIVITY, PrivacyPolicyActivity.class, "/app/activitymainprivacypolicy", "app", null, -1, -2147483648));
    // "id" is 3, an int, as on the other detail routes at 197 and 237.
    atlas.put("/App/ActivityMemberCheckItemDetail", RouteMeta.build(RouteType.ACTIVITY, MemberCheckItemDetailActivity.class, "/app/activitymembercheckitemdetail", "app", new HashMap<String, Integer>() {{put("id", 3); }}, -1, -2147483648));
    // "burId" is 8, a String, on this route.
    atlas.put("/App/ActivityMemberCheckList", RouteMeta.build(RouteType.ACTIVITY, MemberCheckListActivity.class, "/app/activitymemberchecklist", "app", new HashMap<String, Integer>() {{put("burId", 8); }}, -1, -2147483648));
    // "id" is 3, an int.
    atlas.put("/App/ActivityMemberRegisterItemDetail", RouteMeta.build(RouteType.ACTIVITY, MemberRegItemDetailActivity.class, "/app/activitymemberregisteritemdetail", "app", new HashMap<String, Integer>() {{put("id", 3); }}, -1, -2147483648));
    atlas.put("/App/ActivityMemberRegisterList", RouteMeta.build(RouteType.ACTIVITY, MemberRegListActivity.class, "/app/activitymemberregisterlist", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityMessageList", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/app/activitymessagelist", "app", null, -1, -2147483648));
    // "text" and "title" are both 8, so both are passed through as Strings.
    atlas.put("/App/ActivityMessageTextDetail", RouteMeta.build(RouteType.ACTIVITY, MessageTextActivity.class, "/app/activitymessagetextdetail", "app", new HashMap<String, Integer>() {{put("text", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/App/ActivityMeterFeeMain", RouteMeta.build(RouteType.ACTIVITY, MeterFeeMainActivity.class, "/app/activitymeterfeemain", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityMeterFeeRecord", RouteMeta.build(RouteType.ACTIVITY, MeterFeeRecordActivity.class, "/app/activitymeterfeerecord", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityMonitoringList", RouteMeta.build(RouteType.ACTIVITY, MonitoringListActivity.class, "/app/activitymonitoringlist", "app", null, -1, -2147483648));
    // "maxPlayTime" is 3, an int, and "url" is 8, a String. A query such as maxPlayTime=60 is
    // parsed to the int 60, while the url value stays text.
    atlas.put("/App/ActivityMonitoringWebPlay", RouteMeta.build(RouteType.ACTIVITY, MonitoringWebPlayActivity.class, "/app/activitymonitoringwebplay", "app", new HashMap<String, Integer>() {{put("maxPlayTime", 3); put("url", 8); }}, -1, -2147483648));
    atlas.put("/App/ActivityNoticeList", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/app/activitynoticelist", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityParkFeeList", RouteMeta.build(RouteType.ACTIVITY, PFRecordActivity.class, "/app/activityparkfeelist", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityParkOnlineCar", RouteMeta.build(RouteType.ACTIVITY, OnLineCarActivity.class, "/app/activityparkonlinecar", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityPatrolExamine", RouteMeta.build(RouteType.ACTIVITY, PatrolExamineActivity.class, "/app/activitypatrolexamine", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityPatrolPointDetail", RouteMeta.build(RouteType.ACTIVITY, PatrolPointDetailActivity.class, "/app/activitypatrolpointdetail", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityPropertyContact", RouteMeta.build(RouteType.ACTIVITY, PropertyContactActivity.class, "/app/activitypropertycontact", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityPropertyContactList", RouteMeta.build(RouteType.ACTIVITY, ContactListActivity.class, "/app/activitypropertycontactlist", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityPropertyEventList", RouteMeta.build(RouteType.ACTIVITY, EventListActivity.class, "/app/activitypropertyeventlist", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityPropertyFeeBillDetail", RouteMeta.build(RouteType.ACTIVITY, PropFeeBillDetailActivity.class, "/app/activitypropertyfeebilldetail", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityPropertyFeeBillHistoryList", RouteMeta.build(RouteType.ACTIVITY, PropFeeBillHistoryActivity.class, "/app/activitypropertyfeebillhistorylist", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityPropertyFeeBillHistoryOnlinePay", RouteMeta.build(RouteType.ACTIVITY, PropFeeBillOnlinePayActivity.class, "/app/activitypropertyfeebillhistoryonlinepay", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityPropertyFeeBillHistoryUnPaid", RouteMeta.build(RouteType.ACTIVITY, PropFeeBillUnPaidActivity.class, "/app/activitypropertyfeebillhistoryunpaid", "app", null, -1, -2147483648));
    // The key ends in "FeeFee" and points to PropFee3Activity. The path, not the class name, is
    // the contract with callers.
    atlas.put("/App/ActivityPropertyFeeFee", RouteMeta.build(RouteType.ACTIVITY, PropFee3Activity.class, "/app/activitypropertyfeefee", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityPropertyFeeRecharge", RouteMeta.build(RouteType.ACTIVITY, PrepayRechargeActivity.class, "/app/activitypropertyfeerecharge", "app", null, -1, -2147483648));
    // "burId" is 3 (INT) and "houseInfo" is 8 (STRING).
    atlas.put("/App/ActivityPropertyFeeRecord", RouteMeta.build(RouteType.ACTIVITY, PropFee3RecordActivity.class, "/app/activitypropertyfeerecord", "app", new HashMap<String, Integer>() {{put("burId", 3); put("houseInfo", 8); }}, -1, -2147483648));
    atlas.put("/App/ActivityPropertyHonorList", RouteMeta.build(RouteType.ACTIVITY, HonorListActivity.class, "/app/activitypropertyhonorlist", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityPropertyHouseBcList", RouteMeta.build(RouteType.ACTIVITY, HouseBcActivity.class, "/app/activitypropertyhousebclist", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityPropertyHousePlList", RouteMeta.build(RouteType.ACTIVITY, HousePlActivity.class, "/app/activitypropertyhousepllist", "app", null, -1, -2147483648));
    // "data" is 9, SERIALIZABLE, the same declaration as the detail route on the next line.
    atlas.put("/App/ActivityPropertyLife", RouteMeta.build(RouteType.ACTIVITY, LifeActivity.class, "/app/activitypropertylife", "app", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    atlas.put("/App/ActivityPropertyLifeDetail", RouteMeta.build(RouteType.ACTIVITY, LifeDetailActivity.class, "/app/activitypropertylifedetail", "app", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    atlas.put("/App/ActivityPropertyNewsList", RouteMeta.build(RouteType.ACTIVITY, NewsListActivity.class, "/app/activitypropertynewslist", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityPropertyRecommendList", RouteMeta.build(RouteType.ACTIVITY, RecommendListActivity.class, "/app/activitypropertyrecommendlist", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityRemoteDoorOpenDoorRecordList", RouteMeta.build(RouteType.ACTIVITY, OpenDoorRecordListActivity.class, "/app/activityremotedooropendoorrecordlist", "app", new HashMap<String, Integer>() {{put("title", 8); }}, -1, -2147483648));
    atlas.put("/App/ActivityRemoteDoorRemoteOpenDoor", RouteMeta.build(RouteType.ACTIVITY, RemoteOpenDoorActivity.class, "/app/activityremotedoorremoteopendoor", "app", null, -1, -2147483648));
    // "data" is 10, PARCELABLE, as on the feedback-detail route at 153.
    atlas.put("/App/ActivityRemoteDoorRemoteOpenDoorSetting", RouteMeta.build(RouteType.ACTIVITY, RemoteOpenDoorSettingActivity.class, "/app/activityremotedoorremoteopendoorsetting", "app", new HashMap<String, Integer>() {{put("data", 10); }}, -1, -2147483648));
    // The four parameters mix types: "burId", "houseInfo" and "peopleName" are 8 (STRING), and
    // "peopleId" is 3 (INT).
    atlas.put("/App/ActivityTempPassEdit", RouteMeta.build(RouteType.ACTIVITY, TempPassEditActivity.class, "/app/activitytemppassedit", "app", new HashMap<String, Integer>() {{put("burId", 8); put("peopleId", 3); put("houseInfo", 8); put("peopleName", 8); }}, -1, -2147483648));
    // "punitId" is 4, LONG, the only long parameter declared in this method. A URI value for it is
    // parsed as a long, so a number above Integer.MAX_VALUE, such as 3000000000, is still
    // accepted. "peopleId" stays 3 (INT) and "burId" stays 8 (STRING).
    atlas.put("/App/ActivityTempPassList", RouteMeta.build(RouteType.ACTIVITY, TempPassListActivity.class, "/app/activitytemppasslist", "app", new HashMap<String, Integer>() {{put("burId", 8); put("peopleId", 3); put("punitId", 4); }}, -1, -2147483648));
    atlas.put("/App/ActivityVisitorAdd", RouteMeta.build(RouteType.ACTIVITY, AddVisitorActivity.class, "/app/activityvisitoradd", "app", null, -1, -2147483648));
    // "visitorInfo" is 9 (SERIALIZABLE), and "showOutConfirm" and "openCarAuth" are both 0
    // (BOOLEAN).
    atlas.put("/App/ActivityVisitorEditInfo", RouteMeta.build(RouteType.ACTIVITY, VisitorEditInfoActivity.class, "/app/activityvisitoreditinfo", "app", new HashMap<String, Integer>() {{put("visitorInfo", 9); put("showOutConfirm", 0); put("openCarAuth", 0); }}, -1, -2147483648));
    atlas.put("/App/ActivityVisitorRecordList", RouteMeta.build(RouteType.ACTIVITY, VisitorRecordListActivity.class, "/app/activityvisitorrecordlist", "app", null, -1, -2147483648));
    // "buId" and "burId" are Strings (8), and "data" is 9, SERIALIZABLE.
    atlas.put("/App/ActivityVisitorRecreate", RouteMeta.build(RouteType.ACTIVITY, VisitorRecreateActivity.class, "/app/activityvisitorrecreate", "app", new HashMap<String, Integer>() {{put("buId", 8); put("burId", 8); put("data", 9); }}, -1, -2147483648));
    // "burId" is 8 (STRING) and "data" is 9 (SERIALIZABLE).
    atlas.put("/App/ActivityVisitorReservationCheck", RouteMeta.build(RouteType.ACTIVITY, VisitorReservationCheckActivity.class, "/app/activityvisitorreservationcheck", "app", new HashMap<String, Integer>() {{put("burId", 8); put("data", 9); }}, -1, -2147483648));
    // "id" is 3, an int.
    atlas.put("/App/ActivityVisitorReservationItemDetail", RouteMeta.build(RouteType.ACTIVITY, VisitorReservationItemDetailActivity.class, "/app/activityvisitorreservationitemdetail", "app", new HashMap<String, Integer>() {{put("id", 3); }}, -1, -2147483648));
    atlas.put("/App/ActivityVisitorReservationList", RouteMeta.build(RouteType.ACTIVITY, VisitorReservationListActivity.class, "/app/activityvisitorreservationlist", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityVoteList", RouteMeta.build(RouteType.ACTIVITY, VoteListActivity.class, "/app/activityvotelist", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityWorkOrderCommitResult", RouteMeta.build(RouteType.ACTIVITY, WorkOrderCommitResultActivity.class, "/app/activityworkordercommitresult", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityWorkOrderEdit", RouteMeta.build(RouteType.ACTIVITY, WorkOrderEditMainActivity.class, "/app/activityworkorderedit", "app", null, -1, -2147483648));
    // "jobId" is 8, so it is passed as a String.
    atlas.put("/App/ActivityWorkOrderFeeDetail", RouteMeta.build(RouteType.ACTIVITY, JobFeeDetailsActivity.class, "/app/activityworkorderfeedetail", "app", new HashMap<String, Integer>() {{put("jobId", 8); }}, -1, -2147483648));
    atlas.put("/App/ActivityWorkOrderJobDetail", RouteMeta.build(RouteType.ACTIVITY, WorkDetailActivity.class, "/app/activityworkorderjobdetail", "app", null, -1, -2147483648));
    atlas.put("/App/ActivityWorkOrderJobList", RouteMeta.build(RouteType.ACTIVITY, JobListActivity.class, "/app/activityworkorderjoblist", "app", null, -1, -2147483648));
    // The path says "WorkOrderList" while the destination is CmpRepRecordActivity. As with the
    // other entries, the key is what callers use, so the class can change without touching them.
    atlas.put("/App/ActivityWorkOrderList", RouteMeta.build(RouteType.ACTIVITY, CmpRepRecordActivity.class, "/app/activityworkorderlist", "app", null, -1, -2147483648));
  }
}
