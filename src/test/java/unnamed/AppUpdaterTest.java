/*
 * Tests AppUpdater's update check and apk checksum against a local server started by TestServers.
 * With recent timestamps in the "app_update" preferences, checkForUpdate(context, false) answers
 * from that cache and respects a snoozed code. checkForUpdate(context, true) is expected to reach
 * the server's feed and store the update, which readCachedUpdate then returns. The apk is then
 * downloaded from the same server and checked with sha256Hex.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpdaterTest {

    @BeforeClass
    public static void servers() {
        // TestServers.start is also called later to get the base URL of the server already
        // running.
        TestServers.start();
    }

    @Test
    public void readsACachedUpdateAndHonoursItsSnooze() {
        Application context = RuntimeEnvironment.getApplication();
        // Nothing is cached before any check.
        assertNull(AppUpdater.readCachedUpdate(context));
        long now = System.currentTimeMillis();
        // A recent check and attempt: the cache answers without going to the network.
        SharedPreferences prefs = context.getSharedPreferences("app_update", 0);
        // checkedAt and attemptedAt set to now make the cache fresh enough to be used without
        // going to the network.
        prefs.edit().putLong("checkedAt", now).putLong("attemptedAt", now).putInt("code", 31)
                .putString("name", "1.31").putString("url", "https://updates.example/Cachet-31.apk")
                .putString("sha256", "ab").commit();
        UpdateAvailable available = (UpdateAvailable) AppUpdater.INSTANCE.checkForUpdate(context, false);
        assertEquals(31, available.info.versionCode);
        assertEquals("1.31", available.info.versionName);
        assertEquals("https://updates.example/Cachet-31.apk", available.info.url);
        // With no notes stored, the update carries an empty string.
        assertEquals("", available.info.notes);

        // Snoozing stores the offered code, so the same check then reports CURRENT.
        AppUpdater.snoozeUpdate(context, available.info);
        assertSame(UpdateState.CURRENT, AppUpdater.INSTANCE.checkForUpdate(context, false));
        // A cached code of 30 with no snooze also gives CURRENT, so under this build 31 counts as
        // an update and 30 does not.
        prefs.edit().putInt("code", 30).remove("snoozedCode").commit();
        assertSame(UpdateState.CURRENT, AppUpdater.INSTANCE.checkForUpdate(context, false));
    }

    @Test
    public void findsAnUpdateOnTheFeedAndVerifiesItsChecksum() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        UpdateAvailable available = (UpdateAvailable) AppUpdater.INSTANCE.checkForUpdate(context, true);
        assertEquals(available.info.versionCode, AppUpdater.readCachedUpdate(context).versionCode);
        // apkFile gives the path for that version code; its directory is created before writing.
        File apk = AppUpdater.apkFile(context, available.info.versionCode);
        apk.getParentFile().mkdirs();
        try (InputStream in = new URL(TestServers.start() + "/download/Cachet-android.apk").openStream();
             FileOutputStream out = new FileOutputStream(apk)) {
            in.transferTo(out);
        }
        // The downloaded file's digest matches the checksum the feed gave.
        assertEquals(available.info.sha256, AppUpdater.sha256Hex(apk));
        // Appending one byte changes the digest, so sha256Hex covers the whole file.
        try (FileOutputStream out = new FileOutputStream(apk, true)) {
            out.write('x');
        }
        assertNotEquals(available.info.sha256, AppUpdater.sha256Hex(apk));
    }
}
