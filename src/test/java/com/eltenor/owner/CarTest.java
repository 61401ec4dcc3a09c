package com.eltenor.owner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My cars from Mine, add by plate (the app's and the server's plate rules), delete. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class CarTest {

    private static final String[] CELLS = {"edit_province", "edit_1", "edit_2", "edit_3", "edit_4", "edit_5", "edit_6", "edit_7"};

    /** Types a plate into the add screen's cells, one character each, province first. */
    static AppDriver typePlate(AppDriver app, String plate) {
        for (int i = 0; i < CELLS.length; i++) {
            EditText cell = app.top().findViewById(app.top().getResources().getIdentifier(CELLS[i], "id", app.top().getPackageName()));
            cell.setText(i < plate.length() ? String.valueOf(plate.charAt(i)) : "");
        }
        return app;
    }

    /** Adds a car from Mine, 车辆管理 (back on Mine afterwards). */
    static AppDriver addCar(AppDriver app, String plate) {
        app.click("我的").click("车辆管理").click("@add_car_bt");
        return typePlate(app, plate).click("@bt_commit").back().back();
    }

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

    @Test
    public void addsAndDeletesACar() {
        AppDriver app = VisitorInviteTest.home("13800000001").click("我的").click("车辆管理").click("@add_car_bt");
        // The province picker sets the plate's province.
        app.click("@select_province");
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "京").performClick();
        app.settle();
        assertEquals("京", ((TextView) app.find("@select_province")).getText().toString());

        // Too short for the app; a letter no plate has for the server; then a good one.
        typePlate(app, "粤B123").click("@bt_commit");
        assertEquals("车牌号格式错误", app.tips.get(app.tips.size() - 1));
        typePlate(app, "粤I12345").click("@bt_commit");
        assertEquals("车牌号格式不正确", app.tips.get(app.tips.size() - 1));
        typePlate(app, "粤B12345").click("@bt_commit");
        assertEquals("添加成功", app.tips.get(app.tips.size() - 1));
        assertTrue(AppDriver.serverLog().contains("CAR added ruid=10001 plate=粤B12345"));
        typePlate(app, "粤B12345").click("@bt_commit");
        assertEquals("该车辆已添加", app.tips.get(app.tips.size() - 1));

        app.back();
        assertEquals("1/5", app.textIn("@public_title_bar").split("\n")[1]);
        assertTrue(app.screenText().contains("粤B12345"));
        app.click("@delete_car").click("确定");
        assertTrue(AppDriver.serverLog().contains("CAR deleted ruid=10001 plate=粤B12345"));
        assertTrue(app.describe(), !app.screenText().contains("粤B12345"));
    }
}
