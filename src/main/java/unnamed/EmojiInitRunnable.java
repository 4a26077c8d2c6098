/*
 * Runnable with two modes. The no-argument constructor sets mode 1, whose run loads EmojiSupport
 * inside a trace section when it is configured. The two-argument constructor sets mode 0, whose
 * run returns at once.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitRunnable implements Runnable {
    public final byte mode;

    public EmojiInitRunnable() {
        this.mode = 1;
    }

    private final void noop() {
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                return;
            default:
                try {
                    int sectionId = TraceTags.SECTION_ID;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiSupport.isConfigured()) {
                        EmojiSupport.get().load();
                    }
                } finally {
                    // Ending the section in finally keeps begin and end paired even if load
                    // throws.
                    int sectionId = TraceTags.SECTION_ID;
                    Trace.endSection();
                }
                return;
        }
    }

    public EmojiInitRunnable(LoaderCallback host, int i) {
        this.mode = 0;
    }
}
