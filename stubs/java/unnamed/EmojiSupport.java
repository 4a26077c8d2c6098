// Stands in for AndroidX emoji2's EmojiCompat (renamed): one process-wide instance whose loader runs once on load().
package unnamed;

public final class EmojiSupport {
    private static volatile EmojiSupport instance;
    private Runnable loader;
    public volatile boolean loaded;

    private EmojiSupport(Runnable loader) {
        this.loader = loader;
    }

    public static EmojiSupport init(Runnable loader) {
        synchronized (EmojiSupport.class) {
            if (instance == null) instance = new EmojiSupport(loader);
            return instance;
        }
    }

    public static boolean isConfigured() {
        return instance != null;
    }

    public static EmojiSupport get() {
        EmojiSupport current = instance;
        if (current == null) throw new IllegalStateException("EmojiCompat is not initialized.");
        return current;
    }

    public void load() {
        Runnable pending;
        synchronized (this) {
            pending = loader;
            loader = null;
        }
        if (pending != null) {
            // Runs the loader once, here; if it throws, loaded stays false for good, unlike
            // EmojiCompat, which can retry.
            pending.run();
            loaded = true;
        }
    }
}
