// Stands in for Compose foundation's process-text menu item launcher (renamed): hands the selected text to the activity chosen.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public final class ProcessTextLauncher {
    /** Starts resolveInfo's ACTION_PROCESS_TEXT activity with the selection of text. */
    public void launch(Context context, ResolveInfo resolveInfo, Boolean readOnly, CharSequence text, TextRangeUtils selection) {
        int from = Math.min(selection.start(), selection.end());
        int to = Math.max(selection.start(), selection.end());
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                .setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
                .putExtra(Intent.EXTRA_PROCESS_TEXT, text.subSequence(from, to).toString())
                .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly.booleanValue())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
