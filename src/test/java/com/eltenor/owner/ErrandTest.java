package com.eltenor.owner;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ErrandTest {

    @Test
    public void walk() throws Exception {
        AppDriver app = ContentDriver.loggedIn("13800000001");
        ARouter.getInstance().build("/Dtd/ActivityMain").navigation(app.top());
        app.settle();
        System.out.println("DBG main " + app.describe());
        app.click("@ll_express");
        System.out.println("DBG express " + app.describe());
        try {
            app.click("@tv_submit");
            System.out.println("DBG tips " + app.tips);
            app.click("@ll_receive_address");
            System.out.println("DBG house " + app.describe());
            app.click("示例市滨江区江滨路88号");
            System.out.println("DBG house2 " + app.describe());
            app.click("@ll_site_address");
            System.out.println("DBG site " + app.describe());
            app.click("@tv_add");
            System.out.println("DBG site2 " + app.describe());
        } catch (Throwable t) { t.printStackTrace(System.out); }
        while (!(app.top() instanceof com.eltenor.owner.bundle.dtd.ui.activity.DtdMainActivity)) app.back();
        app.back();
        ARouter.getInstance().build("/Dtd/ActivityRecord").navigation(app.top());
        app.settle();
        System.out.println("DBG record " + app.describe());
        System.out.println("DBG log " + AppDriver.serverLog().subList(AppDriver.serverLog().size() - 12, AppDriver.serverLog().size()));
    }
}
