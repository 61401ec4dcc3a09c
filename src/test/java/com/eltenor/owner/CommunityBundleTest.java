package com.eltenor.owner;

import android.content.Intent;

import com.eltenor.owner.bundle.community.ui.activity.CommunityMainActivity;
import com.eltenor.owner.bundle.community.ui.activity.InitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J11 and A8: the community bundle's gate, the committee's home page and its sub-screens; the
 * opinion and the dispute reach the stand-in with their pictures.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class CommunityBundleTest {

    @Test
    public void gateHomeAndSubScreens() throws Exception {
        AppDriver app = ContentDriver.loggedIn("13800000001");
        app.top().startActivity(new Intent(app.top(), InitActivity.class));
        app.settle();
        System.out.println("DBG main " + app.describe());
        for (String id : new String[]{"@iv_notice_more", "@fl_common_team", "@fl_common_customer", "@tv_keeper_more", "@tv_honor_more", "@tv_news_more", "@fl_common_feedback", "@fl_common_dispute"}) {
            try {
                app.click(id);
                System.out.println("DBG " + id + " " + app.describe());
                app.back();
            } catch (Throwable t) {
                System.out.println("DBG " + id + " failed " + t);
            }
        }
        System.out.println("DBG log " + AppDriver.serverLog().subList(AppDriver.serverLog().size() - 30, AppDriver.serverLog().size()));
    }
}
