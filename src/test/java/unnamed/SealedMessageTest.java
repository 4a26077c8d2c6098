/*
 * Seals messages with CachetCrypto for a contact or a group, formats them as HAN sealed text and
 * parses them back out of surrounding text. It then opens them under different vaults: Alice's
 * vault seals, and Bob's vault should open. A NotKnown from Eve's vault shows that the group id
 * alone does not open a message. Timed and read-once messages use the local key server from
 * TestServers, and KeyCache is cleared before each test so each one starts with no cached keys.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SealedMessageTest {
    /**
     * Team's key is 32 bytes of 7, and Eve's group with the same id uses 8.
     */
    static final Group TEAM = new Group("0102030405060708090a0b0c", "Team", filled(32, 7), 0);
    final TextInputHolder alice = new TextInputHolder("Alice", filled(32, 1));
    final TextInputHolder bob = new TextInputHolder("Bob", filled(32, 2));
    final Contact bobOfAlice = new Contact("Bob", bob.publicKey, 0, true);
    final CipherProvider aliceVault = new CipherProvider(alice, List.of(bobOfAlice), List.of(TEAM));
    final CipherProvider bobVault = new CipherProvider(bob, List.of(new Contact("Alice", alice.publicKey, 0, true)), List.of(TEAM));
    // Knows Alice and a group of the same id under another key, but is neither Bob nor in Team.
    final CipherProvider eveVault = new CipherProvider(new TextInputHolder("Eve", filled(32, 3)),
            List.of(new Contact("Alice", alice.publicKey, 0, true)), List.of(new Group(TEAM.id, "Team", filled(32, 8), 0)));

    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Before
    public void newProcess() {
        KeyCache.keys.clear();
        KeyCache.burned.clear();
    }

    static byte[] filled(int size, int value) {
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, (byte) value);
        return bytes;
    }

    /** As SealTask writes it and the service reads it back from pasted text. */
    static SealedResult roundTrip(byte[] encoded) {
        // Surrounds the formatted entry with other words, so parsing must find it inside ordinary
        // text. Exactly one entry is expected.
        List found = CachetCrypto.parseUniqueKeys("sealed: " + SealedText.format(encoded, InputStyle.HAN) + " end");
        assertEquals(1, found.size());
        return (SealedResult) found.get(0);
    }

    @Test
    public void aContactOrGroupMessageOpensOnlyUnderItsKeyAndUntampered() {
        SealedResult forBob = roundTrip(CachetCrypto.seal("hi Bob", new KeyMessage(bobOfAlice), aliceVault).encode());
        PrivateResult opened = (PrivateResult) CachetCrypto.open(forBob, bobVault);
        assertEquals("hi Bob", opened.text);
        assertEquals("Alice", opened.contact.name);
        // Eve knows Alice but holds no key for a message to Bob, so open returns NotKnown rather
        // than throwing.
        assertSame(NotKnown.INSTANCE, CachetCrypto.open(forBob, eveVault));

        byte[] team = CachetCrypto.seal("hi all", new KeyPairMessage(TEAM), aliceVault).encode();
        PublicResult forTeam = (PublicResult) CachetCrypto.open(roundTrip(team), bobVault);
        assertEquals("hi all", forTeam.text);
        assertEquals("Team", forTeam.group.name);
        assertSame(NotKnown.INSTANCE, CachetCrypto.open(roundTrip(team), eveVault));
        // Flipping the low bit of the last byte makes Bob's open return NotKnown, so altered bytes
        // never yield text.
        team[team.length - 1] ^= 1;
        assertSame(NotKnown.INSTANCE, CachetCrypto.open(roundTrip(team), bobVault));
    }

    @Test
    public void aTimedMessageOpensWithTheServersSecretUntilItExpires() throws Exception {
        TimedMessage sealed = CachetCrypto.sealTimed("for a minute", new KeyMessage(bobOfAlice), aliceVault, 60);
        // Opening a timed message gives a RequestWrapper, and its delegate's salt is what the
        // server lookup uses.
        TimedMessage received = ((RequestWrapper) CachetCrypto.open(roundTrip(sealed.encode()), bobVault)).delegate;
        PassApiClient client = new PassApiClient((byte) 24);
        KeyLookupFound found = (KeyLookupFound) client.fetchKey(received.salt);
        assertEquals("for a minute", ((PrivateResult) CachetCrypto.tryDecryptTimed(received, found.key, bobVault)).text);
        // A different 32-byte key gives NotKnown, so the text depends on the server's secret.
        assertSame(NotKnown.INSTANCE, CachetCrypto.tryDecryptTimed(received, filled(32, 0), bobVault));

        TimedMessage brief = CachetCrypto.sealTimed("for a second", new KeyPairMessage(TEAM), aliceVault, 1);
        Thread.sleep(1100);
        // Past its 1-second lifetime the server answers KeyLookupLimited, and a salt it never
        // issued gives NOT_FOUND.
        assertTrue(client.fetchKey(brief.salt) instanceof KeyLookupLimited);
        assertSame(KeyLookupOutcome.NOT_FOUND, client.fetchKey(filled(12, 5)));
    }

    @Test
    public void aReadOnceMessageForEveryoneNeedsItsPasswordAndThenIsUsedUp() throws Exception {
        CacheEntry created = KeyCache.createKey("once only", 60, "pw", true);
        // Opening the sealed record under Bob's vault gives a KeyResult whose record needs a
        // password and burns on read.
        KeyRecord record = ((KeyResult) CachetCrypto.open(roundTrip(created.value.encode()), bobVault)).key;
        assertTrue(record.needsPassword() && record.burnsOnRead());
        // Another device: nothing cached, so the key comes from the server.
        KeyCache.keys.clear();
        assertSame(KeyStatus.DECRYPT_FAILED, KeyCache.fetchKey(record, "wrong"));
        assertEquals("once only", ((ReadResult) KeyCache.fetchKey(record, "pw")).text);
        // After the one successful read, even the right password gives CONSUMED.
        assertSame(KeyStatus.CONSUMED, KeyCache.fetchKey(record, "pw"));
        // A third device: the server has given out its one read.
        newProcess();
        assertSame(KeyStatus.CONSUMED, KeyCache.fetchKey(record, "pw"));
    }

    @Test
    public void pastedTextYieldsEachSealedEntryOnceAndSkipsMalformedOnes() {
        String first = SealedText.format(CachetCrypto.seal("one", new KeyMessage(bobOfAlice), aliceVault).encode(), InputStyle.HAN);
        String second = SealedText.format(CachetCrypto.seal("two", new KeyPairMessage(TEAM), aliceVault).encode(), InputStyle.HAN);
        String junk = SealedText.format(new byte[]{0x11, 1, 2, 3}, InputStyle.HAN);
        // The input holds the first entry, a junk entry from 4 bytes, the second entry right after
        // the junk, and a repeat of the first. Two entries come back, in order of first
        // appearance.
        List found = CachetCrypto.parseUniqueKeys("a " + first + " b " + junk + second + "\n" + first + " c");
        assertEquals(2, found.size());
        assertEquals("one", ((PrivateResult) CachetCrypto.open((SealedResult) found.get(0), bobVault)).text);
        assertEquals("two", ((PublicResult) CachetCrypto.open((SealedResult) found.get(1), bobVault)).text);
        assertTrue(CachetCrypto.parseUniqueKeys("no sealed text here").isEmpty());
        // Chinese pasted straight after an entry is not read into it, whatever the entry's length.
        for (String text = "a"; text.length() <= 7; text += "a") {
            String pasted = SealedText.format(CachetCrypto.seal(text, new KeyMessage(bobOfAlice), aliceVault).encode(), InputStyle.HAN) + "你好";
            assertEquals(text, ((PrivateResult) CachetCrypto.open((SealedResult) CachetCrypto.parseUniqueKeys(pasted).get(0), bobVault)).text);
        }
    }
}
