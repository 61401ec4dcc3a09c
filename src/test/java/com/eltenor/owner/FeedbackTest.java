package com.eltenor.owner;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.eltenor.owner.base.architecture.widget.AdapterResultCallback;
import com.eltenor.owner.module.mine.activity.FeedbackActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** M7: app feedback from Mine's help grid: type, text, a photo; then the records list and a record's detail. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class FeedbackTest {

    /** A photo the user "picked": the album's answer handed to the screen's photo grid. */
    private static void pickPhoto(AppDriver app) throws Exception {
        File file = new File(app.top().getCacheDir(), "door.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(app.top(), file.getAbsolutePath());
        java.lang.reflect.Field f = FeedbackActivity.class.getDeclaredField("photoAdapter");
        f.setAccessible(true);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        new AdapterResultCallback((com.eltenor.owner.base.architecture.widget.AppPicturePhotoAdapter) f.get(app.top()), null).onResult(picked);
        app.settle();
    }

    @Test
    public void sendsFeedbackAndShowsTheRecords() throws Exception {
        AppDriver app = MineFlows.home("13800000061").click("我的").click("意见反馈");
        app.click("物业服务").type("@et_content", "电梯按钮失灵");
        pickPhoto(app);
        app.click("提交");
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
        assertEquals(1, ((android.view.ViewGroup) app.find("@rvAttach")).getChildCount());
    }
}
