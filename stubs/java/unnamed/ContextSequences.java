// Stands in for Kotlin's generateSequence (renamed) over a context chain.
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ContextSequences {
    /** context, then each next(previous), until next gives null. */
    public static Iterable<Context> ancestors(Context context, Callback next) {
        return () -> new Iterator<Context>() {
            Context current = context;

            @Override
            public boolean hasNext() {
                return current != null;
            }

            @Override
            public Context next() {
                if (current == null) throw new NoSuchElementException();
                Context result = current;
                current = (Context) next.invoke(result);
                return result;
            }
        };
    }
}
