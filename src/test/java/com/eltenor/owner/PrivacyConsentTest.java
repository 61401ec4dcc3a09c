/*
 * Launches the app twice on a fresh install. Disagreeing must finish every activity, kill the
 * process and leave agreedPrivacyPolicy false. Agreeing must store the flag and leave
 * LoginActivity as the only activity.
 */
package com.eltenor.owner;

import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.module.privacy.activity.PrivacyPolicyActivity;
import com.eltenor.owner.platform.user.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** On a fresh install the privacy page comes first; disagree closes the app, agree goes on. */
@RunWith(AppTestRunner.class)
public class PrivacyConsentTest {

    @Test
    public void disagreeClosesTheAppAndAgreeStoresConsentAndGoesOnToLogin() {
        AppDriver app = AppDriver.launch();
        assertEquals(PrivacyPolicyActivity.class, app.top().getClass());

        app.click("不同意");
        assertTrue(app.activities().isEmpty());
        // ShadowProcess records the kill instead of ending the JVM, so the test goes on.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertFalse(MediaUtils.getInstance().getBoolean("agreedPrivacyPolicy", false));

        // The page shows again because disagreeing stored no consent.
        app = AppDriver.launch();
        assertEquals(PrivacyPolicyActivity.class, app.top().getClass());
        app.click("同意");

        assertTrue(MediaUtils.getInstance().getBoolean("agreedPrivacyPolicy", false));
        assertEquals(LoginActivity.class, app.top().getClass());
        // The privacy page finishes itself rather than staying under the login screen.
        assertEquals(1, app.activities().size());
    }
}
