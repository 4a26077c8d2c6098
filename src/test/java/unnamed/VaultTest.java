/*
 * Checks that Vault writes the identity and contacts to vault.bin and reads them back after a
 * simulated restart. freshProcess installs AndroidKeyStoreProvider and clears Vault.vaultFile so
 * init finds the file again. The test renames the identity through updateVault, adds one contact,
 * then clears vault and vaultFile and runs init once more.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VaultTest {

    @Before
    public void freshProcess() {
        AndroidKeyStoreProvider.install();
        Vault.vaultFile = null;
    }

    @Test
    public void identitySurvivesANewProcessAndContactsExcludeOurOwnKey() {
        Application context = RuntimeEnvironment.getApplication();
        Vault.INSTANCE.init(context);
        assertTrue(new File(context.getFilesDir(), "vault.bin").exists());
        // Reuses the old private key, so the public key stays the same under the new name.
        Vault.INSTANCE.updateVault(old -> new CipherProvider(
                new TextInputHolder("Ann", ((CipherProvider) old).identity.privateKey),
                ((CipherProvider) old).contacts, ((CipherProvider) old).groups));
        byte[] publicKey = Vault.vault.identity.publicKey;

        byte[] otherPrivate = new byte[32];
        java.util.Arrays.fill(otherPrivate, (byte) 9);
        byte[] otherKey = new TextInputHolder("Bob", otherPrivate).publicKey;
        Contact bob = Vault.INSTANCE.addContact(otherKey, "Bob", true);
        assertEquals("Bob", bob.name);
        // addContact returns null for our own public key, so the reread vault holds just one
        // contact.
        assertNull(Vault.INSTANCE.addContact(publicKey, "Me", true));

        // A new process: the vault is read back from vault.bin under the keystore key.
        Vault.vaultFile = null;
        Vault.vault = null;
        Vault.INSTANCE.init(context);
        // The name, the public key and the one contact's key all match what was written before the
        // restart.
        assertEquals("Ann", Vault.vault.identity.name);
        assertArrayEquals(publicKey, Vault.vault.identity.publicKey);
        assertEquals(1, Vault.vault.contacts.size());
        assertArrayEquals(otherKey, ((Contact) Vault.vault.contacts.get(0)).publicKey);
    }
}
