// Stands in for emoji2's default-config factory (renamed): the context the font provider is looked up in.
package unnamed;

import android.content.Context;

public final class EmojiConfigSource {
    public final Context context;

    public EmojiConfigSource(Context context) {
        this.context = context.getApplicationContext();
    }
}
