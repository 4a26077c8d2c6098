/*
 * Keeps one process-wide vault (identity, contacts, groups) as AES-GCM encrypted JSON in a file,
 * with the key in the Android Keystore, and keeps keyboard and messaging settings in
 * SharedPreferences. init must run first: it sets prefs and vaultFile, then loads and decrypts the
 * file; when the file is missing or unreadable, it creates and saves a new identity. Until init
 * runs, vault holds the static block's unsaved placeholder. Changes go through updateVault, which
 * derives the new vault from the current one, writes it to disk, publishes it and then calls the
 * listeners. saveVault and parseVault define the JSON format; saveVault and decrypt share the
 * IV-first file layout.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.AtomicFile;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the encrypted vault (identity, contacts and groups) stored in "vault.bin"
 * and the keyboard preferences.
 */
public final class Vault {
    /**
     * Stays null until init assigns it; init also uses it as its "already done" check.
     */
    public static AtomicFile vaultFile;
    public static final Vault INSTANCE = new Vault();
    /**
     * Guarded by synchronizing on the set itself; updateVault reads it under that lock and calls
     * the listeners after releasing it.
     */
    public static final LinkedHashSet<Action> listeners = new LinkedHashSet<>();
    /**
     * volatile, so threads reading it outside the synchronized updateVault and init see the latest
     * published vault.
     */
    public static volatile CipherProvider vault;

    // 常量

    public static final StepRange range = new StepRange(85, 125, 1);
    public static final List fullWidthPunctuation = ArrayUtils.asList(
            new String[]{"，", "。", "？", "！", "…", "：", "；", "~", ".", "-", "@"}
    );
    public static final List symbols = ArrayUtils.asList(
    new String[]{"%", "-", "+", "×", "/", ",", "#", "?", ":", "_", "*"}
    );

    /**
     * Assigned only in init; every reader below except saveStringList checks it with
     * Checks.throwUninitialized first.
     */
    public static SharedPreferences prefs;

    static {
        // Random 32-byte identity private key
        byte[] privateKey = new byte[32];
        ((SecureRandom) RandomSource.instance.get()).nextBytes(privateKey);
        // Sets the low three bits of the first byte, then keeps the low six bits of the last byte
        // and sets its top bit.
        privateKey[0] |= 7;
        privateKey[31] = (byte) ((privateKey[31] & 0x3f) | 0x80);
        // A placeholder with a blank name and no contacts or groups; it is never saved, and init
        // replaces it.
        vault = new CipherProvider(new TextInputHolder("", privateKey), EmptyItems.INSTANCE, EmptyItems.INSTANCE);
    }

    /**
     * Synchronized on INSTANCE, so each effect sees the previous update's result. saveVault runs
     * before the assignment, so a failed write throws and leaves the in-memory vault unchanged.
     */
    public final synchronized void updateVault(Callback effect) {
        CipherProvider modTrust = (CipherProvider) effect.invoke(vault);
        saveVault(modTrust);
        vault = modTrust;
        Iterable iter;
        synchronized (listeners) {
            iter = CollectionOps.toList(listeners);
        }
        for (Action listener : (Iterable<Action>) iter) {
            listener.invoke();
        }
    }


    public final Contact addContact(byte[] pub, String name, boolean verified
    ) {
        try {
            // Used only as a check on pub: any exception from deriving a pair key makes the call
            // return null; the derived value is discarded.
            CachetCrypto.derivePairKey(vault.identity, pub);
        } catch (Exception exception) {
            return null;
        }
        // A contact can't be the vault's own identity key.
        if (Arrays.equals(pub, vault.identity.publicKey)) {
            return null;
        }
        String fp = CachetCrypto.fingerprint(pub);
        // An existing contact with this fingerprint keeps its name (unless null), its addedAt time
        // and a true verified flag; verified is never cleared here.
        Contact it = vault.findContact(fp);

        // Example: a new contact with a blank name gets the base name "?", which uniqueContactName
        // may turn into "? 2".
        String baseName = ((it == null) || (it.name == null)) ?
                (StringOps.isBlank(name) ? "?" : name) :
                it.name;
        String uniqueName = uniqueContactName(baseName, fp);

        long added = (it != null) ?
                it.addedAt : System.currentTimeMillis();
        boolean isVerified = verified || ((it != null) && it.verified);
        Contact newContact = new Contact(uniqueName, pub, added, isVerified);

        this.updateVault(
                new ShutdownEffect(newContact, fp, (byte) 24));
        return newContact;
    }

    /**
     * Returns null when the key is absent or when parsing the stored text as a JSON array of
     * strings throws; otherwise returns the strings in stored order.
     */
    public static List loadStringList(String string) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        String raw = sharedPreferences.getString(string, null);
        if (raw == null) {
            return null;
        }
        Object result;
        try {
            JSONArray arr = new JSONArray(raw);
            int length = arr.length();
            ArrayList items = new ArrayList(length);

            for (int index = 0; index < length; index++) {
                items.add(arr.getString(index));
            }

            result = items;
        } catch (Throwable throwable) {
            result = new FailedResult(throwable);
        }
        return (List) (result instanceof FailedResult ? null : result);
    }

    /** Saves list as loadStringList reads it; an empty list is removed, so readers fall back to their defaults. */
    public static void saveStringList(String key, List list) {
        SharedPreferences.Editor editor = prefs.edit();
        (list.isEmpty() ? editor.remove(key) : editor.putString(key, new JSONArray(list).toString())).apply();
    }

    /**
     * Contacts with fingerprint fp are ignored, so re-adding a contact doesn't clash with its own
     * name. Example: with "Ann" and "Ann 2" taken, "Ann" gives "Ann 2" (taken), then "Ann 3".
     */
    public static String uniqueContactName(String name, String fp) {
        Iterable iterable = vault.contacts;
        ArrayList others = new ArrayList();

        for (Object element : iterable) {
            if (!(((Contact) element).fingerprint().equals(fp))) {
                others.add(element);
            }
        }
        ArrayList names = new ArrayList(CollectionSizes.sizeOrDefault(others, 10));

        for (Object item : others) {
            names.add(((Contact) item).name);
        }

        Set taken = CollectionOps.toSet(names);
        if (!taken.contains(name)) {
            return name;
        }
        int candidate = 2;
        while (taken.contains(name + " " + candidate)) {
            ++candidate;
        }
        return name + " " + candidate;
    }

    /**
     * Reads the layout that saveVault writes. The "v" field is not read, "verified" defaults to
     * false when absent, and any missing required key or bad Base64 is rethrown unchecked through
     * sneakyThrow.
     */
    public static CipherProvider parseVault(String input) {
        try {
            JSONObject json = new JSONObject(input);
            JSONObject idJson = json.getJSONObject("identity");
            JSONArray contactArr = json.getJSONArray("contacts");
            List contactObjects = new ArrayList(contactArr.length());

            for (int i = 0; i < contactArr.length(); i++) {
                contactObjects.add(contactArr.getJSONObject(i));
            }
            Collection contactDestination = new ArrayList(CollectionSizes.sizeOrDefault(contactObjects, 10));

            for (Object item : contactObjects) {
                JSONObject contactObject = (JSONObject) item;
                String name = contactObject.getString("name");
                // NO_WRAP matches the encoding used in saveVault.
                byte[] publicKey = Base64.decode(contactObject.getString("pub"), Base64.NO_WRAP);
                long addedAt = contactObject.getLong("addedAt");
                boolean verified = contactObject.optBoolean("verified");
                Contact contact = new Contact(name, publicKey, addedAt, verified);
                contactDestination.add(contact);
            }
            List contacts = (List) contactDestination;

            JSONArray groupArr = json.getJSONArray("groups");
            List groupObjects = new ArrayList(groupArr.length());

            for (int i = 0; i < groupArr.length(); i++) {
                groupObjects.add(groupArr.getJSONObject(i));
            }
            Collection groupDestination = new ArrayList(CollectionSizes.sizeOrDefault(groupObjects, 10));

            for (Object item : groupObjects) {
                JSONObject groupJson = (JSONObject) item;
                String id = groupJson.getString("id");
                String groupName = groupJson.getString("name");
                byte[] key = Base64.decode(groupJson.getString("key"), Base64.NO_WRAP);
                long time = groupJson.getLong("addedAt");
                Group group = new Group(id, groupName, key, time);
                groupDestination.add(group);
            }
            List groups = (List) groupDestination;

            // The identity is rebuilt from its private key and name only.
            byte[] privateKey = Base64.decode(idJson.getString("priv"), Base64.NO_WRAP);
            String name = idJson.getString("name");
            TextInputHolder identity = new TextInputHolder(name, privateKey);
            return new CipherProvider(identity, contacts, groups);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // The first 12 bytes are the GCM IV, the rest is the ciphertext.
    public static byte[] decrypt(byte[] raw) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] iv = Arrays.copyOf(raw, 12);
            // A 128-bit tag is checked here, so a wrong key or altered bytes make doFinal throw,
            // and init treats that as an unreadable vault.
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), new GCMParameterSpec(128, iv));
            return cipher.doFinal(raw, 12, raw.length - 12);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final boolean isBurnEnabled() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        // Defaults to off.
        return sharedPreferences.getBoolean("burn", false);
    }

    public static boolean isChineseEnabled() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        // Defaults to on.
        return sharedPreferences.getBoolean("chinese", true);
    }

    /** Word suggestions and predictions ("predict", on unless turned off). */
    public static boolean isPredictEnabled() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        return sharedPreferences.getBoolean("predict", true);
    }

    public static boolean isEmojiSuggestEnabled() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        return sharedPreferences.getBoolean("emojiSuggest", true);
    }

    public static boolean isNineKeyEnabled() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        // Defaults to off.
        return sharedPreferences.getBoolean("nineKey", false);
    }

    public static boolean isOnboarded() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        // True once the flag is stored or the identity has a non-blank name, so a restored vault
        // counts as onboarded.
        return sharedPreferences.getBoolean("onboarded", false) ||
                !StringOps.isBlank(vault.identity.name);
    }

    public static int getOneHandedMode() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        int c = sharedPreferences.getInt("oneHanded", 0);
        // Only 0, 1 and 2 are kept; for example, a stored 5 reads as 0.
        return (c >= 0) && (c < 3) ? c : 0;
    }

    public static boolean isPrivateMode() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        // The stored flag wins; when unset, private mode is on exactly when the vault has at least
        // one contact or group.
        return sharedPreferences.getBoolean("private", !vault.contacts.isEmpty() ||
                !vault.groups.isEmpty());
    }

    public static List getRecentEmojis() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        String stored = sharedPreferences.getString("recentEmoji", null);

        ArrayList list = null;
        if (stored != null) {
            // Stored as one emoji per line, as setRecentEmojis writes it; empty pieces from stray
            // newlines are dropped.
            Iterable parts = StringOps.split(stored, new char[]{'\n'});
            list = new ArrayList();
            for (Object part : parts) {
                if (((String) part).length() > 0) {
                    list.add(part);
                }
            }
        }
        // An absent key gives EmptyItems.INSTANCE, not null.
        return list != null ? list : EmptyItems.INSTANCE;
    }

    public static boolean isShuangpinEnabled() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        return sharedPreferences.getBoolean("shuangpin", false);
    }

    public static int getShuangpinScheme() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        int c = sharedPreferences.getInt("shuangpinScheme", 1);
        // Only 1 to 3 are kept; anything else, such as 0, reads as 1.
        return (1 <= c && c < 4) ? c : 1;
    }

    public static boolean isSpellCorrectEnabled() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        return sharedPreferences.getBoolean("spellCorrect", true);
    }

    public static boolean isSplitKeyboardEnabled() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        return sharedPreferences.getBoolean("splitKeyboard", false);
    }

    public static InputStyle getStyle() {
        Object result;
        try {

            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences == null) {
                Checks.throwUninitialized("prefs");
                sharedPreferences = null;
            }

            String storedStyleName = sharedPreferences.getString("style", null);
            // An absent key passes null to valueOf, which throws, and an unknown name throws too,
            // so both fall back to InputStyle.HAN.
            result = InputStyle.valueOf(storedStyleName);
        } catch (Throwable throwable) {
            result = new FailedResult(throwable);
        }
        return (InputStyle) (result instanceof FailedResult ? InputStyle.HAN : result);
    }

    public static MessageKind getTarget() {
        // Returned when private mode is off, or when no target or "everyone" is stored.
        MessageKind mode = PublicMessage.INSTANCE;
        if (isPrivateMode()) {
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences == null) {
                Checks.throwUninitialized("prefs");
                sharedPreferences = null;
            }
            String storedTarget = sharedPreferences.getString("target", null);
            if (storedTarget != null && !storedTarget.equals("everyone")) {
                // "c:<fingerprint>" selects a contact and "g:<id>" selects a group. Any other
                // value, or a prefix whose contact or group no longer exists, returns null, so
                // callers must handle null.
                if (StringOps2.startsWith(storedTarget, "c:", false)) {
                    Contact contact = vault.findContact(storedTarget.substring(2));
                    if (contact != null) {
                        return new KeyMessage(contact);
                    }
                } else if (StringOps2.startsWith(storedTarget, "g:", false)) {
                    Group group = vault.findGroup(storedTarget.substring(2));
                    if (group != null) {
                        return new KeyPairMessage(group);
                    }
                }
                return null;
            }
        }
        return mode;
    }

    public static int getTimer() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        int c = sharedPreferences.getInt("timer", 3600);
        // Defaults to 3600. A stored 0 is kept only in private mode; for example, outside it 0
        // reads as 3600.
        return ((c == 0) && !isPrivateMode()) ? 3600 : c;
    }

    public static boolean isTraditionalEnabled() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        return sharedPreferences.getBoolean("traditional", false);
    }

    /**
     * Reuses the AES key stored under the alias, or creates one the first time. The vault file can
     * only be decrypted with this key, so if the key is lost, init sets the old file aside.
     */
    public static SecretKey getOrCreateKey() throws IOException, NoSuchProviderException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, KeyStoreException, UnrecoverableEntryException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        KeyStore.Entry entry = keyStore.getEntry("cachet_vault_v1", null);
        if (entry instanceof KeyStore.SecretKeyEntry) {
            return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 combines encrypt (1) and decrypt (2); the key is limited to 256-bit AES in GCM
        // mode without padding.
        keyGenerator.init((new KeyGenParameterSpec.Builder
                ("cachet_vault_v1", 3)).setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setKeySize(256).build());
        return keyGenerator.generateKey();
    }

    public static void saveVault(CipherProvider data) {
        try {
            // Only the private key and name are written for the identity, and parseVault rebuilds
            // it from them.
            JSONObject idJson = new JSONObject().put("priv", Base64.encodeToString(data.identity.privateKey, Base64.NO_WRAP)).put("name", data.identity.name);
            JSONArray contactsJson = new JSONArray();
            for (Contact contact : data.contacts) {
                contactsJson.put((new JSONObject()).put("name", contact.name).put("pub", Base64.encodeToString(contact.publicKey, Base64.NO_WRAP)).put("addedAt", contact.addedAt).put("verified", contact.verified));
            }

            JSONArray groupsJson = new JSONArray();
            for (Group group : data.groups) {
                groupsJson.put((new JSONObject()).put("id", group.id).put("name", group.name).put("key", Base64.encodeToString(group.key, Base64.NO_WRAP)).put("addedAt", group.addedAt));
            }

            // "v" marks the format as version 1.
            JSONObject json = (new JSONObject()).put("v", 1).put("identity", idJson).put("contacts", contactsJson).put("groups", groupsJson);

            // init decodes the file with the same charset.
            byte[] plaintext = json.toString().getBytes(Charsets.DEFAULT);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is ENCRYPT_MODE. No IV is passed, so the provider generates one, which is
            // read back next for the file header.
            cipher.init(1, getOrCreateKey());
            byte[] iv = cipher.getIV();
            byte[] ct = cipher.doFinal(plaintext);

            // File layout: GCM IV followed by the ciphertext.
            byte[] fileBytes = ByteUtils.concat(iv, ct);
            AtomicFile atomicFile = vaultFile;
            if (atomicFile == null) {
                Checks.throwUninitialized("file");
                atomicFile = null;
            }

            // AtomicFile writes to a separate file and swaps it in on finishWrite; failWrite
            // discards that file, so a failed save leaves the previous vault.bin in place.
            FileOutputStream fos = atomicFile.startWrite();
            try {
                fos.write(fileBytes);
                atomicFile.finishWrite(fos);
            } catch (Exception ex) {
                atomicFile.failWrite(fos);
                // Rethrown to the outer catch, which passes it on unchecked.
                throw ex;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void setNineKeyEnabled(boolean z) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        sharedPreferences.edit().putBoolean("nineKey", z).apply();
    }

    public static void setPrivateMode(boolean z) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        sharedPreferences.edit().putBoolean("private", z).apply();
    }

    public static void setRecentEmojis(List list) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        sharedPreferences.edit().putString("recentEmoji", CollectionOps.joinToString(list, "\n", null, null, null, 62)).apply();
    }

    public static void setTimer(int i) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            sharedPreferences = null;
        }
        sharedPreferences.edit().putInt("timer", i).apply();
    }

    /**
     * Synchronized, and a no-op once vaultFile is set, so repeated calls keep the first context's
     * files.
     */
    public final synchronized void init(Context ctx) {
        if (vaultFile != null) return;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("cachet", 0);
        prefs = sharedPreferences;
        AtomicFile atomicFile = new AtomicFile(new File(ctx.getFilesDir(), "vault.bin"));
        vaultFile = atomicFile;
        CipherProvider vault = null;
        try {
            if (vaultFile.getBaseFile().exists()) {
                byte[] raw = vaultFile.readFully();
                byte[] bytes = decrypt(raw);
                vault = parseVault(new String(bytes, Charsets.DEFAULT));
            }
        } catch (Exception e) {
            Log.e("CachetVault", "Vault unreadable, starting fresh", e);
            // A file that can't be decrypted or parsed is renamed with a timestamp suffix so it is
            // not overwritten; the rename result is ignored, and a fresh vault is created below.
            vaultFile.getBaseFile().renameTo(new File(ctx.getFilesDir(), "vault.bin.broken-" + System.currentTimeMillis()));
        }
        // Reached both when no file exists and after a failed read.
        if (vault == null) {
            // Random 32-byte identity private key
            byte[] privateKey = new byte[32];
            ((SecureRandom) RandomSource.instance.get()).nextBytes(privateKey);
            // Clears the low three bits of the first byte, then keeps the low six bits of the last
            // byte and sets bit 6.
            privateKey[0] &= (byte) 0xf8;
            privateKey[31] = (byte) ((privateKey[31] & 0x3f) | 0x40);
            vault = new CipherProvider(new TextInputHolder("", privateKey), EmptyItems.INSTANCE, EmptyItems.INSTANCE);
            // Saved at once so the new identity survives a restart; listeners are not notified
            // here.
            saveVault(vault);
        }
        Vault.vault = vault;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // callers write "throw sneakyThrow(t)" only so the compiler sees the branch end.
        throw (T) thrown;
    }
}
