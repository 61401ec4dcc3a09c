/*
 * Opens the satisfaction survey from the community tab, taps the fourth star of the rating bar and
 * submits, then checks the server log. It then switches community and expects the no-survey tip.
 */
package com.eltenor.owner;

import android.view.View;
import android.view.ViewGroup;

import com.eltenor.owner.view.CustomRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The survey the server published is answered and stored there; a community without one says so. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class SurveyTest {

    @Test
    public void answersTheSurveyOrSaysNoneIsPublished() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close").click("社区").click("物业服务评价");
        assertTrue(app.screenText().contains("2026年第一季度物业服务满意度调查\n您对本季度的物业服务是否满意？\n"));
        ((ViewGroup) ratingBar(app.top().getWindow().getDecorView())).getChildAt(3).performClick();
        app.click("提交");
        // Tapping child index 3 gives level=4; content is empty because no text was typed.
        assertTrue(AppDriver.serverLog().stream().anyMatch(line -> line.matches("SURVEY ruid=\\d+ fbId=31 level=4 content=")));
        // Once submitted, the 提交 button is no longer found.
        assertNull(app.find("提交"));

        app.click("首页").click("@ll_current_punit").click("滨江花园");
        app.reopenTop().click("社区").click("物业服务评价"); // Home is back in front: its dialogs show there
        assertTrue(app.describe() + app.tips, app.tips.contains("暂未发布满意度调查"));
    }

    /**
     * Depth-first search from v: returns v if it is a CustomRatingBar, otherwise the first match
     * among its children in order. It returns null when there is none; a view that is not a
     * ViewGroup ends the loop at once.
     */
    private static View ratingBar(View v) {
        if (v instanceof CustomRatingBar) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = ratingBar(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
