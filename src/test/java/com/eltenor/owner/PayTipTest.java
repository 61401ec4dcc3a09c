package com.eltenor.owner;

import com.eltenor.owner.bean.property.PunitFee;
import com.eltenor.owner.module.pay.propfee.activity.PropFee3Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Arrears the server reports are listed in a reminder; tapping the property fee opens the fee screen's route. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class PayTipTest {

    @Test
    public void remindsOfArrearsAndOpensTheFee() {
        AppDriver app = AppDriver.loggedIn("13800000001");
        assertTrue(app.screenText().contains("缴费提醒\n枫林苑\n¥80.00\n枫林苑\n¥825.60\n"));

        app.click("¥825.60");
        assertEquals(PropFee3Activity.class, app.top().getClass()); // route /App/ActivityPropertyFeeFee
        PunitFee fee = (PunitFee) app.top().getIntent().getSerializableExtra("punitFee");
        assertEquals(1001L, (long) fee.getPunitId());
        assertEquals("825.60", fee.getMoney());
    }
}
