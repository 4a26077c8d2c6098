/*
 * Reads and writes the system primary clip through the clipboard host's manager, wrapping a
 * present clip in a ClipEntry and returning null when the clipboard holds none.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;

public final class ClipboardStore implements ClipboardAccessor {
  public final ClipboardHost clipboard;

  public ClipboardStore(ClipboardHost clipboard) {
    this.clipboard = clipboard;
  }

  @Override
  public final Object readClip(Continuation readContext) {
    ClipData primaryClip = clipboard.manager().getPrimaryClip();
    if (primaryClip != null) {
      return new ClipEntry(primaryClip);
    }
    return null;
  }

  @Override
  public final Object writeClip(ClipEntry clip, Continuation writeContext) {
    ClipboardHost clipboard = this.clipboard;
    // A null entry clears the clipboard: API 28 and later clear it directly, while older versions
    // overwrite it with an empty plain-text clip.
    if (clip == null) {
      if (Build.VERSION.SDK_INT >= 28) {
        clipboard.manager().clearPrimaryClip();
      } else {
        clipboard.manager().setPrimaryClip(ClipData.newPlainText("", ""));
      }
    } else {
      clipboard.manager().setPrimaryClip(clip.clip);
    }
    return Unit.INSTANCE;
  }
}
