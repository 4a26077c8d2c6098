package unnamed;

public final class ReportingAction implements BinaryOperation {
    public final long timestamp;
    public final TextStyleSpec report;
    public final BinaryOperation next;
    public final short flags;

    public ReportingAction(long timestamp, TextStyleSpec report, BinaryOperation next, int flags) {
        this.timestamp = timestamp;
        this.report = report;
        this.next = next;
        this.flags = ((short) flags);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer uiComposer = (Composer)composer;
        // composer must be a Composer and changed is ignored. Bit 0 is always set in the flags
        // passed to render.
        Surfaces.render(this.timestamp, this.report, this.next, uiComposer, ComposeUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
