/*
 * Logs in, dismisses the home dialog and opens the Mine tab, then checks the user card and the
 * text of the three menu grids. Each label in ENTRIES is clicked in turn, and the screen that
 * opens is compared with the class ARouter's route table gives for that label's path.
 */
package com.eltenor.owner;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The Mine tab shows the user and community, and each entry of its three grids opens its route. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class MineTabTest {

    /**
     * Each pair is a label the Mine tab shows and the route path that label must open; a label
     * missing from the screen makes the click fail.
     */
    private static final String[][] ENTRIES = {
            {"成员管理", "/App/ActivityHouse2Main"}, {"车辆管理", "/App/ActivityCarLike"},
            {"访客预约", "/App/ActivityVisitorReservationList"}, {"申请记录", "/App/ActivityMemberRegisterList"},
            {"放行记录", "/App/ActivityArticleList"}, {"访客记录", "/App/ActivityVisitorRecordList"},
            {"报修记录", "/App/ActivityWorkOrderList"}, {"物业费记录", "/App/ActivityPropertyFeeBillHistoryList"},
            {"停车缴费记录", "/App/ActivityParkFeeList"}, {"人脸录入", "/App/ActivityFaceCheckList"},
            {"意见反馈", "/App/ActivityCommonFeedback"}, {"设置", "/App/ActivityCommonSetting"},
            {"通知设置", "/Setting/ActivityAppNotification"}};

    @Test
    public void showsTheUserAndOpensEachEntry() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close").click("我的");
        assertEquals("请完善信息\n枫林苑\n", app.textIn("@ll_user_info"));
        assertEquals("成员管理\n车辆管理\n访客预约\n订单记录\n", app.textIn("@rv_service_menu"));
        assertEquals("申请记录\n放行记录\n访客记录\n报修记录\n物业费记录\n停车缴费记录\n人脸录入\n", app.textIn("@rv_record_menu"));
        assertEquals("意见反馈\n设置\n通知设置\n", app.textIn("@rv_help_menu"));

        for (String[] entry : ENTRIES) {
            // build only creates the Postcard, and completion fills in its destination class from
            // the route table without starting anything, so the expected class is known before the
            // click.
            Postcard route = ARouter.getInstance().build(entry[1]);
            LogisticsCenter.completion(route);
            app.click(entry[0]);
            // The label is the failure message, which names the entry whose route opened a
            // different screen.
            assertEquals(entry[0], route.getDestination(), app.top().getClass());
            // Going back returns to the Mine tab, so the next label is found on the same screen.
            app.back();
        }
    }
}
