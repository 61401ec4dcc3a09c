/*
 * Checks the client's request rules against the test server's Wire helper and the running API. The
 * client's encryption and signature must match Wire's, and a server refusal must reach the caller
 * with its code and message. A rejected token must be dropped and reported once, and stored tokens
 * must expire and ask for a refresh by their times. Tests share the HttpTokenCompat singleton, so
 * each one sets its own callback and token first.
 */
package com.eltenor.owner;

import com.eltenor.owner.base.api.exception.TokenExpireException;
import com.eltenor.owner.base.api.token.HttpToken;
import com.eltenor.owner.base.api.token.HttpTokenCompat;
import com.eltenor.owner.platform.user.api.UserApi;
import com.meltevel.security.MsnKit;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.atomic.AtomicInteger;

import estate.server.Wire;
import rxhttp.wrapper.exception.ParseException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The rules every request rests on: signature and encryption, the reply envelope, token expiry. */
@RunWith(AppTestRunner.class)
public class NetworkRulesTest {

    @Test
    public void signatureAndEncryptionAreWhatTheServerChecks() throws Exception {
        String json = "{\"mobile\":\"13800000001\",\"type\":1}";
        // method02's output must decrypt on the server side back to the exact JSON.
        String data = MsnKit.method02(json);
        assertEquals(json, Wire.decrypt(data));
        // The signed text is built from fixed fields and the ciphertext; the client's method01
        // must give the same signature Wire.sign expects.
        String text = Wire.signedText("1", "3.0", "1700000000", "abc", "", data);
        assertEquals(Wire.sign(text), MsnKit.method01(text));
        // A fresh IV each time: the same JSON never goes out twice as the same text.
        assertFalse(data.equals(MsnKit.method02(json)));
    }

    @Test
    public void aRefusalCarriesTheServersCodeAndMessage() {
        try {
            // The server refuses this login, and blockingFirst throws a RuntimeException that
            // carries the refusal as its cause.
            UserApi.login(null, "13999999999", "secret123", "", "none", "0000").blockingFirst();
            fail();
        } catch (RuntimeException e) {
            ParseException refusal = (ParseException) e.getCause();
            // The code and message come from the server's reply envelope, not from client text.
            assertEquals("1", refusal.getErrorCode());
            assertEquals("图形验证码已失效，请刷新", refusal.getMessage());
        }
    }

    @Test
    public void aRejectedTokenIsDroppedAndReported() {
        AtomicInteger expired = new AtomicInteger();
        // Counts how many times the client reports an expired token.
        HttpTokenCompat.get().setTokenCallback(expired::incrementAndGet);
        HttpToken token = new HttpToken();
        token.setToken("not-a-token");
        HttpTokenCompat.get().setToken(token);
        try {
            UserApi.getUserInfo(null).blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof TokenExpireException);
        }
        // After the rejection the client holds no token, and the callback ran exactly once.
        assertNull(HttpTokenCompat.get().getHttpToken());
        assertEquals(1, expired.get());
    }

    @Test
    public void tokenExpiresAtItsTimeAndIsRefreshedAfterItsCycle() {
        // Replaces the counter a previous test may have set, so the expiry below reports to
        // nothing.
        HttpTokenCompat.get().setTokenCallback(() -> { });
        // Times are in seconds, so the expiry is now + 3600, one hour ahead.
        long now = System.currentTimeMillis() / 1000;
        HttpToken token = new HttpToken();
        token.setToken("t");
        token.setExpireTime(now + 3600);
        token.setUpdateCycle(1L);
        HttpTokenCompat.get().setToken(token);
        assertFalse(HttpTokenCompat.get().checkTokenExpired());
        assertFalse(HttpTokenCompat.get().checkNeedRefreshToken());

        token.setUpdateCycle(0L);
        // Backdates the last update to 10 seconds ago in the default MMKV store the refresh check
        // reads. With this, a cycle of 0 asks for no refresh and a cycle of 5 does.
        com.tencent.mmkv.MMKV.defaultMMKV().putLong("token_last_update_time", now - 10);
        assertFalse(HttpTokenCompat.get().checkNeedRefreshToken());
        token.setUpdateCycle(5L);
        assertTrue(HttpTokenCompat.get().checkNeedRefreshToken());

        // One second past expiry: the check reports it expired and also clears the stored token.
        token.setExpireTime(now - 1);
        assertTrue(HttpTokenCompat.get().checkTokenExpired());
        assertNull(HttpTokenCompat.get().getHttpToken());
    }
}
