package com.eltenor.owner;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.module.querycar.BleMapView;
import com.eltenor.owner.module.querycar.BleNaviActivity;
import com.eltenor.owner.module.querycar.FindCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Find my car, opened by its route: pick a car park by region and name, search a plate, see where it is, then
 * navigate there by the car park's beacons and map.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // A car park with no guide says so in place of the plate's keyboard.
        app.click("@area_layout");
        tapRow(app, "宝安区", true);
        app.type("@parking_name_et", "滨江").click("@seach_parking_tv");
        tapRow(app, "滨江花园停车场", false);
        assertTrue(app.describe(), app.screenText().contains("该停车场暂未开通寻车服务"));
        app.back().click("@area_layout");
        tapRow(app, "南山区", true);
        app.type("@parking_name_et", "枫林").click("@seach_parking_tv");
        assertTrue(app.describe(), app.screenText().endsWith("广东省\n枫林\n枫林苑停车场\n深圳市南山区枫林路1号\n"));
        tapRow(app, "枫林苑停车场", false);
        assertEquals(FindCarActivity.class, app.top().getClass());
        for (int i = 0; i < 5; i++) app.click("@num6");
        app.click("@find_car_but");
        assertTrue(AppDriver.serverLog().contains("FINDCAR punitId=1001 plate=66666 found=1"));
        // The car's place: space, floor and area of the car park.
        assertEquals("023\n粤B66666\nB1层 A区\n", app.textIn("@find_car_rv"));

        // Location is allowed and GPS on, Bluetooth off; the lot's beacons are around, the nearest at (15,35).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.top().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        new Beacons("TBLE-04").add("C4:7F:51:00:20:03", -52).add("C4:7F:51:00:20:01", -75).add("C4:7F:51:00:20:02", -88).inRange();
        app.click("023");
        // The permission window: its button turns Bluetooth on; closed, the car tapped again goes on.
        Dialog asked = ShadowDialog.getLatestDialog();
        text(asked.getWindow().getDecorView(), "去授权").performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        asked.findViewById(R.id.iv_close).performClick();
        app.click("023");
        assertEquals(BleNaviActivity.class, app.top().getClass());
        BleMapView map = (BleMapView) app.find("@blemapview");
        for (int i = 0; i < 50 && (map == null || map.getMarkers().isEmpty()); i++) {
            app.settle();
            map = (BleMapView) app.find("@blemapview");
        }
        assertEquals("蓝牙导航\n重新定位\n1.泊车位置：B1层A区023号  粤B66666附近\nB1\n", app.screenText());
        // The position the nearest beacon gives: the marker (icon nudged by 2, 20 pixels) on the 360 x 180 map.
        assertEquals(17f, map.getMarkers().get(0).getX() * 360, 0.01f);
        assertEquals(55f, map.getMarkers().get(0).getY() * 180, 0.01f);
        // The A* path drawn in blue: round the wall at column 5 through the one gap at (5,5), not through the wall.
        map.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY));
        map.layout(0, 0, 360, 180);
        Bitmap shown = Bitmap.createBitmap(360, 180, Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(shown));
        assertEquals(Color.BLUE, shown.getPixel(55, 55));
        assertTrue(shown.getPixel(55, 25) != Color.BLUE);
        assertTrue(AppDriver.serverLog().toString(), AppDriver.serverLog().stream().anyMatch(l -> l.contains("getDeviceListByPunit") && l.endsWith("-> 0")));
    }

}
