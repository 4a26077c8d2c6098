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
 * A single Runnable whose type byte picks the job. first, second and third carry that job's
 * arguments, and each case casts them in its own order.
 */
public final class TaskRunnable implements Runnable {

    public final byte type;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The mapper is not stored. Cases 3 and 4 convert the event through EventMapper.toEvent
     * instead.
     */
    public TaskRunnable(EventRouter router, EventMapper mapper, SourceEvent event, Object obj, byte b2) {
        this.type = b2;
        this.first = router;
        this.second = event;
        this.third = obj;
    }

    @Override
    public final void run() {
        byte b2 = this.type;
        Object obj = this.first;
        Object obj2 = this.third;
        Object obj3 = this.second;
        switch (b2) {
            case 0:
                Throwable error = (Throwable) obj;
                ExecutorDispatcher dispatcherTask = (ExecutorDispatcher) obj3;
                List list = (List) obj2;
                // An error takes precedence, so the list is delivered only when error is null.
                if (error != null) {
                    dispatcherTask.dispatcher.onError(error);
                    return;
                } else {
                    dispatcherTask.dispatcher.onResult(list);
                    return;
                }
            case 1:
                ActionModeHolder holder = (ActionModeHolder) obj;
                ToolbarCallback toolbarCallback = (ToolbarCallback) obj3;
                ToolbarSession session = (ToolbarSession) obj2;
                // Mode type 1 is ActionMode.TYPE_FLOATING. If no action mode starts, the session
                // is closed right away.
                holder.actionMode = holder.view.startActionMode(new FloatingCallback(toolbarCallback), 1);
                if (holder.actionMode == null) {
                    session.close();
                    return;
                }
                return;
            case 2:
                CachetImeService service = (CachetImeService) obj;
                String str = (String) obj3;
                ClipMarker pendingClip = (ClipMarker) obj2;
                ClipOpenState current = null;
                KeyboardPanelView keyboardPanelView = service.keyboardView;
                if (keyboardPanelView != null) {
                    str.getClass();
                    current = (ClipOpenState) keyboardPanelView.clipOpen.get(str);
                }
                // The clip is marked expired only if the same ClipMarker instance is still open
                // under this key. A newer clip under that key is left alone.
                if (current == pendingClip) {
                    KeyboardPanelView keyboardPanelView2 = service.keyboardView;
                    if (keyboardPanelView2 != null) {
                        keyboardPanelView2.setClipOpen(str, new NamedValue(Objects.requireNonNull(service.getString(R.string.kb_expired_now))));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ((EventRouter) obj).notifyStart(EventMapper.toEvent((SourceEvent) obj3), (StartListener) obj2);
                return;
            case 4:
                ((EventRouter) obj).notifyStop(EventMapper.toEvent((SourceEvent) obj3), (StopListener) obj2);
                return;
            case 5:
                try {
                    String str2 = (String) obj2;
                    Object found = null;
                    // Only the first entry with a matching name receives the message. A missing
                    // entry or target is ignored, and so is an IllegalArgumentException.
                    for (Object item : (ArrayList) obj) {
                        if (Equality.areEqual(((NamedEntry) item).name(), str2)) {
                            found = item;
                            break;
                        }
                    }
                    NamedEntry entry = (NamedEntry) found;
                    if (entry != null) {
                        EntryTarget target = entry.target();
                        if (target != null) {
                            target.receive((EntryMessage) obj3);
                            return;
                        }
                    }
                    return;
                } catch (IllegalArgumentException ignored) {
                    return;
                }
            case 6:
                byte[] bs = (byte[]) obj;
                String str3 = (String) obj3;
                CandidateLoader loader = (CandidateLoader) obj2;
                Object obj4 = null;
                // Any exception here leaves obj4 null, and null counts as a failure in case 7.
                // Connect and read timeouts are 1500 ms each.
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(ThreadPools.cloudServer + "/v1/ime/candidates").openConnection();
                    httpURLConnection.setConnectTimeout(1500);
                    httpURLConnection.setReadTimeout(1500);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setUseCaches(false);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    try {
                        outputStream.write(bs);
                    } catch (Throwable writeError) {
                        CloseableUtils.closeFinally(outputStream, writeError);
                        throw writeError;
                    }
                    outputStream.close();
                    int i2 = httpURLConnection.getResponseCode();
                    if (i2 != 200) {
                        httpURLConnection.disconnect();
                        // client errors other than rate limiting are cached as an empty result
                        if (400 <= i2 && i2 < 500 && i2 != 429) {
                            obj4 = ThreadPools.emptyResult;
                        }
                    } else {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets.DEFAULT), 8192);
                        String text;
                        try {
                            text = ReaderUtil.readText(bufferedReader);
                        } catch (Throwable readError) {
                            CloseableUtils.closeFinally(bufferedReader, readError);
                            throw readError;
                        }
                        bufferedReader.close();
                        JSONObject jSONObject = new JSONObject(text);
                        httpURLConnection.disconnect();
                        // The "r" array must hold strings. A missing key or a non-string element
                        // throws and yields null.
                        JSONArray jSONArray = jSONObject.getJSONArray("r");
                        int length = jSONArray.length();
                        ArrayList arrayList = new ArrayList(length);
                        for (int i4 = 0; i4 < length; i4++) {
                            arrayList.add(jSONArray.getString(i4));
                        }
                        jSONObject.optString("g");
                        if (jSONObject.has("g")) {
                            jSONObject.isNull("g");
                        }
                        obj4 = new CacheEntry2(arrayList);
                    }
                } catch (Exception ignored) {
                }
                // The result always goes back to the main handler as type 7. Argument order is
                // (result, key, loader).
                ThreadPools.mainHandler.post(new TaskRunnable(obj4, str3, loader, (byte) 7));
                return;
            case 7:
                CacheEntry2 cachedEntry = (CacheEntry2) obj;
                String str6 = (String) obj3;
                CandidateLoader loader2 = (CandidateLoader) obj2;
                // A null result is never cached. Its key is removed from pendingKeys, and the
                // failure counter grows.
                if (cachedEntry == null) {
                    int i5 = ThreadPools.activeCount + 1;
                    ThreadPools.activeCount = i5;
                    // after three failures in a row, back off for 30 seconds
                    if (i5 >= 3) {
                        ThreadPools.activeCount = 0;
                        ThreadPools.lastTimestamp = SystemClock.uptimeMillis() + 30000;
                    }
                    ThreadPools.pendingKeys.remove(str6);
                } else {
                    // Any non-null result, including emptyResult, resets the failure counter, is
                    // cached under the key, and notifies the loader.
                    ThreadPools.activeCount = 0;
                    ThreadPools.pendingKeys.remove(str6);
                    ThreadPools.lruCache.put(str6, cachedEntry);
                    loader2.onLoaded();
                }
                return;
            case 8:
                ViewModelOwner owner = (ViewModelOwner) obj;
                Runnable runnable = (Runnable) obj3;
                Runnable runnable2 = (Runnable) obj2;
                // Exactly one of the two runnables runs, chosen by owner.active at run time.
                if (owner.active) {
                    runnable.run();
                    return;
                } else {
                    runnable2.run();
                    return;
                }
            case 9:
                ViewModelOwner owner2 = (ViewModelOwner) obj;
                DynamicRange range = (DynamicRange) obj3;
                Map map = Collections.EMPTY_MAP;
                ResultCompleter completer = (ResultCompleter) obj2;
                // complete(null) is reached only when applyRange returns normally. A
                // RuntimeException goes to fail, and other throwables propagate.
                try {
                    owner2.target.applyRange(range);
                    completer.complete(null);
                    return;
                } catch (RuntimeException e) {
                    completer.fail(e);
                    return;
                }
            case 10:
                ViewModelHolder holder2 = (ViewModelHolder) obj;
                DynamicRange range2 = (DynamicRange) obj3;
                Map map2 = Collections.EMPTY_MAP;
                ResultCompleter completer2 = (ResultCompleter) obj2;
                try {
                    holder2.target.applyRange(range2);
                    completer2.complete(null);
                    return;
                } catch (RuntimeException e2) {
                    completer2.fail(e2);
                    return;
                }
            case 11:
                ViewModelHolder holder3 = (ViewModelHolder) obj;
                Runnable runnable3 = (Runnable) obj3;
                Runnable runnable4 = (Runnable) obj2;
                if (holder3.active) {
                    runnable3.run();
                    return;
                } else {
                    runnable4.run();
                    return;
                }
            case 12:
                EmojiConfigSource source = (EmojiConfigSource) obj;
                FontLoadCallback fontCallback = (FontLoadCallback) obj3;
                ThreadPoolExecutor asyncExecutor = (ThreadPoolExecutor) obj2;
                // Any Throwable, including the missing-provider case, reports onFailure and shuts
                // the executor down. The executor is set under the loader's lock before load
                // starts.
                try {
                    FontConfig config = FontProviderLookup.find(source.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoader fontLoader = (FontLoader) config.loader;
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = asyncExecutor;
                    }
                    config.loader.load(new FontLoadListener(fontCallback, asyncExecutor));
                    return;
                } catch (Throwable th3) {
                    fontCallback.onFailed(th3);
                    asyncExecutor.shutdown();
                    return;
                }
            case 13:
                ((EntryDispatcher) obj).dispatch((Listener) obj3, (Map.Entry) obj2);
                return;
            default:
                SurfaceViewProvider provider = (SurfaceViewProvider) obj;
                SurfaceRequestInfo request = (SurfaceRequestInfo) obj3;
                Stoppable stoppable = (Stoppable) obj2;
                SurfaceCallback surfaceCallback = provider.surfaceCallback;
                // Pending work is cancelled first. A set detached flag is used up once: this
                // request is declined and completed with null.
                surfaceCallback.cancelPending();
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
                // surfaceSet is cleared so that tryToComplete waits for a surface of the new size.
                // If it cannot finish yet, the holder is fixed to the requested resolution.
                surfaceCallback.surfaceSet = false;
                if (!surfaceCallback.tryToComplete()) {
                    LogUtil.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                    surfaceCallback.owner.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                return;
        }
    }

    /**
     * Arguments are stored in order as first, second, third. For example, case 6 posts (result,
     * key, loader), and case 7 reads them back in that order.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, byte b2) {
        this.type = b2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public TaskRunnable(ViewModelOwner owner, DynamicRange range, ResultCompleter completer) {
        this.type = 9;
        Map map = Collections.EMPTY_MAP;
        this.first = owner;
        this.second = range;
        this.third = completer;
    }

    public TaskRunnable(ViewModelHolder holder, DynamicRange range, ResultCompleter completer) {
        this.type = 10;
        Map map = Collections.EMPTY_MAP;
        this.first = holder;
        this.second = range;
        this.third = completer;
    }
}
