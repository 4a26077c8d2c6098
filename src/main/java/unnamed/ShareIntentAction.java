/*
 * Callback that, when invoked with a CloseableScope, launches through KeyboardUiUtils using the
 * stored context, resolve info, pinned flag and label plus a TextRangeUtils built from the
 * timestamp, then closes the scope.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

public final class ShareIntentAction implements Callback2 {
  public final Context context;

  public final ResolveInfo resolveInfo;

  public final boolean pinned;

  public final CharSequence label;

  public final long timestamp;

  public ShareIntentAction(Context context, ResolveInfo resolveInfo, boolean pinned,
      CharSequence label, long timestamp) {
    this.context = context;
    this.resolveInfo = resolveInfo;
    this.pinned = pinned;
    this.label = label;
    this.timestamp = timestamp;
  }

  @Override
  public final Object invoke(Object object) {
    CloseableScope scope = (CloseableScope) object;
    Boolean pinnedValue = pinned;
    KeyboardUiUtils.defaultLayoutDirection.launch(
        context, resolveInfo, pinnedValue, label, new TextRangeUtils(timestamp));
    // The scope is closed only after launch returns, so an exception thrown by launch leaves it
    // open.
    scope.close();
    return Unit.INSTANCE;
  }
}
