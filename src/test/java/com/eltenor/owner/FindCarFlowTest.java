package com.eltenor.owner;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.module.querycar.FindCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** G6 find my car, opened by its route: pick a car park by region and name, search a plate, see where it is. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class FindCarFlowTest {

    private static View text(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row that shows the text, in the last dialog shown or else on the screen. */
    private static void tapRow(AppDriver app, String text, boolean inDialog) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = inDialog ? text(dialog.getWindow().getDecorView(), text) : app.find(text);
        if (v == null) throw new AssertionError("nothing shows " + text + " on " + app.describe());
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        app.settle();
    }

    @Test
    public void findsACarInAPickedCarPark() {
        AppDriver app = VisitorInviteTest.home("13800000001");
        ARouter.getInstance().build("/App/ActivityFindCarChoiceParking").navigation(app.top());
        app.settle();
        app.click("@province_layout");
        tapRow(app, "广东省", true);
        app.click("@city_layout");
        tapRow(app, "深圳市", true);
        app.click("@area_layout");
        tapRow(app, "南山区", true);
        app.type("@parking_name_et", "枫林").click("@seach_parking_tv");
        assertTrue(app.describe(), app.screenText().endsWith("广东省\n枫林\n枫林苑停车场\n深圳市南山区枫林路1号\n"));
        tapRow(app, "枫林苑停车场", false);
        assertEquals(FindCarActivity.class, app.top().getClass());
        for (int i = 0; i < 5; i++) app.click("@num6");
        app.click("@find_car_but");
        assertTrue(AppDriver.serverLog().contains("FINDCAR punitId=1001 plate=66666 found=1"));
        // The car's place: floor and area of the car park.
        assertEquals("枫林苑停车场\n粤B66666\nB1层 A区\n", app.textIn("@find_car_rv"));
    }

}
