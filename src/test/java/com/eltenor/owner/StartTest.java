/*
 * Launches with only the consent flag stored and checks where the launcher lands. LoginActivity
 * must be in front, carrying the route to open after login, and no WelcomeActivity may remain
 * among the tracked activities.
 */
package com.eltenor.owner;

import android.app.Activity;

import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.module.init.activity.WelcomeActivity;
import com.eltenor.owner.platform.user.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** With consent stored and no login token, the launcher routes to login and finishes. */
@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void consentStoredWithoutTokenGoesStraightToLogin() {
        MediaUtils.getDefault().putBoolean("agreedPrivacyPolicy", true);
        AppDriver app = AppDriver.launch();

        assertEquals(LoginActivity.class, app.top().getClass());
        assertEquals("/App/ActivityMainHome", app.top().getIntent().getStringExtra("loginSuccessToPageRoute"));
        // Every tracked activity is checked, so a welcome screen left open behind login fails the
        // test.
        for (Activity a : app.activities()) assertFalse(a instanceof WelcomeActivity);
    }
}
