package com.eltenor.owner;

import com.eltenor.owner.module.article.ArticleDetailActivity;
import com.eltenor.owner.module.article.ArticleListActivity;
import com.eltenor.owner.module.article.QRCodeActivity;
import com.eltenor.owner.module.article.VerifyArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Release records (Mine → "放行记录"): detail, the owner's check with a note, the release QR; applying by route. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ItemReleaseTest {

    @Test
    public void ownerPassesARequestAndGetsTheQr() {
        AppDriver app = AppDriver.loggedIn("13800000001").click("@iv_close").click("我的").click("放行记录");
        assertEquals(ArticleListActivity.class, app.top().getClass());
        assertTrue(app.screenText(), app.screenText().contains("张三\n1栋1单元101\n查看详情\n待审核\n枫林苑\n"));

        app.click("查看详情");
        assertEquals(ArticleDetailActivity.class, app.top().getClass());
        assertTrue(app.screenText(), app.screenText().contains("沙发\n1\n纸箱\n3\n"));

        app.back().click("审核");
        assertEquals(VerifyArticleActivity.class, app.top().getClass());
        // It starts at pass: 通过 drawn chosen (white text), 不通过 not (black text).
        assertEquals(android.graphics.Color.WHITE, ((android.widget.TextView) app.find("@bt_pass")).getCurrentTextColor());
        assertEquals(android.graphics.Color.BLACK, ((android.widget.TextView) app.find("@bt_donotpass")).getCurrentTextColor());
        app.click("通过").type("@et_desc", "可以放行").click("提交");
        assertTrue(AppDriver.serverLog().contains("RELEASE checked id=9001 result=1 note=可以放行"));

        for (int i = 0; i < 3 && !(app.top() instanceof ArticleListActivity); i++) app.back();
        app.reopenTop();
        assertTrue(app.screenText(), app.screenText().contains("审核通过\n"));
        app.click("查看详情"); // the reviewed request's detail shows its review step and note
        assertTrue(app.screenText(), app.screenText().contains("户主审核通过\n可以放行\n"));
        app.back();
        app.click("放行码");
        assertEquals(QRCodeActivity.class, app.top().getClass());
        assertNotNull(app.top().getIntent().getStringExtra("sQRCode"));

        // Apply, by its route: the date from the picker, the house the form picked, one item.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/App/ActivityArticleAdd2").navigation(app.top());
        app.settle().click("@time_layout").click("确定");
        app.find("@et_content").requestFocus(); // the row keeps what is typed while its field has focus
        app.type("@et_content", "书桌");
        app.find("@et_count").requestFocus(); // a count out of range turns back to the last good one
        app.type("@et_count", "0");
        assertEquals("1", ((android.widget.EditText) app.find("@et_count")).getText().toString());
        app.click("提交");
        assertTrue(app.tips.toString(), AppDriver.serverLog().stream().anyMatch(l -> l.matches("RELEASE added id=\\d+ ruid=\\d+ burId=110101 items=.*书桌.* pics=0")));
        assertTrue(app.tips.toString(), app.tips.contains("提交成功"));
        assertEquals(ArticleListActivity.class, app.top().getClass());
    }
}
