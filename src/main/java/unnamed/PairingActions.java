/*
 * Composable content of the pairing bar: reads step, draws the single button for that step, and
 * the button's click moves the flow on through the shared pending, result and step values.
 * startReplaceGroup keyed by the step, paired with the end(false) at the close, keeps each step's
 * button in its own group, so a step change replaces the content rather than reusing it.
 */
package unnamed;

import android.content.Context;

import com.selvoto.keyboard.R;

/**
 * The pairing bar's actions per step: 0 shares our invite; 1 accepts the pending contact, and when it came as an invite, shares
 * our reply (ComposeLambda kind 0); 2 shares the reply again.
 */
public final class PairingActions implements TriFunction {
    public final MutableValue pending;
    public final MutableValue result;
    public final IntState step;

    public PairingActions(MutableValue pending, MutableValue result, IntState step) {
        this.pending = pending;
        this.result = result;
        this.step = step;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // Read from the composition locals and captured by the click lambdas for sharing and
        // string lookup.
        Context context = (Context) composer.consume(AndroidLocals.context);
        int current = step.getValue();
        composer.startReplaceGroup(current);
        if (current == 0) {
            SettingsWidgets.button(ResourceStrings.get(R.string.kb_invite, composer), () -> {
                PairingReply.share(context, PairingReply.invite(), context.getString(R.string.kb_invite));
                return Unit.INSTANCE;
            }, composer);
        } else if (current == 1) {
            SettingsWidgets.button(ResourceStrings.get(R.string.kb_accept, composer), () -> {
                ScanResult scan = (ScanResult) pending.getValue();
                // Expects pending to hold one of the two scan kinds PairAction stores; the code is
                // taken from whichever it is.
                ContactCode code = scan instanceof ContactCodeScan ? ((ContactCodeScan) scan).code : ((ContactLinkScan) scan).link;
                Contact added = Vault.INSTANCE.addContact(code.key, code.name, false);
                // A null contact clears pending and sends the bar back to step 0.
                if (added == null) {
                    // The key does not give a pair key: back to entering a code.
                    pending.setValue(null);
                    step.setValue(0);
                    return Unit.INSTANCE;
                }
                // Hands the new contact's name, and whether it came as a code scan, to
                // ComposeLambda kind 0, whose result becomes this click's result.
                return new ComposeLambda(context, pending, result, step, (byte) 0).invoke(added.name, scan instanceof ContactCodeScan);
            }, composer);
        } else {
            SettingsWidgets.button(ResourceStrings.get(R.string.kb_resend_ack, composer), () -> {
                PairingReply.share(context, PairingReply.text(), context.getString(R.string.share_ack));
                return Unit.INSTANCE;
            }, composer);
        }
        // Closes the group opened above; the start and the end must stay paired.
        composer.end(false);
        return Unit.INSTANCE;
    }
}
