/*
 * Drives the contacts-and-groups screen of MainActivity through UiTree, finding nodes by the text
 * they show and tapping them, then checks the effects in Vault.vault. Setup seeds the vault
 * through updateVault, builds the activity and taps through from the settings.
 * KeyboardHarness.idle runs after every tap or edit so queued work settles before any assertion.
 * Dialog steps act on the decor view of the most recent Robolectric dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.selvoto.keyboard.KeyboardHarness;
import com.selvoto.keyboard.MainActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The contacts and groups screens, opened from the settings as a user would: Bob (not verified), Carol (verified) and Team in the vault. */
@RunWith(RobolectricTestRunner.class)
public class ContactScreensTest {
    /**
     * Each public key comes from a TextInputHolder over a constant 32-byte private key, so keys
     * and fingerprints are the same on every run.
     */
    final Contact bob = new Contact("Bob", new TextInputHolder("Bob", filled(2)).publicKey, 1, false);
    final Contact carol = new Contact("Carol", new TextInputHolder("Carol", filled(3)).publicKey, 2, true);
    MainActivity activity;

    /**
     * Returns 32 bytes all equal to value. Distinct values give the identity, the two contacts and
     * the group distinct keys.
     */
    static byte[] filled(int value) {
        byte[] bytes = new byte[32];
        Arrays.fill(bytes, (byte) value);
        return bytes;
    }

    @Before
    public void vaultWithContactsAndAGroup() {
        KeyboardHarness.newProcess();
        RuntimeEnvironment.getApplication().getSharedPreferences("cachet", 0).edit().putBoolean("onboarded", true).commit();
        Vault.setPrivateMode(true);
        Vault.INSTANCE.updateVault(old -> new CipherProvider(new TextInputHolder("Ann", filled(4)),
                List.of(bob, carol), List.of(new Group("0102030405060708090a0b0c", "Team", filled(7), 3))));
        // setup() moves the activity through create, start and resume, and idle then flushes
        // pending work before the first tap.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyboardHarness.idle();
        tap(screen(), "Paired contacts and groups");
    }

    @After
    public void awaitEngine() throws InterruptedException {
        KeyboardHarness.awaitEngine();
    }

    View screen() {
        return activity.getWindow().getDecorView();
    }

    /**
     * If no clickable node shows the label, the failure message lists every text on the view, so
     * the log shows what was on screen.
     */
    static void tap(View view, String label) {
        assertTrue(label + " in " + UiTree.texts(view), UiTree.tapText(view, label));
        KeyboardHarness.idle();
    }

    /**
     * Fails unless the most recent dialog is still showing, so a step that acts on a dismissed
     * dialog stops here.
     */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /**
     * Sets the first EditText in tree order, then idles so anything reacting to the new text runs
     * before the next step.
     */
    static void type(View view, String text) {
        EditText field = UiTree.find(view, EditText.class);
        field.setText(text);
        KeyboardHarness.idle();
    }

    @Test
    public void theListShowsTheContactsAndTheGroup() {
        List<String> texts = UiTree.texts(screen());
        assertTrue(texts.toString(), texts.containsAll(List.of("Bob", "Not verified", "Carol", "Verified in person", "Team")));
    }

    @Test
    public void aContactIsVerifiedRenamedAndRemoved() throws Exception {
        tap(screen(), "Bob");
        // Tapping the status label marks the contact verified in the vault, and the row then shows
        // the verified text.
        tap(screen(), "Not verified");
        assertTrue(Vault.vault.findContact(bob.fingerprint()).verified);
        assertTrue(UiTree.texts(screen()).contains("Verified in person"));

        tap(screen(), "Rename");
        type(dialog(), "Carol");
        tap(dialog(), "OK");
        // "Carol" already names another contact, so the rename is stored as "Carol 2".
        assertEquals("a name another contact has is made unique", "Carol 2", Vault.vault.findContact(bob.fingerprint()).name);

        tap(screen(), "Remove");
        tap(dialog(), "OK");
        assertNull(Vault.vault.findContact(bob.fingerprint()));
        assertFalse(UiTree.texts(screen()).contains("Carol 2"));
        // A new process reads vault.bin: the contact is gone there too.
        Vault.vaultFile = null;
        // Clearing vault as well as vaultFile makes init reread the stored file. After the
        // removal, only Carol remains there.
        Vault.vault = null;
        Vault.INSTANCE.init(RuntimeEnvironment.getApplication());
        assertNull(Vault.vault.findContact(bob.fingerprint()));
        assertEquals(1, Vault.vault.contacts.size());
    }

    @Test
    public void pairingWithACodeAddsTheContactAndSharesTheReply() throws Exception {
        tap(screen(), "Invite contact");
        // The picture is our own code, which a scan reads back as ours.
        String shown = decode(UiTree.image(screen()));
        assertEquals(PairingReply.invite(), shown);
        // parseScan maps the shown invite to SimpleScan.ownCode, which leads to the own-code
        // message after Pair.
        assertEquals(SimpleScan.ownCode, BundleUtils.parseScan(shown));

        // tapText returns false because no clickable node shows "Pair" while the field is blank.
        assertFalse("a blank code leaves the button disabled", UiTree.tapText(screen(), "Pair"));
        type(screen(), shown);
        tap(screen(), "Pair");
        assertTrue(UiTree.texts(screen()).contains("That is your own code"));

        TextInputHolder dave = new TextInputHolder("Dave", filled(5));
        // A valid invite from a new identity is a SelfPrivateMessage carrying Dave's name and
        // public key, encoded and formatted as HAN sealed text.
        type(screen(), SealedText.format(new SelfPrivateMessage("Dave", dave.publicKey).encode(), InputStyle.HAN));
        tap(screen(), "Pair");
        assertTrue(UiTree.texts(screen()).contains("Pairing invite from Dave"));
        tap(screen(), "Accept");
        // The added contact is looked up by the fingerprint of Dave's public key.
        Contact added = Vault.vault.findContact(CachetCrypto.fingerprint(dave.publicKey));
        assertEquals("Dave", added.name);
        assertTrue(UiTree.texts(screen()).contains("Paired with Dave"));
        // Dave's side needs our reply to add us.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Accepting starts a chooser, and the send intent wrapped in its EXTRA_INTENT carries the
        // reply text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(PairingReply.text(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Copies the bitmap's ARGB pixels row by row, using the width as stride, into a luminance
     * source. It binarizes them with HybridBinarizer and decodes them as QR with a UTF-8 hint;
     * ZXing throws if no code is found.
     */
    static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        return new QRCodeReader().decode(binary, Map.of(DecodeHintType.CHARACTER_SET, "UTF-8")).getText();
    }
}
