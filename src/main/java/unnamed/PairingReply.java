package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The reply that finishes a pairing on the inviter's side, and handing it to another app to send. */
public final class PairingReply {
    /** Our name (cut to the 48 bytes a pairing message carries) and public key, as sealed text. */
    public static String text() {
        TextInputHolder identity = Vault.vault.identity;
        return SealedText.format(new SelfPublicMessage(TextLayoutUtils.truncateToByteLimit(identity.name), identity.publicKey).encode(),
                Vault.getStyle());
    }

    /** Our pairing invite, our name and public key, as sealed text: the own code that a scan of it reads back (BundleUtils.parseScan). */
    public static String invite() {
        TextInputHolder identity = Vault.vault.identity;
        return SealedText.format(new SelfPrivateMessage(TextLayoutUtils.truncateToByteLimit(identity.name), identity.publicKey).encode(),
                Vault.getStyle());
    }

    /** Offers text to the apps that send plain text, under title. */
    public static void share(Context context, String text, String title) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
