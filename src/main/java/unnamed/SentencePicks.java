package unnamed;

import android.util.AtomicFile;

/** sentence_picks.txt in the app's files; set once by the input method service. */
public final class SentencePicks {
    public static AtomicFile file;
}
