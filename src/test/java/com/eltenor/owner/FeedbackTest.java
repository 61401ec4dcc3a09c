/*
 * Drives feedback as a logged-in user: picks the type, types the text, attaches one album photo
 * and submits. It then checks the server's log line, the tip and the return to MainActivity. Last,
 * it opens the records list and one record's detail to see the same values.
 */
package com.eltenor.owner;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App feedback from Mine's help grid: type, text, a photo picked through the album; then the records list and a record's detail. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class FeedbackTest {

    @Test
    public void sendsFeedbackAndShowsTheRecords() throws Exception {
        AppDriver app = MineFlows.home("13800000061").click("我的").click("意见反馈");
        app.click("物业服务").type("@et_content", "电梯按钮失灵");
        // Storage and camera permissions are granted before the picture slot is tapped, so no
        // permission request stands between the tap and the album pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        app.clickIn("@rvPicture", "@fiv");
        HouseKit.pickPhoto(app, 64, 48);
        app.click("提交");
        // The pattern ties busiType=1 to the 物业服务 choice, pictures=1 to the single photo and
        // voice=false to no recording; the trailing .* allows further fields.
        assertTrue(MineFlows.logged("FEEDBACK ruid=\\d+ busiType=1 content=电梯按钮失灵 pictures=1 voice=false .*"));
        assertTrue(app.tips.contains("提交成功，感谢您的反馈"));
        assertEquals("MainActivity", app.top().getClass().getSimpleName());

        app.click("意见反馈").click("反馈记录");
        assertEquals("FeedbackRecordListActivity", app.top().getClass().getSimpleName());
        assertTrue(app.screenText(), app.screenText().contains("物业服务反馈\n"));
        assertTrue(app.screenText().contains("电梯按钮失灵\n未回复\n"));
        app.click("电梯按钮失灵");
        assertEquals("FeedbackDetailActivity", app.top().getClass().getSimpleName());
        assertTrue(app.screenText(), app.screenText().contains("反馈类型\n物业服务反馈\n"));
        assertTrue(app.screenText().contains("反馈内容\n电梯按钮失灵\n附件\n"));
        // One attachment row matches the one photo picked above.
        assertEquals(1, ((android.view.ViewGroup) app.find("@rvAttach")).getChildCount());
    }
}
