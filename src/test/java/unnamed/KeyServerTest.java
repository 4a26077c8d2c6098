/*
 * Exercises KeyCache and PassApiClient against the local test server that TestServers starts once.
 * KeyCache.keys and KeyCache.burned are static, so clearing them makes each step look like a
 * different device with nothing cached. Copying a saved snapshot back restores the sender's view.
 * The tests cover read-once spending, password checks, expiry, and recovery from rate limiting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Messages for everyone whose key the key server holds, read through KeyCache and PassApiClient. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyServerTest {

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void newDevice() {
        KeyCache.keys.clear();
        KeyCache.burned.clear();
    }

    @Test
    public void aReadOnceKeyGoesToItsFirstReaderAndThenIsSpentForEveryone() throws Exception {
        KeyRecord record = KeyCache.createKey("read me once", 60, null, true).value;
        assertTrue(record.burnsOnRead() && !record.needsPassword());
        // The sender reads its own message without spending the read.
        ReadResult own = (ReadResult) KeyCache.fetchKey(record, null);
        assertEquals("read me once", own.text);
        assertTrue(own.own);
        // Snapshot of the sender's cache, taken before it is cleared, so it can be put back later.
        Map sender = new HashMap(KeyCache.keys);

        newDevice();
        assertEquals("read me once", ((ReadResult) KeyCache.fetchKey(record, null)).text);
        // A new device gets the text once, and a second fetch on that same device is already
        // CONSUMED.
        assertSame(KeyStatus.CONSUMED, KeyCache.fetchKey(record, null));
        newDevice();
        assertSame(KeyStatus.CONSUMED, KeyCache.fetchKey(record, null));
        // Back on the sender's device the server's status says it was read.
        newDevice();
        KeyCache.keys.putAll(sender);
        // Even with its own cached key, the sender now gets CONSUMED, and the record is marked
        // burned locally.
        assertSame(KeyStatus.CONSUMED, KeyCache.fetchKey(record, null));
        assertTrue(KeyCache.isBurned(record));
    }

    @Test
    public void aPasswordKeyOpensOnlyWithItsPasswordAndAnExpiredKeyNotAtAll() throws Exception {
        KeyRecord locked = KeyCache.createKey("behind a password", 60, "pw", false).value;
        assertTrue(locked.needsPassword() && !locked.burnsOnRead());
        newDevice();
        // A wrong password and no password both give DECRYPT_FAILED. The right password opens the
        // key twice because it is not read-once.
        assertSame(KeyStatus.DECRYPT_FAILED, KeyCache.fetchKey(locked, "wrong"));
        assertSame(KeyStatus.DECRYPT_FAILED, KeyCache.fetchKey(locked, null));
        assertEquals("behind a password", ((ReadResult) KeyCache.fetchKey(locked, "pw")).text);
        assertEquals("behind a password", ((ReadResult) KeyCache.fetchKey(locked, "pw")).text);

        // A TTL of 1 second followed by a 1.1-second sleep puts the key past its deadline.
        KeyRecord brief = KeyCache.createKey("for a second", 1, null, false).value;
        Thread.sleep(1100);
        // The sender's cached key has passed its deadline, and the server no longer gives it out.
        assertTrue(KeyCache.fetchKey(brief, null) instanceof DeadlineResult);
        newDevice();
        // On a device with nothing cached, the server's answer also gives a DeadlineResult.
        assertTrue(KeyCache.fetchKey(brief, null) instanceof DeadlineResult);
    }

    @Test
    public void aRateLimitedClientSolvesTheChallengeAndGoesOn() throws Exception {
        // Resets the static pass state, so the test starts with no token and no recent challenge.
        PassApiClient.passToken = null;
        PassApiClient.passExpiresAt = 0;
        PassApiClient.lastChallengeTime = 0;
        PassApiClient client = new PassApiClient((byte) 24);
        // Twelve requests put more than five into one window, however much of it is gone.
        for (int i = 0; i < 12; i++) assertEquals(12, client.createKey(60, 0).id.length);
        assertNotNull(PassApiClient.passToken);
        String body = "{\"ttl\":60,\"maxReads\":0}";
        // With ModelRepositoryImpl.INSTANCE as headers the same request gets 429, while
        // currentHeaders() gets 201.
        assertEquals(429, ((Number) client.sendRequest("POST", "/v1/keys", body, ModelRepositoryImpl.INSTANCE).first).intValue());
        assertEquals(201, ((Number) client.sendRequest("POST", "/v1/keys", body, PassApiClient.currentHeaders()).first).intValue());
    }
}
