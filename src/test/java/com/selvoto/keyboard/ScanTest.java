/*
 * Robolectric tests of the contacts screen's code scanner, fed still pictures as camera frames.
 * Each picture is drawn with ZXing as a QR code at 640 by 480 and written to a temporary PNG, and
 * the paths go into a system property before the scanner is opened. The test then advances the
 * main looper by one frame interval per picture. Codes are a contact's name and public key, or a
 * group invite sealed as another member would seal it. Results are checked through the message
 * shown on screen and the contacts and groups in the vault.
 */
package com.selvoto.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.Base64Codec;
import unnamed.ByteUtils;
import unnamed.CachetCrypto;
import unnamed.CipherProvider;
import unnamed.Contact;
import unnamed.CryptoUtil;
import unnamed.Group;
import unnamed.GraphHandle;
import unnamed.InputStyle;
import unnamed.SealedText;
import unnamed.PairingReply;
import unnamed.SelfPrivateMessage;
import unnamed.SelfPublicGroupMessage;
import unnamed.TextInputHolder;
import unnamed.UiTree;
import unnamed.Vault;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * A fixed 32-byte key, so every run builds the same contact.
     */
    final TextInputHolder dana = new TextInputHolder("Dana", filled(5));
    MainActivity activity;
    View screen;

    @Before
    public void newProcess() {
        KeyboardHarness.newProcess();
        // Granted in each setup, so only the permission test has to deny it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void awaitEngine() throws InterruptedException {
        // Waits for the engine start that newProcess began, so it does not carry into the next
        // test.
        KeyboardHarness.awaitEngine();
    }

    static byte[] filled(int value) {
        byte[] bytes = new byte[32];
        Arrays.fill(bytes, (byte) value);
        return bytes;
    }

    /** A group invite as another member seals it: one wrap of the group key per contact, and the name under the meta key. */
    static SelfPublicGroupMessage sealGroupInvite(Group group, List<Contact> contacts, CipherProvider provider) {
        // The group id is hex with two characters per byte, so "0102030405060708" becomes the
        // eight bytes 1 to 8.
        byte[] groupId = new byte[group.id.length() / 2];
        for (int i = 0; i < groupId.length; i++) {
            groupId[i] = (byte) Integer.parseInt(group.id.substring(2 * i, 2 * i + 2), 16);
        }
        // One 12-byte nonce is used for every wrap and for the meta, each under a different
        // derived key.
        byte[] nonce = CryptoUtil.randomBytes(12);
        // The associated data is the byte 0x15 followed by the group id, so every ciphertext is
        // tied to this group's id.
        byte[] aad = ByteUtils.concat(new byte[]{0x15}, groupId);
        ArrayList<byte[]> wraps = new ArrayList<>();
        for (Contact contact : contacts) {
            // Each contact's wrap key is derived from the key the provider holds for that contact,
            // with an empty salt and the wrap label, and that key encrypts the group key.
            wraps.add(CryptoUtil.encrypt(CryptoUtil.derive(provider.keyFor(contact), new byte[0], CachetCrypto.groupWrapLabel), nonce, group.key, aad));
        }
        // The meta key is derived from the group key itself, so only a reader who has unwrapped
        // the group key can read the name.
        byte[] meta = CryptoUtil.encrypt(CryptoUtil.derive(group.key, new byte[0], CachetCrypto.groupMetaLabel), nonce, Base64Codec.toBytes(group.name), aad);
        return new SelfPublicGroupMessage(groupId, nonce, wraps, meta);
    }

    /** A picture of the camera's analysis size holding text as a QR code, or no code when text is null. */
    static String picture(String text) throws Exception {
        // A BitMatrix of the same size with no bits set draws an all-white frame with no code in
        // it.
        BitMatrix matrix = text == null ? new BitMatrix(640, 480)
                : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 640, 480, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                // Set bits are black and clear bits are white.
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("frame", ".png");
        // Deleted when the JVM exits, so pictures do not pile up between runs.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    static String contactCode(TextInputHolder who) {
        // A contact code is the person's name and public key, encoded and then formatted in the
        // Han input style.
        return SealedText.format(new SelfPrivateMessage(who.name, who.publicKey).encode(), InputStyle.HAN);
    }

    /** Opens the scanner from the contacts screen, the camera showing the pictures one after another, and waits for them all. */
    void scan(String... pictures) {
        // The frame paths are joined with the platform's path separator, so one property can hold
        // every picture in order.
        System.setProperty("cachet.cameraFrames", String.join(File.pathSeparator, pictures));
        // Onboarded, so no name dialog covers the contacts screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("cachet", 0).edit().putBoolean("onboarded", true).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("route", "contacts");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        screen = activity.getWindow().getDecorView();
        KeyboardHarness.idle();
        assertTrue(UiTree.tapText(screen, "Scan a code"));
        // The clock moves one frame interval per picture, so every picture gets its turn before
        // the checks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GraphHandle.FRAME_MILLIS * pictures.length));
    }

    static Contact contact(String name) {
        // Searched by name; null when no contact has that name, which the permission test relies
        // on.
        for (Object c : Vault.vault.contacts) {
            if (((Contact) c).name.equals(name)) return (Contact) c;
        }
        return null;
    }

    @Test
    public void aContactsCodeAddsTheVerifiedContactAndTheirGroupInviteJoinsTheGroup() throws Exception {
        // A picture without a code leaves the message as it was (none), or the code after it would be ignored.
        scan(picture(null), picture(contactCode(dana)));
        // Only the result message and its OK button are on screen.
        assertEquals(List.of("Added Dana", "OK"), UiTree.texts(screen));
        assertTrue(contact("Dana").verified);
        // Tapping the view after the message, its OK button, closes the message and leaves no text
        // on the screen.
        assertTrue(UiTree.tap(UiTree.clickableAfter(screen, "Added Dana")));
        KeyboardHarness.idle();
        assertTrue(UiTree.texts(screen).isEmpty());

        Group team = new Group("0102030405060708", "Team", filled(7), 0);
        // This device's identity as a verified contact, the single recipient the invite wraps the
        // group key for.
        Contact me = new Contact("Me", Vault.vault.identity.publicKey, 0, true);
        // ZXing cannot read about one in a hundred of the codes its writer draws, and each invite is sealed
        // with a new nonce: the camera is shown three, of which the first read counts.
        String[] invites = new String[3];
        for (int i = 0; i < invites.length; i++) {
            // Sealed with a provider holding Dana's key, so the wrap uses the key Dana shares with
            // this device.
            invites[i] = picture(SealedText.format(sealGroupInvite(team, List.of(me),
                    new CipherProvider(dana, List.of(me), List.of(team))).encode(), InputStyle.HAN));
        }
        scan(invites);
        assertEquals(List.of("Joined Team", "OK"), UiTree.texts(screen));
        // The joined group is stored under its id with the name read from the meta.
        assertEquals("Team", Vault.vault.findGroup(team.id).name);
    }

    @Test
    public void theOwnCodeIsRefusedAndAKnownContactsCodeVerifiesThem() throws Exception {
        // Replaces the vault's identity with a fixed one named "Me" and no contacts or groups.
        Vault.INSTANCE.updateVault(old -> new CipherProvider(new TextInputHolder("Me", filled(3)), List.of(), List.of()));
        // Dana starts as a contact who is not yet verified.
        Vault.INSTANCE.addContact(dana.publicKey, "Dana", false);
        scan(picture(PairingReply.text()));
        assertEquals(List.of("That is your own code", "OK"), UiTree.texts(screen));
        // Scanning one's own code leaves other contacts unchanged.
        assertFalse(contact("Dana").verified);
        // Dana's own code marks the existing contact verified instead of adding a second one.
        scan(picture(contactCode(dana)));
        assertEquals(List.of("Dana is already a contact", "OK"), UiTree.texts(screen));
        assertTrue(contact("Dana").verified);
    }

    @Test
    public void withoutThePermissionTheScannerAsksForItAndReadsCodesOnceItIsAllowed() throws Exception {
        // Denied before scanning, so opening the scanner has to ask for the camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        scan(picture(contactCode(dana)));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));
        assertEquals(List.of("Allow camera access to scan a code", "OK"), UiTree.texts(screen));
        // No frame was read while the permission was missing, so Dana was not added.
        assertNull(contact("Dana"));

        // Refused, the message stays; allowed, the same screen reads the camera's frames.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        KeyboardHarness.idle();
        assertEquals(List.of("Allow camera access to scan a code", "OK"), UiTree.texts(screen));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // One frame interval is enough once access is granted, since there is a single picture to
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GraphHandle.FRAME_MILLIS));
        assertEquals(List.of("Added Dana", "OK"), UiTree.texts(screen));
        assertTrue(contact("Dana").verified);
    }
}
