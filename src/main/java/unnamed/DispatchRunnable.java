/*
 * Packs one of thirty small jobs into a Runnable: index picks the job, and payload and extra are
 * its two arguments, cast to the types that job expects. run switches on index and does the work
 * inline, on whatever thread or executor the runnable is handed to. The jobs cover camera lane
 * shutdown, GL surface setup and release, registry and listener bookkeeping, update dialogs,
 * scrolling and value forwarding. Index 9 delegates to stopLaneAndNotify; any value outside 0 to
 * 28, negatives included, falls to the default branch, which clears an encoder's pending surface
 * request.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.selvoto.keyboard.ime.CachetImeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run; since it is a byte, every value not listed as a case reaches the
     * default branch.
     */
    public final byte index;
    public final Object payload;
    public final Object extra;

    /**
     * Tears the lane down only once, then quits the handler thread and completes extra with null
     * even when the lane was already stopped. An exception on the way, such as the closed-graph
     * check, skips the thread cleanup and the completion.
     */
    private final void stopLaneAndNotify() {
        PipeLane lane = ((Holder3) this.payload).lane;
        // getAndSet lets only the first caller run the teardown; a later run sees true and goes
        // straight to thread cleanup.
        if (!((AtomicBoolean) lane.stopped).getAndSet(true)) {
            LaneController controller = (LaneController) lane.controller;
            Objects.requireNonNull(controller);
            // active is cleared before the lock is taken; current, pending and the queue are then
            // reset under it, so other holders of the lock see an empty controller.
            controller.active = false;
            synchronized (controller.lock) {
                controller.current = null;
                controller.pending = false;
                controller.queue.clear();
            }
            PipePresenceSource observer = (PipePresenceSource) lane.observer;
            Objects.requireNonNull(observer);
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
            // compareAndSet cancels the collect job at most once, even if collection is stopped
            // from another path too.
            if (observer.collecting.compareAndSet(true, false)) {
                JobHandle job = observer.collectJob;
                if (job != null) {
                    job.cancel(null);
                }
                observer.collectJob = null;
            }
            // The graph is shut down only when its value was already initialized.
            if (((LiveStatus) lane.graph).isInitialized()) {
                CameraGraphState graph = (CameraGraphState) ((LiveStatus) lane.graph).getValue();
                synchronized (graph.lock) {
                    // A graph closed twice throws here, under its lock, before the session manager
                    // is touched.
                    if (graph.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    ((GraphSessions) graph.component.sessionManager.get()).shutdown();
                    graph.closed = true;
                }
            }
        }
        // Thread cleanup runs only when a handler thread exists; the executor is shut down first,
        // and only if it is a ShutdownExecutor.
        if (((Holder3) this.payload).handlerThread != null) {
            Executor executor = ((Holder3) this.payload).executor;
            if (executor instanceof ShutdownExecutor) {
                ShutdownExecutor scopedExecutor = (ShutdownExecutor) executor;
                synchronized (scopedExecutor.lock) {
                    // Checking isShutdown under the executor's lock keeps shutdown to a single
                    // call.
                    if (!scopedExecutor.delegate.isShutdown()) {
                        scopedExecutor.delegate.shutdown();
                    }
                }
            }
            ((Holder3) this.payload).handlerThread.quit();
        }
        ((ResultCompleter) this.extra).complete(null);
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                {
                    UpdateTarget list = (UpdateTarget) this.payload;
                    LongSparseArray array = (LongSparseArray) this.extra;
                    SparseUpdates.deliver(list, array);
                    return;
                }
            case 1:
                {
                    DropAction dropRunnable = (DropAction) this.payload;
                    ((ActionReceiver) this.extra).receive(dropRunnable);
                    return;
                }
            case 2:
                {
                    // Shows the dialog only when all five conditions hold: a keyboard view exists,
                    // the input view is shown, no result is shown, seal mode is off and the mode
                    // is FIELD; otherwise this branch does nothing with the update.
                    CachetImeService cachetImeService = (CachetImeService) this.payload;
                    final DownloadInfo update = (DownloadInfo) this.extra;
                    final KeyboardPanelView panel = cachetImeService.keyboardView;
                    if (panel != null
                        && cachetImeService.isInputViewShown()
                        && !panel.getResultShown()
                        && !cachetImeService.sealMode
                        && cachetImeService.inputMode == InputMode.FIELD) {
                        // The update is snoozed before the dialog is shown.
                        AppUpdater.snoozeUpdate(cachetImeService, update);
                        cachetImeService.showUpdateDialog(update);
                    }
                    return;
                }
            case 3:
                {
                    CaptureCallbackWrapper dispatchingWrapper = (CaptureCallbackWrapper) this.payload;
                    CameraCaptureSession session = (CameraCaptureSession) this.extra;
                    // Reports an aborted capture sequence with id -1 to the wrapped callback for
                    // the given session.
                    dispatchingWrapper.callback.onCaptureSequenceAborted(session, -1);
                    return;
                }
            case 4:
                {
                    RegistryOwner bridge = (RegistryOwner) this.payload;
                    Set set = (Set) this.extra;
                    KeyRegistry registry = bridge.registry;
                    // The thread check runs before the registry lock is taken.
                    ThreadChecks.checkThread();
                    synchronized (registry.lock) {
                        // Drops every entry whose key shares an id with one of the given keys.
                        for (RegistryKey removed : (Set<RegistryKey>) set) {
                            Iterable keys = (Iterable) ((HashMap) registry.entries).keySet();
                            // Matches are collected first and removed in a second loop, because
                            // removing from a HashMap while iterating its keySet would throw
                            // ConcurrentModificationException. For example, keys with ids 1, 1 and
                            // 2 and a removed id of 1 drop the first two.
                            ArrayList matches = new ArrayList<>();
                            for (Object key : keys) {
                                if (((RegistryKey) key).id.equals(removed.id)) {
                                    matches.add(key);
                                }
                            }
                            for (Object match : matches) {
                                ((HashMap) registry.entries).remove((RegistryKey) match);
                            }
                        }
                    }
                    return;
                }
            case 5:
                {
                    ProviderHost host = (ProviderHost) this.payload;
                    ProviderEntry provider = (ProviderEntry) this.extra;
                    host.owner().providers().add(provider);
                    return;
                }
            case 6:
                {
                    CallbackHost host = (CallbackHost) this.payload;
                    HostCallback callback = (HostCallback) this.extra;
                    host.callbacks().register(callback);
                    return;
                }
            case 7:
                {
                    ListenerGroup producer = (ListenerGroup) this.payload;
                    ProviderHost listener = (ProviderHost) this.extra;
                    // Listener removal and the empty check happen under one lock, so the
                    // completion fires only for the removal that empties the set.
                    synchronized (producer.lock) {
                        producer.listeners.remove(listener);
                        // When the last listener leaves, the completer is completed with null and
                        // then both it and pending are cleared.
                        if (producer.listeners.isEmpty()) {
                            producer.completer.complete(null);
                            producer.completer = null;
                            producer.pending = null;
                        }
                    }
                    return;
                }
            case 8:
                ((ValueConsumer) this.payload).accept((ResultEvent) this.extra);
                return;
            case 9:
                // All teardown work for this index lives in stopLaneAndNotify, with payload as the
                // lane holder and extra as the completer.
                stopLaneAndNotify();
                return;
            case 10:
                {
                    RuleEnforcer enforcer = (RuleEnforcer) this.payload;
                    EnforcementCallback callback = (EnforcementCallback) this.extra;
                    enforcer.enforce(callback);
                    return;
                }
            case 11:
                {
                    ViewFlusher flusher = (ViewFlusher) this.payload;
                    FlushState state = (FlushState) this.extra;
                    // The flush is not done inline; a FlushTask carrying state and flusher is
                    // handed to the flusher's own executor.
                    flusher.executor.execute(new FlushTask(state, flusher));
                    return;
                }
            case 12:
                {
                    ViewModelOwner owner = (ViewModelOwner) this.payload;
                    Closeable2 closeable = (Closeable2) this.extra;
                    // The surface is requested on the GL executor with a close listener of code 1
                    // that holds owner and closeable; it is added to the renderer and stored in
                    // outputSurfaces keyed by that closeable.
                    Surface output = closeable.getSurface(owner.glExecutor, new OutputCloseListener(owner, closeable, (byte) 1));
                    owner.renderer.addOutputSurface(output);
                    owner.outputSurfaces.put(closeable, output);
                    return;
                }
            case 13:
                {
                    ViewModelOwner owner = (ViewModelOwner) this.payload;
                    OutputRequest module = (OutputRequest) this.extra;
                    // The count is raised before the checks below, so it stays incremented even if
                    // a check fails.
                    owner.inputSurfaceCount++;
                    TextureRenderer renderer = owner.renderer;
                    TextureRenderer simpleCameraController = renderer;
                    // The renderer must be initialized and this must run on its GL thread before
                    // its texture is wrapped.
                    GlChecks.checkInitialized(renderer.initialized, true);
                    GlChecks.checkGlThread(simpleCameraController.glThread);
                    int glTextureId = simpleCameraController.textureId;
                    // The new SurfaceTexture wraps the renderer's single texture id, and its
                    // buffer size follows the requested resolution, for example 1920 by 1080.
                    SurfaceTexture surfaceTexture = new SurfaceTexture(glTextureId);
                    Size size = module.resolution;
                    surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                    Surface viewfinderOutput = new Surface(surfaceTexture);
                    GlExecutor imageCaptureOutput = owner.glExecutor;
                    // The info listener and the release callback both run on the GL executor,
                    // while frame-available callbacks go to owner on glHandler.
                    module.setInfoListener(imageCaptureOutput, new InfoListener(owner, module, (byte) 1));
                    module.provideSurface(viewfinderOutput, imageCaptureOutput, new SurfaceReleaseCallback(owner, module, surfaceTexture, viewfinderOutput));
                    surfaceTexture.setOnFrameAvailableListener(owner, owner.glHandler);
                    return;
                }
            case 14:
                {
                    SurfaceTextureHelper helper = (SurfaceTextureHelper) this.payload;
                    String stackTrace = (String) this.extra;
                    try {
                        // get blocks until the termination future finishes; normal completion
                        // decrements surfaceCount and logs it with the current usedCount.
                        helper.terminationFuture.get();
                        helper.logCounts(SurfaceTextureHelper.surfaceCount.decrementAndGet(), SurfaceTextureHelper.usedCount.get(), "Surface terminated");
                        return;
                    } catch (Exception e) {
                        LogUtil.error("DeferrableSurface", "Unexpected surface termination for " + helper + "\nStack Trace:\n" + stackTrace);
                        // closed and useCount are read under the helper's lock so the message
                        // shows one consistent pair.
                        synchronized (helper.lock) {
                            Object[] objects = new Object[3];
                            objects[0] = helper;
                            objects[1] = helper.closed;
                            objects[2] = helper.useCount;
                            throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", objects), e);
                        }
                    }
                }
            case 15:
                {
                    ViewModelHolder holder = (ViewModelHolder) this.payload;
                    OutputRequest module = (OutputRequest) this.extra;
                    holder.inputSurfaceCount++;
                    DualTextureRenderer renderer = holder.renderer;
                    DualTextureRenderer previewWithVideoCameraController = renderer;
                    boolean front = module.frontFacing;
                    Size size = module.resolution;
                    GlChecks.checkInitialized(previewWithVideoCameraController.initialized, true);
                    GlChecks.checkGlThread(previewWithVideoCameraController.glThread);
                    // frontFacing picks the texture: true uses frontTextureId, false uses
                    // backTextureId.
                    int i = front ? previewWithVideoCameraController.frontTextureId : previewWithVideoCameraController.backTextureId;
                    SurfaceTexture surfaceTexture = new SurfaceTexture(i);
                    surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                    Surface viewfinderOutput = new Surface(surfaceTexture);
                    module.provideSurface(viewfinderOutput, holder.glExecutor, new TextureReleaseCallback(holder, surfaceTexture, viewfinderOutput));
                    // Only the back texture gets a frame-available listener; the front texture is
                    // just stored.
                    if (front) {
                        holder.frontTexture = surfaceTexture;
                    }
                    else {
                        holder.backTexture = surfaceTexture;
                        surfaceTexture.setOnFrameAvailableListener(holder, holder.glHandler);
                    }
                    return;
                }
            case 16:
                {
                    ViewModelHolder holder = (ViewModelHolder) this.payload;
                    Closeable2 closeable = (Closeable2) this.extra;
                    // Same as index 12 but for a ViewModelHolder, with a close listener of code 2.
                    Surface output = closeable.getSurface(holder.glExecutor, new OutputCloseListener(holder, closeable, (byte) 2));
                    holder.renderer.addOutputSurface(output);
                    holder.outputSurfaces.put(closeable, output);
                    return;
                }
            case 17:
                {
                    SelectedHolder holder = (SelectedHolder) this.payload;
                    HorizontalScrollView scroll = (HorizontalScrollView) this.extra;
                    View selectedView = (View) holder.value;
                    // Nothing scrolls when no view is selected.
                    if (selectedView != null) {
                        // Centre the selected view in the scroll view.
                        int centerX = selectedView.getLeft() + selectedView.getWidth() / 2;
                        // For example, a view with left 300 and width 100 has centre 350; in a
                        // scroll view 400 wide that gives scrollX 150.
                        int scrollX = centerX - scroll.getWidth() / 2;
                        // Views near the left edge give a negative offset, which is clamped to 0.
                        if (scrollX < 0) scrollX = 0;
                        scroll.smoothScrollTo(scrollX, 0);
                    }
                    return;
                }
            case 18:
                {
                    EventQueue events = (EventQueue) this.payload;
                    EventQueue newEvents = (EventQueue) this.extra;
                    // events is always dispatched first; newEvents is dispatched after it only
                    // when not null.
                    events.dispatch();
                    if (newEvents != null) {
                        newEvents.dispatch();
                    }
                    return;
                }
            case 19:
                {
                    FeatureHolder activityFeatures = (FeatureHolder) this.payload;
                    RendererStates rendererStates = (RendererStates) this.extra;
                    Set combinedFeatures = new HashSet<>();
                    if (activityFeatures != null) {
                        combinedFeatures.addAll((LinkedHashSet) activityFeatures.features);
                    }
                    // Throws NullPointerException when rendererStates has no current value.
                    Objects.requireNonNull((StateValue) rendererStates.current);
                    return;
                }
            case 20:
                {
                    Identity source = (Identity) this.payload;
                    ValueTarget target = (ValueTarget) this.extra;
                    // peek reads the holder's contribution; nothing is sent to the target when it
                    // is null.
                    Contribution contribution = (Contribution) ((ValueHolder) source.holder).peek();
                    if (contribution != null) {
                        target.update(contribution.value);
                    }
                    return;
                }
            case 21:
                {
                    Map.Entry entry = (Map.Entry) this.payload;
                    Contribution contributor = (Contribution) this.extra;
                    // The entry's key is the target node, and the contribution's value is pushed
                    // to it.
                    ValueTarget node = (ValueTarget) entry.getKey();
                    node.update(contributor.value);
                    return;
                }
            case 22:
                {
                    PendingAction listener = (PendingAction) this.payload;
                    ((ActionReceiver) this.extra).receive(listener);
                    return;
                }
            case 23:
                {
                    Surface glRenderingSurface = (Surface) this.payload;
                    SurfaceTexture glRenderingSurfaceTexture = (SurfaceTexture) this.extra;
                    // The Surface is released before the SurfaceTexture it draws into.
                    glRenderingSurface.release();
                    glRenderingSurfaceTexture.release();
                    return;
                }
            case 24:
                {
                    GraphicsController graphicsController = (GraphicsController) this.payload;
                    OutputRequest viewfinderModule = (OutputRequest) this.extra;
                    graphicsController.submit(viewfinderModule);
                    return;
                }
            case 25:
                {
                    InputConnectionHolder holder = (InputConnectionHolder) this.payload;
                    // The request goes to the request sink of the holder's target, which is cast
                    // to PreviewHost.
                    OutputRequest viewfinderModule = (OutputRequest) this.extra;
                    ((PreviewHost) holder.target).requestSink.submit(viewfinderModule);
                    return;
                }
            case 26:
                {
                    TypefaceHolder debugViewWrapper = (TypefaceHolder) this.payload;
                    Typeface typeface = (Typeface) this.extra;
                    debugViewWrapper.applyTypeface(typeface);
                    return;
                }
            case 27:
                {
                    String message = (String) this.payload;
                    // The sink is read from the MutableValue when the task runs, not when it was
                    // built, so the sink current at run time gets the message.
                    MessageSink callback = (MessageSink) ((MutableValue) this.extra).getValue();
                    callback.post(message);
                    return;
                }
            case 28:
                {
                    Closeable2 output = (Closeable2) this.payload;
                    // The consumer is likewise read from the AtomicReference at run time and
                    // receives a new SurfaceOutputEvent wrapping the output.
                    AtomicReference outputCallbackRef = (AtomicReference) this.extra;
                    SurfaceOutputEvent event = new SurfaceOutputEvent(output);
                    ((ValueConsumer) outputCallbackRef.get()).accept(event);
                    return;
                }
            default:
                {
                    EncoderSession videoEncoder = (EncoderSession) this.payload;
                    OutputRequest surfaceRequest = (OutputRequest) this.extra;
                    // The pending request and surface are cleared only when the pending request is
                    // this exact object, compared by identity.
                    OutputRequest currentRequest = videoEncoder.pendingRequest;
                    if (currentRequest != null && currentRequest == surfaceRequest) {
                        videoEncoder.pendingRequest = null;
                        videoEncoder.pendingSurface = null;
                    }
                    // Any refresh token is stopped and cleared whether or not the request matched.
                    Stoppable latestRefreshToken = videoEncoder.refreshToken;
                    if (latestRefreshToken != null) {
                        latestRefreshToken.stop();
                        videoEncoder.refreshToken = null;
                    }
                    return;
                }
        }
    }

    /**
     * Arguments arrive as payload, extra, index; a payload or extra of the wrong type for the
     * chosen index fails only later, with a ClassCastException inside run.
     */
    public DispatchRunnable(Object payload, Object extra, byte index) {
        this.index = index;
        this.payload = payload;
        this.extra = extra;
    }
}
