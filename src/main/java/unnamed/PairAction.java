package unnamed;

/**
 * The pair button's action (kind 7, the only one): the code typed is read as a scan is. Another's invite or reply waits in
 * pending for step 1; anything else (our own code, a known contact's, no contact's code) stays in refusal and the step stays.
 */
public final class PairAction implements Action {
    public final StateValue text;
    public final MutableValue refusal;
    public final IntState step;
    public final MutableValue pending;
    public final byte kind;

    public PairAction(StateValue text, MutableValue refusal, IntState step, MutableValue pending, byte kind) {
        this.text = text;
        this.refusal = refusal;
        this.step = step;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ScanResult scan = BundleUtils.parseScan(((String) text.getValue()).trim());
        if (scan instanceof ContactCodeScan || scan instanceof ContactLinkScan) {
            refusal.setValue(null);
            pending.setValue(scan);
            step.setValue(1);
        } else {
            refusal.setValue(scan);
        }
        return Unit.INSTANCE;
    }
}
