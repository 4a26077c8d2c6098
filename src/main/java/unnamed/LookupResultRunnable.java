package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;

/**
 * The main-thread half of LookupRunnable: a sealed result (FieldKey of the text and its expiry)
 * goes to onDone; a FailedResult shows its reason. The request details ride along unchanged.
 */
public final class LookupResultRunnable implements Runnable {
    public final CachetImeService service;
    public final Object result;
    public final FieldKey fallback;
    public final Callback2 onDone;
    public final MessageKind request;
    public final String locale;
    public final boolean fuzzy;
    public final String query;

    public LookupResultRunnable(CachetImeService service, Object result, FieldKey fallback, Callback2 onDone,
            MessageKind request, String locale, boolean fuzzy, String query) {
        this.service = service;
        this.result = result;
        this.fallback = fallback;
        this.onDone = onDone;
        this.request = request;
        this.locale = locale;
        this.fuzzy = fuzzy;
        this.query = query;
    }

    @Override
    public final void run() {
        if (result instanceof FailedResult) {
            String reason = String.valueOf(((FailedResult) result).exception.getMessage());
            CachetImeService.showNotice(service, NoticeKind.INFO, reason, null, null, null, null, null, 124);
            return;
        }
        onDone.invoke(result);
    }
}
