/*
 * Exercises the property-contact flows in one signed-in session: the contact list and dialling a
 * row through a confirm dialog, then the contact screen opened by route with its team tab, web
 * about page and feedback shortcut. Each step starts from the screen the previous one left, so the
 * order matters.
 */
package com.eltenor.owner;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.eltenor.owner.module.property.activity.contact.ContactListActivity;
import com.eltenor.owner.module.property.activity.contact.PropertyContactActivity;
import com.eltenor.owner.platform.web.ex.WebViewExActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Contact the property office: housekeepers and contacts, dialling, the service teams, the about pages, the feedback shortcut. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ContactTest {

    @Test
    public void listsDialsAndOpensTheAboutPage() {
        // Signs in, closes Home's tip and opens the contact list from its 联系物业 entry.
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close").click("联系物业");
        assertEquals(ContactListActivity.class, app.top().getClass());
        // screenText joins the visible texts with newlines, so this checks three name-and-number
        // pairs in order; passing the text as the message prints the whole screen on failure.
        assertTrue(app.screenText(), app.screenText().contains("王敏\n13900001001\n物业服务中心\n0571-86000001\n24小时值班室\n0571-86000002\n"));

        app.click("@call_image"); // the last row's phone icon
        assertTrue(app.screenText().contains("联系物业\n24小时值班室（0571-86000002）\n呼叫\n取消\n"));
        app.click("呼叫");
        // The dial intent is taken as the last one handed out, after the dialog's 呼叫 was tapped.
        Intent dial = app.handedOver.get(app.handedOver.size() - 1);
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in and does not
        // place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-86000002", dial.getDataString());

        // The Home "物业" contact screen: tabs, the service teams and the about page from the server, the feedback shortcut.
        app.back();
        // Opened by route from the top activity, not by a tap, then settled before checking.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/App/ActivityPropertyContact").navigation(app.top());
        app.settle();
        assertEquals(PropertyContactActivity.class, app.top().getClass());
        assertTrue(app.screenText().startsWith("客服电话\n服务团队\n项目介绍\n物业介绍\n王敏\n"));
        ((View) app.find("服务团队").getParent()).performClick();
        app.settle();
        assertTrue(app.screenText(), app.screenText().contains("王敏\n管家\n李强\n维修师傅\n"));
        View tab = (View) app.find("物业介绍").getParent();
        // Only a lone ACTION_UP at (1,1) goes to the tab's container; that is enough to open the
        // web screen.
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        app.settle();
        assertEquals(WebViewExActivity.class, app.top().getClass());
        // The about page is passed as the url extra; only its path suffix is checked.
        assertTrue(app.top().getIntent().getStringExtra("url").endsWith("/web/page/company"));
        app.back().click("意见反馈");
        // LogisticsCenter.completion resolves the route's destination class, so the test compares
        // against it without importing the feedback screen.
        com.alibaba.android.arouter.facade.Postcard feedback = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/App/ActivityCommonFeedback");
        com.alibaba.android.arouter.core.LogisticsCenter.completion(feedback);
        assertEquals(feedback.getDestination(), app.top().getClass());
    }
}
