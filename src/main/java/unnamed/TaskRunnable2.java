/*
 * Runs one of many unrelated deferred jobs, chosen by a byte code and given a single payload
 * object that the chosen branch casts to the type it needs. run() switches on taskType: codes 0 to
 * 27 have their own branches, and any other value treats the payload as a HandlerThread to quit
 * and join. The jobs include Compose semantics and content-capture checks, emoji font loading,
 * cleanup and install handling for downloaded update packages, keyboard show, hide and restart,
 * and shutting down executors. The branches share no state beyond the payload, and codes 16 and 17
 * delegate to the two private helpers. Every throwable raised inside run() is rethrown unchanged
 * through sneakyThrow, so checked exceptions from joins and waits reach the caller undeclared.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.HandlerThread;
import android.os.Process;
import android.os.Trace;
import android.view.ActionMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selvoto.keyboard.MainActivity;

import java.io.File;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the switch branch in run(); codes outside 0 to 27 fall to the HandlerThread branch.
     */
    public final byte taskType;
    /**
     * Cast by each branch to the type that branch expects, so a payload that does not match its
     * code fails with a ClassCastException when run() executes.
     */
    public final Object payload;

    /**
     * The arguments come in the order (payload, code), the reverse of the field order.
     */
    public TaskRunnable2(Object task, byte taskType) {
        this.taskType = taskType;
        this.payload = task;
    }

    /**
     * Used by code 16. Both fields change inside one synchronized block on session.lock, and
     * pendingRequest is nulled before cancelRequest runs, so the same pending request is handed to
     * cancelRequest once per call.
     */
    private final void clearPendingRequest() {
        TextInputSession session = (TextInputSession) this.payload;
        Object lock = session.lock;
        synchronized (lock) {
            session.activeRequest = null;
            PendingRequest pending = session.pendingRequest;
            if (pending != null) {
                session.pendingRequest = null;
                session.cancelRequest(pending);
            }
        }
    }

    /**
     * Used by code 17. With no holder it returns before reset, so neither the reset nor any
     * cancellation happens. Otherwise each stored key found in queue.entries has its entry
     * cancelled while queue.lock is held, and keys absent from the map are skipped.
     */
    private final void cancelPendingTasks() {
        ViewHolderState state = (ViewHolderState) this.payload;
        Holder3 holder = (Holder3) state.holder;
        if (holder == null) return;
        state.reset();
        RequestQueue queue = (RequestQueue) state.requestQueue;
        Set keys = (HashSet) state.requestKeys;
        Object lock = queue.lock;
        synchronized (lock) {
            for (RequestKey key : (Set<RequestKey>) keys) {
                if (queue.entries.containsKey(key)) {
                    RequestEntry entry = (RequestEntry) queue.entries.get(key);
                    queue.cancel(entry);
                }
            }
        }
    }

    @Override
    public final void run() {
        // A single try surrounds the whole switch, so a failure in any branch, checked or not,
        // leaves through the catch at the end.
        try {
            // startInput is used only by case 26, where it records the last keyboard command seen.
            Boolean startInput = null;
            // Used only by the second loop of code 27, which counts it up through the executor
            // list.
            int index = 0;
            switch (this.taskType) {
                case 0: {
                    Callback3 callback = (Callback3) this.payload;
                    callback.call();
                    break;
                }
                case 1: {
                    SemanticsMeasurer measurer = (SemanticsMeasurer) this.payload;
                    Trace.beginSection("Compose:semantics:measureAndLayout");
                    try {
                        // The layout pass runs before the change check, so the check sees nodes
                        // that were measured in the same run.
                        measurer.owner.measureAndLayout(true);
                    } finally {
                        Trace.endSection();
                    }
                    Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                    try {
                        measurer.checkForSemanticsChanges();
                    } finally {
                        Trace.endSection();
                    }
                    // The flag is cleared only after both traced steps finish. If either throws,
                    // it stays true while the finally blocks still close their trace sections.
                    measurer.pendingMeasure = false;
                    return;
                }
                case 2: {
                    ContentCaptureTracker tracker = (ContentCaptureTracker) this.payload;
                    // When capture is disabled the branch does nothing, and checkPending keeps its
                    // old value.
                    boolean enabled = tracker.isContentCaptureEnabled();
                    SemanticsOwnerHolder holder = tracker.ownerView;
                    if (enabled) {
                        Trace.beginSection("ContentCapture:changeChecker");
                        try {
                            holder.measureAndLayout(true);
                            ChangeBuffer buf = tracker.changeBuffer;
                            int[] slotIds = buf.elements;
                            long[] controlWords = buf.metadata;
                            // A metadata array shorter than two words gives a negative value here,
                            // and the whole scan of old ids is skipped.
                            int lastGroup = controlWords.length - 2;
                            // Walk the occupied slots of the previous id set; ids no longer present get a disappear event
                            if (lastGroup >= 0) {
                                int groupIndex = 0;
                                while (true) {
                                    long controlWord = controlWords[groupIndex];
                                    long invertedWord = ~controlWord;
                                    // A group that fails this test is skipped whole, and the loop
                                    // moves to the next group or stops at lastGroup.
                                    boolean notFull = ((invertedWord << 7) & (controlWord & -9187201950435737472L)) != -9187201950435737472L;
                                    if (notFull) {
                                        // Scans 8 slots per group except the last, which gets 7.
                                        // With lastGroup = 2, groups 0 and 1 use len 8, and at groupIndex = 2
                                        // the expression gives 8 - 1 = 7.
                                        int len = 8 - (~(groupIndex - lastGroup) >>> 31);
                                        int j = 0;
                                        while (j < len) {
                                            long mask = 255;
                                            // The low byte of controlWord is the control byte of slot j. A
                                            // value below 128 marks an occupied slot whose id is
                                            // read from the same index in elements.
                                            if ((controlWord & mask) < 128) {
                                                int slotIndex = (groupIndex << 3) + j;
                                                int nodeId = slotIds[slotIndex];
                                                // currentNodes() is called again for each occupied
                                                // slot rather than once per run.
                                                if (!tracker.currentNodes().contains(nodeId)) {
                                                    ContentCaptureEvent event = new ContentCaptureEvent(nodeId, tracker.eventTime, AccessibilityEventType.VIEW_DISAPPEAR, null);
                                                    tracker.pendingEvents.add(event);
                                                    // One signal is sent on the channel for each id that
                                                    // disappeared, after its event has been queued.
                                                    tracker.eventChannel.send(Unit.INSTANCE);
                                                }
                                            }
                                            controlWord = controlWord >> 8;
                                            j++;
                                        }
                                        if (len != 8) break;
                                    }
                                    if (groupIndex == lastGroup) break;
                                    groupIndex++;
                                }
                            }
                            Trace.beginSection("ContentCapture:sendAppearEvents");
                            try {
                                // Appear events are worked out from the current root against the
                                // stored root snapshot, after all disappear events have been
                                // queued.
                                tracker.sendAppearEvents(holder.getSemanticsOwner().getRootNode(), tracker.rootSnapshot);
                            } finally {
                                Trace.endSection();
                            }
                            // Snapshots are replaced only after both kinds of event are queued, so
                            // the next run compares against this run's nodes.
                            tracker.updateSnapshots(tracker.currentNodes());
                            tracker.flushEvents();
                            // Cleared only when every earlier step succeeded; an exception leaves
                            // it set while the outer trace section still ends.
                            tracker.checkPending = false;
                        } finally {
                            Trace.endSection();
                        }
                    }
                    break;
                }
                case 3: {
                    ActionMode mode = ((ActionModeHolder) this.payload).actionMode;
                    // A missing action mode is ignored, so running this twice is harmless.
                    if (mode != null) mode.finish();
                    break;
                }
                case 4: {
                    ConfigHolder holder = (ConfigHolder) this.payload;
                    ArrayUtils.cancel(holder.scope, null);
                    break;
                }
                case 5: {
                    ViewConfigHolder holder = (ViewConfigHolder) this.payload;
                    ArrayUtils.cancel(holder.scope, null);
                    break;
                }
                case 6: {
                    ViewController ctrl = (ViewController) this.payload;
                    // The controller is wrapped with code 3 and run at once on the current thread,
                    // not posted anywhere.
                    SafeRunnable sr = new SafeRunnable(ctrl, null, (byte) 3);
                    sr.run();
                    break;
                }
                case 7: {
                    Runnable r = (Runnable) this.payload;
                    // On Android's niceness scale a lower value means a higher priority. The new
                    // priority stays on the calling thread after the payload returns.
                    Process.setThreadPriority(-3);
                    r.run();
                    break;
                }
                case 8: {
                    ViewFlusher flusher = (ViewFlusher) this.payload;
                    ViewFlusher.flush(flusher);
                    break;
                }
                case 9: {
                    OneShotRunnable runnable = (OneShotRunnable) this.payload;
                    Runnable task = runnable.task;
                    if (task != null) {
                        task.run();
                        // The task is cleared only after it returns normally, so a task that
                        // throws stays set and would run again on the next call.
                        runnable.task = null;
                    }
                    break;
                }
                case 10: {
                    ViewReleaser releaser = (ViewReleaser) this.payload;
                    ViewReleaser.release(releaser);
                    break;
                }
                case 11: {
                    Closeable2 closeable = (Closeable2) this.payload;
                    closeable.close();
                    break;
                }
                case 12: {
                    ViewModelOwner owner = (ViewModelOwner) this.payload;
                    // The flag is set before update() so that update sees the owner as
                    // invalidated.
                    owner.invalidated = true;
                    owner.update();
                    break;
                }
                case 13: {
                    ViewModelHolder holder = (ViewModelHolder) this.payload;
                    // Same order as code 12: mark invalidated first, then update.
                    holder.invalidated = true;
                    holder.update();
                    break;
                }
                case 14: {
                    Channel channel = (Channel) this.payload;
                    AbstractMap listeners = (AbstractMap) channel.listeners;
                    if (listeners != null) {
                        // Each listener is disposed but left in the map, and a null map skips the
                        // loop.
                        for (DisposableHandle listener : (Collection<DisposableHandle>) listeners.values()) {
                            listener.dispose();
                        }
                    }
                    break;
                }
                case 15: {
                    FontLoader fontLoader = (FontLoader) this.payload;
                    Object lock = fontLoader.lock;
                    synchronized (lock) {
                        // Without a callback there is nobody to report to, so the fetch is
                        // skipped. The lock covers only this check, so the callback is read again
                        // under the lock before reporting.
                        if (fontLoader.callback == null) return;
                    }
                    Throwable err;
                    try {
                        FontRequestResult fetchResult = fontLoader.fetchFonts();
                        int statusCode = fetchResult.statusCode;
                        if (statusCode == 2) {
                            Object lock1 = fontLoader.lock;
                            synchronized (lock1) {
                                // Only synchronizes with the lock for this status
                            }
                        }
                        // Any nonzero status, 2 included, throws here and is caught at the catch
                        // below, so the callback gets onFailed with, for status 1, the message
                        // "fetchFonts result is not OK. (1)".
                        if (statusCode != 0) {
                            throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
                        }
                        EmojiMetadataRepo repo;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        try {
                            Context context = fontLoader.context;
                            // The typeface is built from a one-element array holding this fetch
                            // result.
                            FontRequestResult[] params = new FontRequestResult[1];
                            params[0] = fetchResult;
                            Trace.beginSection("TypefaceCompat.createFromFontInfo");
                            Typeface typeface;
                            try {
                                typeface = TypefaceCompatImpl.INSTANCE.createTypeface(context, params, 0);
                            } finally {
                                Trace.endSection();
                            }
                            MappedByteBuffer buffer = ImeUtils.mapFile(fontLoader.context, fetchResult.uri);
                            // A missing buffer or typeface is turned into an exception, which goes
                            // through the same failure path as a bad status.
                            if (buffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            try {
                                repo = new EmojiMetadataRepo(typeface, buffer);
                            } finally {
                                Trace.endSection();
                            }
                        } finally {
                            Trace.endSection();
                        }
                        // The callback is read again under the lock, because it may have been
                        // cleared while the typeface was being built.
                        synchronized (fontLoader.lock) {
                            FontLoadCallback cb = fontLoader.callback;
                            if (cb != null) {
                                cb.onLoaded(repo);
                            }
                        }
                        fontLoader.cleanUp();
                        return;
                    } catch (Throwable throwable) {
                        err = throwable;
                    }
                    synchronized (fontLoader.lock) {
                        FontLoadCallback cb = fontLoader.callback;
                        if (cb != null) {
                            cb.onFailed(err);
                        }
                    }
                    fontLoader.cleanUp();
                    return;
                }
                case 16:
                    this.clearPendingRequest();
                    break;
                case 17:
                    this.cancelPendingTasks();
                    break;
                case 18: {
                    MainActivity activity = (MainActivity) this.payload;
                    boolean updatesSupported = AppUpdater.hasUpdateSources();
                    if (updatesSupported) {
                        // Delete downloaded update files of version 30 or older
                        File downloadDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        if (downloadDir != null) {
                            File[] fileArray = downloadDir.listFiles();
                            if (fileArray != null) {
                                for (File file : fileArray) {
                                    String fullName = file.getName();
                                    String strippedName = StringOps.removePrefix(fullName, "Cachet-");
                                    String versionNumberToken = strippedName;
                                    // "Cachet-25.apk" becomes "25.apk" and then "25" once the
                                    // 4-character suffix is cut. "25" parses to 25 and the file is
                                    // deleted.
                                    if (StringOps.endsWith(strippedName, ".apk")) {
                                        // Only a trailing ".apk" is trimmed, and names without it
                                        // go to the parser as they are, so a file named just "12"
                                        // also parses and is deleted.
                                        int end = versionNumberToken.length() - 4;
                                        versionNumberToken = versionNumberToken.substring(0, end);
                                    }
                                    LogUtils.checkRadix(10);
                                    Integer parsedVersion = null;
                                    // Parses the token as a base-10 int, leaving null when it is not a valid number
                                    parse: {
                                        int length = versionNumberToken.length();
                                        if (length == 0) break parse;
                                        char first = versionNumberToken.charAt(0);
                                        // Digits are accumulated as a negative value so that
                                        // Integer.MIN_VALUE can be reached. The limit is
                                        // -Integer.MAX_VALUE for unsigned or '+' input and
                                        // Integer.MIN_VALUE for '-'.
                                        int limit = -Integer.MAX_VALUE;
                                        int startAt;
                                        boolean negative;
                                        // A first character that sorts below '0' must be a sign
                                        // with digits after it; a lone sign or any other symbol
                                        // leaves the result null.
                                        if (Character.compare(first, '0') < 0) {
                                            if (length == 1) break parse;
                                            if (first == '+') {
                                                negative = false;
                                                startAt = 1;
                                            } else if (first == '-') {
                                                limit = Integer.MIN_VALUE;
                                                negative = true;
                                                startAt = 1;
                                            } else {
                                                break parse;
                                            }
                                        } else {
                                            negative = false;
                                            startAt = 0;
                                        }
                                        int val = 0;
                                        int limitBeforeMul = -59652323;
                                        while (startAt < length) {
                                            int digit = Character.digit(versionNumberToken.charAt(startAt), 10);
                                            if (digit < 0) break parse;
                                            // The first time val drops below the starting
                                            // threshold, the threshold is recomputed as limit /
                                            // 10. If val is still below it, multiplying by 10
                                            // would overflow, so parsing stops with null.
                                            if (val < limitBeforeMul) {
                                                if (limitBeforeMul != -59652323) break parse;
                                                limitBeforeMul = limit / 10;
                                                if (val < limitBeforeMul) break parse;
                                            }
                                            val *= 10;
                                            // Checks before subtracting the digit that the result
                                            // stays within the limit; going beyond it means
                                            // overflow and gives null.
                                            if (val < limit + digit) break parse;
                                            val -= digit;
                                            startAt++;
                                        }
                                        // For "25", val goes 0, -2, -25 and the result is 25; for
                                        // "-7" the result is -7, which is also at most 30 and is
                                        // deleted. "25a" stops at 'a' and leaves null, so the file
                                        // is kept.
                                        parsedVersion = negative ? val : -val;
                                    }
                                    if (parsedVersion != null && parsedVersion <= 30) {
                                        file.delete();
                                    }
                                }
                            }
                        }
                        SharedPreferences pref = activity.getSharedPreferences("app_update", 0);
                        // A negative id, including the -1 default, means no download is being
                        // tracked, and the branch goes straight to the install check.
                        long downloadId = pref.getLong("downloadId", -1L);
                        if (downloadId >= 0L) {
                            DownloadManager downloadManager = activity.getSystemService(DownloadManager.class);
                            DownloadManager.Query query = (new DownloadManager.Query()).setFilterById(downloadId);

                            Cursor cursor = downloadManager.query(query);
                            Integer status;
                            if (cursor != null) {
                                try {
                                    if (cursor.moveToFirst()) {
                                        // "status" is DownloadManager's status column for the
                                        // single row matched by the id filter.
                                        int columnIndex = cursor.getColumnIndexOrThrow("status");
                                        status = cursor.getInt(columnIndex);
                                    } else {
                                        status = null;
                                    }
                                } catch (Throwable readError) {
                                    try {
                                        throw readError;
                                    } finally {
                                        // If reading the row throws, the cursor is closed with the
                                        // error attached and the error is rethrown, so the close
                                        // below is not reached.
                                        CloseableUtils.closeFinally(cursor, readError);
                                    }
                                }
                                cursor.close();
                            } else {
                                status = null;
                            }
                            // DownloadManager uses 1, 2 and 4 for pending, running and paused. The
                            // branch returns with downloadId still stored, so a later run queries
                            // the same download again.
                            boolean inProgress = (status != null && status == 1) || (status != null && status == 2) || (status != null && status == 4);
                            if (inProgress) return;
                            // 8 is DownloadManager's successful status; the saved downloadCode
                            // says which version the finished file should be.
                            if (status != null && status == 8) {
                                int downloadCode = pref.getInt("downloadCode", 0);
                                DownloadInfo downloadInfo = AppUpdater.readCachedUpdate(activity);
                                boolean verified = false;
                                if (downloadInfo != null) {
                                    // Cached update info for a different version is treated as
                                    // missing, which leaves verified false.
                                    if (downloadInfo.versionCode != downloadCode) {
                                        downloadInfo = null;
                                    }
                                    if (downloadInfo != null) {
                                        File downloaded = AppUpdater.apkFile(activity, downloadCode);
                                        // The SHA-256 hex of the file for downloadCode must match
                                        // the cached hash; a missing file or a mismatch leaves
                                        // verified false.
                                        if (Equality.areEqual(AppUpdater.sha256Hex(downloaded), downloadInfo.sha256)) {
                                            verified = true;
                                        }
                                    }
                                }

                                // The id is forgotten on success whether or not the file verified,
                                // so this download is not checked again.
                                SharedPreferences.Editor editor = pref.edit();
                                editor.remove("downloadId");
                                editor.apply();
                                if (verified) {
                                    SharedPreferences.Editor installEditor = pref.edit();
                                    // A verified download becomes the pending install; control
                                    // falls through to the install check below in the same run.
                                    installEditor.putInt("installCode", downloadCode);
                                    installEditor.apply();
                                } else {
                                    // An unverified file is deleted, and the dialog helper with
                                    // code 0 is posted to the UI thread, ending this run without
                                    // offering an install.
                                    File downloaded = AppUpdater.apkFile(activity, downloadCode);
                                    downloaded.delete();
                                    UpdateDialogHelper dialogHelper = new UpdateDialogHelper(activity, (byte) 0);
                                    UiRunnable runnable = new UiRunnable(dialogHelper, (byte) 5);
                                    activity.runOnUiThread(runnable);
                                    return;
                                }
                            } else if (status != null && status == 16) {
                                // 16 is DownloadManager's failed status. The id is dropped and the
                                // dialog helper with code 1 is shown on the UI thread.
                                SharedPreferences.Editor editor = pref.edit();
                                editor.remove("downloadId");
                                editor.apply();
                                UpdateDialogHelper dialogHelper = new UpdateDialogHelper(activity, (byte) 1);
                                UiRunnable runnable = new UiRunnable(dialogHelper, (byte) 5);
                                activity.runOnUiThread(runnable);
                                return;
                            } else {
                                SharedPreferences.Editor editor = pref.edit();
                                // Any other status, including null when no row matched, just
                                // forgets the id.
                                editor.remove("downloadId");
                                editor.apply();
                                return;
                            }
                        }
                        // Read back straight after a verified download has stored it, because
                        // SharedPreferences apply() updates the in-memory values at once. Zero
                        // means no install is pending.
                        int versionCode = pref.getInt("installCode", 0);
                        if (versionCode != 0) {
                            SharedPreferences.Editor editor = pref.edit();
                            // The code is removed before the checks below, so an install is
                            // offered once per stored code even when the file is missing or the
                            // version is too low.
                            editor.remove("installCode");
                            editor.apply();
                            // Only versions above 30 are offered for install
                            if (versionCode > 30 && AppUpdater.apkFile(activity, versionCode).isFile()) {
                                InstallHelper installHelper = new InstallHelper((byte) 0, versionCode, activity);
                                UiRunnable installRunnable = new UiRunnable(installHelper, (byte) 5);
                                activity.runOnUiThread(installRunnable);
                            }
                        }
                    }
                    break;
                }
                case 19: {
                    Resetter resetter = (Resetter) this.payload;
                    resetter.reset();
                    break;
                }
                case 20: {
                    ProcessLifecycleOwner lifecycleHolder = (ProcessLifecycleOwner) this.payload;
                    LifecycleTracker registry = lifecycleHolder.registry;
                    int resumedCount = lifecycleHolder.resumedCount;
                    if (resumedCount == 0) {
                        // ON_PAUSE is sent only when nothing is resumed, and pauseSent records
                        // that it was sent.
                        lifecycleHolder.pauseSent = true;
                        registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE);
                    }
                    int startedCount = lifecycleHolder.startedCount;
                    // ON_STOP needs both zero started activities and an earlier pause, so a stop
                    // never precedes a pause. With counts 0 and 0 both events go out in this
                    // order; with one resumed and none started, stop depends on a pause from an
                    // earlier run.
                    if (startedCount == 0 && lifecycleHolder.pauseSent) {
                        registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                        lifecycleHolder.stopSent = true;
                    }
                    break;
                }
                case 21: {
                    InputMethodHelper helper = (InputMethodHelper) this.payload;
                    InputMethodHelper.update(helper);
                    break;
                }
                case 22: {
                    View view = (View) this.payload;
                    // "input_method" is the Context service name for InputMethodManager.
                    Object service = view.getContext().getSystemService("input_method");
                    InputMethodManager inputMethodManager = (InputMethodManager) service;
                    // Flags 0 ask for the keyboard without any extra show option.
                    inputMethodManager.showSoftInput(view, 0);
                    break;
                }
                case 23: {
                    InputSessionHolder holder = (InputSessionHolder) this.payload;
                    AbstractMap listeners = (AbstractMap) holder.state;
                    if (listeners != null) {
                        for (DisposableHandle listener : (Collection<DisposableHandle>) listeners.values()) {
                            listener.dispose();
                        }
                    }
                    break;
                }
                case 24: {
                    Stoppable worker = (Stoppable) this.payload;
                    worker.stop();
                    break;
                }
                case 25: {
                    Refreshable refreshable = (Refreshable) this.payload;
                    refreshable.refresh();
                    break;
                }
                case 26: {
                    FocusState focusState = (FocusState) this.payload;
                    InputSessionHolder inputHolder = focusState.inputHolder;
                    // The scheduled-task slot is cleared first, before any early return, so a new
                    // task can be scheduled afterwards.
                    focusState.scheduledTask = null;
                    InputCommandQueue commandQueue = focusState.commandQueue;
                    View focusedView = focusState.view;
                    // If another view now holds focus and edits text, the queued commands are
                    // dropped unapplied so this view does not act on that view's keyboard.
                    if (!focusedView.isFocused()) {
                        View focus = focusedView.getRootView().findFocus();
                        if (focus != null && focus.onCheckIsTextEditor()) {
                            commandQueue.clear();
                            return;
                        }
                    }
                    Object[] commands = commandQueue.items;
                    int commandCount = commandQueue.size;
                    Boolean showKeyboard = null;
                    int commandIndex = 0;
                    // Only the net effect is kept. For example, ordinal 1 followed by ordinal 2
                    // leaves startInput FALSE, so the second command is ignored and the result is
                    // hide and then restart, while ordinal 0 followed by ShowKeyboard gives
                    // restart and then show.
                    while (commandIndex < commandCount) {
                        InputCommand inputCommand = (InputCommand) commands[commandIndex];
                        switch (inputCommand.ordinal()) {
                            case 0:
                                startInput = Boolean.TRUE;
                                showKeyboard = startInput;
                                break;
                            case 1:
                                startInput = Boolean.FALSE;
                                showKeyboard = startInput;
                                break;
                            case 2:
                            case 3:
                                if (!Equality.areEqual(startInput, Boolean.FALSE)) {
                                    showKeyboard = inputCommand == InputCommand.ShowKeyboard;
                                }
                                break;
                            default:
                                Checks.unreachable();
                                return;
                        }
                        commandIndex += 1;
                    }

                    // The queue is emptied after its items up to size have been read, so each
                    // command is applied once.
                    commandQueue.clear();
                    InputMethodManager inputMethodManager;

                    // restartInput runs at most once. Depending on startInput, it runs either before
                    // the show or hide step or after it.
                    if (Equality.areEqual(startInput, Boolean.TRUE)) {
                        inputMethodManager = (InputMethodManager) ((LazyValue) inputHolder.imeManager).getValue();
                        inputMethodManager.restartInput((View) inputHolder.view);
                    }
                    if (showKeyboard != null) {
                        if (showKeyboard.booleanValue()) {
                            // Show and hide go through the delegate held in the holder's state,
                            // not through the InputMethodManager used for restart.
                            InputConnectionHolder connector = (InputConnectionHolder) inputHolder.state;
                            connector = (InputConnectionHolder) connector.delegate;
                            connector.showSoftInput();
                        } else {
                            InputConnectionHolder connector = (InputConnectionHolder) inputHolder.state;
                            connector = (InputConnectionHolder) connector.delegate;
                            connector.hideSoftInput();
                        }
                    }
                    if (Equality.areEqual(startInput, Boolean.FALSE)) {
                        inputMethodManager = (InputMethodManager) ((LazyValue) inputHolder.imeManager).getValue();
                        inputMethodManager.restartInput((View) inputHolder.view);
                    }
                    break;
                }
                case 27: {
                    ArrayList threads = (ArrayList) this.payload;
                    int size = threads.size();
                    int interruptIdx = 0;
                    // Every executor gets shutdownNow before any waiting starts, so all of them
                    // begin stopping at once.
                    while (interruptIdx < size) {
                        Object el = threads.get(interruptIdx);
                        interruptIdx++;
                        ExecutorService executor = (ExecutorService) el;
                        executor.shutdownNow();
                    }
                    int size2 = threads.size();
                    while (index < size2) {
                        Object el = threads.get(index);
                        index++;
                        ExecutorService executor = (ExecutorService) el;
                        long delay = 1;
                        TimeUnit unit = TimeUnit.SECONDS;
                        // Waits up to one second per executor, so three executors can take about
                        // three seconds in total. The boolean result is ignored, and an interrupt
                        // during the wait leaves through the final catch.
                        executor.awaitTermination(delay, unit);
                    }
                    break;
                }
                default: {
                    // Reached by any code outside 0 to 27; the payload is taken to be a
                    // HandlerThread.
                    HandlerThread handlerThread = (HandlerThread) this.payload;
                    HandlerThread thread = handlerThread;
                    thread.quit();
                    long timeoutMillis = 1000;
                    // The join waits at most 1000 ms after quit, and an InterruptedException from
                    // it is rethrown unchanged by the catch below.
                    handlerThread.join(timeoutMillis);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword is there only so the catch
            // block ends in a throw under Java's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the tasks unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Generic casts are erased at run time, so this cast never fails and the original
        // throwable propagates as is.
        throw (E) thrown;
    }
}
