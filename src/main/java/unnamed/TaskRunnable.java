/*
 * One Runnable class that holds unrelated small jobs. The type byte picks one of fifteen branches
 * (types 0 to 13 and any other value), and the untyped fields first, second and third are cast
 * differently in each branch. The branches deliver results or errors to a dispatcher, start a
 * floating action mode, expire a clip, notify event routers, forward a message to a named entry,
 * apply dynamic ranges and complete futures, load an emoji font, and attach a surface request to a
 * SurfaceView. Type 6 and type 7 work as a pair. Type 6 posts a cloud candidates request and sends
 * its outcome as a new type 7 runnable to ThreadPools.mainHandler. Type 7 updates the shared
 * ThreadPools failure counter, back-off timestamp, pending keys and LRU cache.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Size;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.ime.CachetImeService;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * run casts each field according to type, so the arguments given to a constructor must match the
 * branch its type byte selects.
 */
public final class TaskRunnable implements Runnable {

    public final byte type;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Stores the router, event and listener in first, second and third, in the layout that types 3
     * and 4 expect.
     */
    public TaskRunnable(EventRouter router, EventMapper mapper, SourceEvent event, Object listener, byte b2) {
        this.type = b2;
        this.first = router;
        this.second = event;
        this.third = listener;
    }

    @Override
    public final void run() {
        byte b2 = this.type;
        Object firstArg = this.first;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        switch (b2) {
            case 0:
                Throwable error = (Throwable) firstArg;
                ExecutorDispatcher dispatcherTask = (ExecutorDispatcher) secondArg;
                List list = (List) thirdArg;
                // A non-null error takes priority, and only one of onError or onResult is called.
                if (error != null) {
                    dispatcherTask.dispatcher.onError(error);
                    return;
                } else {
                    dispatcherTask.dispatcher.onResult(list);
                    return;
                }
            case 1:
                ActionModeHolder holder = (ActionModeHolder) firstArg;
                ToolbarCallback toolbarCallback = (ToolbarCallback) secondArg;
                ToolbarSession session = (ToolbarSession) thirdArg;
                // Mode type 1 is ActionMode.TYPE_FLOATING. A null return means no action mode was
                // started, so the session is closed instead of being left open.
                holder.actionMode = holder.view.startActionMode(new FloatingCallback(toolbarCallback), 1);
                if (holder.actionMode == null) {
                    session.close();
                    return;
                }
                return;
            case 2:
                CachetImeService service = (CachetImeService) firstArg;
                String clipKey = (String) secondArg;
                ClipMarker pendingClip = (ClipMarker) thirdArg;
                ClipOpenState current = null;
                KeyboardPanelView keyboardPanelView = service.keyboardView;
                if (keyboardPanelView != null) {
                    // Calling getClass rejects a null key before it is used to look up the open
                    // clip.
                    clipKey.getClass();
                    current = (ClipOpenState) keyboardPanelView.clipOpen.get(clipKey);
                }
                // The clip is marked expired only if the same ClipMarker instance is still open
                // under this key. A newer clip under that key is left alone.
                if (current == pendingClip) {
                    KeyboardPanelView keyboardPanelView2 = service.keyboardView;
                    if (keyboardPanelView2 != null) {
                        // Replaces the clip's open state with a NamedValue that holds the expired
                        // text. requireNonNull throws if the string lookup returns null.
                        keyboardPanelView2.setClipOpen(clipKey, new NamedValue(Objects.requireNonNull(service.getString(R.string.kb_expired_now))));
                        return;
                    }
                    return;
                }
                return;
            // Type 3 converts the source event with EventMapper and reports a start to the
            // listener. Type 4 below does the same for a stop.
            case 3:
                ((EventRouter) firstArg).notifyStart(EventMapper.toEvent((SourceEvent) secondArg), (StartListener) thirdArg);
                return;
            case 4:
                ((EventRouter) firstArg).notifyStop(EventMapper.toEvent((SourceEvent) secondArg), (StopListener) thirdArg);
                return;
            case 5:
                try {
                    String entryName = (String) thirdArg;
                    Object found = null;
                    // Linear search for the first NamedEntry whose name matches. If several
                    // entries share the name, only the first one gets the message.
                    for (Object item : (ArrayList) firstArg) {
                        if (Equality.areEqual(((NamedEntry) item).name(), entryName)) {
                            found = item;
                            break;
                        }
                    }
                    NamedEntry entry = (NamedEntry) found;
                    // If no entry matches, or the entry has no target, the message is dropped
                    // silently.
                    if (entry != null) {
                        EntryTarget target = entry.target();
                        if (target != null) {
                            target.receive((EntryMessage) secondArg);
                            return;
                        }
                    }
                    return;
                } catch (IllegalArgumentException ignored) {
                    return;
                }
            case 6:
                byte[] requestBody = (byte[]) firstArg;
                String requestKey = (String) secondArg;
                CandidateLoader loader = (CandidateLoader) thirdArg;
                Object result = null;
                // Any exception here leaves result null, and null counts as a failure in case 7.
                // Connect and read timeouts are 1500 ms each.
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(ThreadPools.cloudServer + "/v1/ime/candidates").openConnection();
                    connection.setConnectTimeout(1500);
                    connection.setReadTimeout(1500);
                    // Sends the prepared bytes as a JSON POST body with caching turned off.
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setUseCaches(false);
                    connection.setRequestProperty("Content-Type", "application/json");
                    OutputStream outputStream = connection.getOutputStream();
                    try {
                        outputStream.write(requestBody);
                    } catch (Throwable writeError) {
                        // If the write fails, closeFinally closes the stream with the write error
                        // attached, and the error is rethrown into the outer catch.
                        CloseableUtils.closeFinally(outputStream, writeError);
                        throw writeError;
                    }
                    outputStream.close();
                    int responseCode = connection.getResponseCode();
                    // Any status other than 200 disconnects. For example, 404 gives emptyResult,
                    // so the key is cached with no candidates. 429, 503 or a redirect leave the
                    // result null and count as a failure in type 7.
                    if (responseCode != 200) {
                        connection.disconnect();
                        // client errors other than rate limiting are cached as an empty result
                        if (400 <= responseCode && responseCode < 500 && responseCode != 429) {
                            result = ThreadPools.emptyResult;
                        }
                    } else {
                        InputStream inputStream = connection.getInputStream();
                        // The response is read through an 8192-character buffer. The reader is
                        // closed the same way as the output stream if reading fails.
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets.DEFAULT), 8192);
                        String text;
                        try {
                            text = ReaderUtil.readText(bufferedReader);
                        } catch (Throwable readError) {
                            CloseableUtils.closeFinally(bufferedReader, readError);
                            throw readError;
                        }
                        bufferedReader.close();
                        JSONObject responseJson = new JSONObject(text);
                        connection.disconnect();
                        // The candidates are the strings in the "r" array, kept in order. For
                        // example, {"r":["a","b"]} gives ["a","b"]. If "r" is missing,
                        // getJSONArray throws, the outer catch runs and the result stays null.
                        JSONArray candidateArray = responseJson.getJSONArray("r");
                        int length = candidateArray.length();
                        ArrayList candidates = new ArrayList(length);
                        for (int index = 0; index < length; index++) {
                            candidates.add(candidateArray.getString(index));
                        }
                        responseJson.optString("g");
                        if (responseJson.has("g")) {
                            responseJson.isNull("g");
                        }
                        result = new CloudCacheEntry(candidates);
                    }
                } catch (Exception ignored) {
                }
                // The outcome always goes back through a type 7 runnable on
                // ThreadPools.mainHandler, so the cache and counter updates run there and not on
                // this worker.
                ThreadPools.mainHandler.post(new TaskRunnable(result, requestKey, loader, (byte) 7));
                return;
            case 7:
                CloudCacheEntry cachedEntry = (CloudCacheEntry) firstArg;
                String resultKey = (String) secondArg;
                CandidateLoader loader2 = (CandidateLoader) thirdArg;
                if (cachedEntry == null) {
                    // activeCount counts failures in a row, and any success resets it to 0. After
                    // two failures it is 2. The third failure makes it 3, which resets it to 0 and
                    // sets lastTimestamp 30000 ms past the current uptime.
                    int failures = ThreadPools.activeCount + 1;
                    ThreadPools.activeCount = failures;
                    // after three failures in a row, back off for 30 seconds
                    if (failures >= 3) {
                        ThreadPools.activeCount = 0;
                        ThreadPools.lastTimestamp = SystemClock.uptimeMillis() + 30000;
                    }
                    // The key leaves pendingKeys on both paths, so it can be requested again
                    // later.
                    ThreadPools.pendingKeys.remove(resultKey);
                } else {
                    ThreadPools.activeCount = 0;
                    ThreadPools.pendingKeys.remove(resultKey);
                    // Only a non-null entry is cached, including emptyResult from a 4xx response.
                    // The loader is told only in this case.
                    ThreadPools.lruCache.put(resultKey, cachedEntry);
                    loader2.onLoaded();
                }
                return;
            case 8:
                ViewModelOwner owner = (ViewModelOwner) firstArg;
                Runnable onActive = (Runnable) secondArg;
                Runnable onInactive = (Runnable) thirdArg;
                // The active flag is read when the task runs, not when it is created, and exactly
                // one of the two runnables runs.
                if (owner.active) {
                    onActive.run();
                    return;
                } else {
                    onInactive.run();
                    return;
                }
            case 9:
                ViewModelOwner owner2 = (ViewModelOwner) firstArg;
                DynamicRange range = (DynamicRange) secondArg;
                Map map = Collections.EMPTY_MAP;
                ResultCompleter completer = (ResultCompleter) thirdArg;
                try {
                    // The completer gets null on success, or the RuntimeException if applying the
                    // range fails. Other throwables are not caught here.
                    owner2.target.applyRange(range);
                    completer.complete(null);
                    return;
                } catch (RuntimeException e) {
                    completer.fail(e);
                    return;
                }
            case 10:
                ViewModelHolder holder2 = (ViewModelHolder) firstArg;
                DynamicRange range2 = (DynamicRange) secondArg;
                ResultCompleter completer2 = (ResultCompleter) thirdArg;
                try {
                    // Same as type 9, but for a ViewModelHolder.
                    holder2.target.applyRange(range2);
                    completer2.complete(null);
                    return;
                } catch (RuntimeException e2) {
                    completer2.fail(e2);
                    return;
                }
            case 11:
                ViewModelHolder holder3 = (ViewModelHolder) firstArg;
                Runnable onHolderActive = (Runnable) secondArg;
                Runnable onHolderInactive = (Runnable) thirdArg;
                // Same choice as type 8, made on the holder's active flag.
                if (holder3.active) {
                    onHolderActive.run();
                    return;
                } else {
                    onHolderInactive.run();
                    return;
                }
            case 12:
                EmojiConfigSource source = (EmojiConfigSource) firstArg;
                FontLoadCallback fontCallback = (FontLoadCallback) secondArg;
                ThreadPoolExecutor asyncExecutor = (ThreadPoolExecutor) thirdArg;
                try {
                    // A missing font provider is turned into an exception, so it goes through the
                    // same failure path as any load error.
                    FontConfig config = FontProviderLookup.find(source.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoader fontLoader = (FontLoader) config.loader;
                    // The executor is assigned while holding the loader's lock, which other code
                    // may use to guard this field.
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = asyncExecutor;
                    }
                    // The listener keeps both the callback and the executor for the loading that
                    // follows.
                    config.loader.load(new FontLoadListener(fontCallback, asyncExecutor));
                    return;
                } catch (Throwable loadError) {
                    fontCallback.onFailed(loadError);
                    // On failure the callback is told and the executor is shut down here. On
                    // success both are handed to the loader instead.
                    asyncExecutor.shutdown();
                    return;
                }
            // Type 13 hands the listener and the map entry to the dispatcher.
            case 13:
                ((EntryDispatcher) firstArg).dispatch((Listener) secondArg, (Map.Entry) thirdArg);
                return;
            default:
                SurfaceViewProvider provider = (SurfaceViewProvider) firstArg;
                SurfaceRequestInfo request = (SurfaceRequestInfo) secondArg;
                Stoppable stoppable = (Stoppable) thirdArg;
                SurfaceCallback surfaceCallback = provider.surfaceCallback;
                // Any pending work on the callback is cancelled before the new request is handled.
                surfaceCallback.cancelPending();
                // If the view is detached, the flag is cleared, the request is told that no
                // surface will be provided, and its completer gets null, so the caller is not left
                // waiting.
                if (surfaceCallback.detached) {
                    surfaceCallback.detached = false;
                    request.willNotProvideSurface();
                    request.completer.complete(null);
                    return;
                }
                surfaceCallback.request = request;
                surfaceCallback.listener = stoppable;
                Size size = request.resolution;
                surfaceCallback.targetSize = size;
                // Clearing surfaceSet before tryToComplete makes the callback check the current
                // surface against the new target size.
                surfaceCallback.surfaceSet = false;
                if (!surfaceCallback.tryToComplete()) {
                    LogUtil.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                    // When the current surface can't serve the request, the holder is given the
                    // requested size, for example 1280x720. The request then stays stored until a
                    // matching surface is created.
                    surfaceCallback.owner.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                return;
        }
    }

    /**
     * General constructor that stores its three arguments in order. Type 7 instances are built
     * this way from type 6.
     */
    public TaskRunnable(Object firstArg, Object secondArg, Object thirdArg, byte b2) {
        this.type = b2;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
    }

    /**
     * Fixes the type at 9, which applies the range through the owner's target.
     */
    public TaskRunnable(ViewModelOwner owner, DynamicRange range, ResultCompleter completer) {
        this.type = 9;
        Map map = Collections.EMPTY_MAP;
        this.first = owner;
        this.second = range;
        this.third = completer;
    }

    /**
     * Fixes the type at 10, which applies the range through the holder's target.
     */
    public TaskRunnable(ViewModelHolder holder, DynamicRange range, ResultCompleter completer) {
        this.type = 10;
        Map map = Collections.EMPTY_MAP;
        this.first = holder;
        this.second = range;
        this.third = completer;
    }
}
