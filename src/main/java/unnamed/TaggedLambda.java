/*
 * Packs many small one-argument callbacks into one Callback class. Each instance holds a captured
 * object and a kind tag, and invoke switches on the tag to cast both the captured object and the
 * argument to the types that branch needs. The kind must therefore be paired with a captured
 * object of the matching type, or the cast in its branch fails. The branches cover drag and scroll
 * delta handling, restoring navigation state from a bundle, completing continuations, recomposer
 * shutdown and storing a rounded keyboard height. Any tag outside 0 to 28 falls to the default
 * branch, which copies layer transform values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CaptureResult;
import android.os.Bundle;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class TaggedLambda implements Callback {
    /**
     * Selects the branch in invoke; values outside 0..28, negatives included, reach the default
     * branch.
     */
    public final byte kind;
    /**
     * Shared by every call on this instance, so branches that change it (drag state, queues,
     * scroll holder) build up state across calls.
     */
    public final Object captured;

    public TaggedLambda(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * The extra argument is not stored, so instances built with either constructor behave the
     * same.
     */
    public TaggedLambda(Object captured, Object extra, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object arg) {
        final byte kind = this.kind;
        final Object captured = this.captured;

        switch (kind) {
            case 0: {
                // The DisposableScope argument is only cast, which still checks its type; the
                // result is an Effect over the store with tag 9.
                Store store = (Store) captured;
                DisposableScope event = (DisposableScope) arg;
                return new Effect(store, (byte) 9);
            }

            case 1: {
                // Drag delta handler; the input and the returned consumed amount are negated.
                DraggableState state = (DraggableState) captured;
                // Negating converts the caller's delta into the state's direction: arg 12.0 gives
                // oldDelta -12.0, which the check below treats as scrolling forward.
                float oldDelta = -((Float) arg).floatValue();
                // At an edge that cannot move in the requested direction nothing is consumed, and
                // -0.0 is returned.
                if (oldDelta < 0.0f && !state.canScrollForward()) {
                    return Float.valueOf(-0.0f);
                }
                if (oldDelta > 0.0f && !state.canScrollBackward()) {
                    return Float.valueOf(-0.0f);
                }
                // Leftover pending scroll above half a pixel only logs a warning; the new delta is
                // still added to it.
                if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                    Logger.warn("entered drag with non-zero pending scroll");
                }
                state.isDragging = true;
                DragResult targetResult = null;
                state.pendingScroll += oldDelta;
                // Only an accumulated amount beyond half a pixel is rounded into a whole offset
                // and resolved; for example, 2.6 gives offset 3.
                if (Math.abs(state.pendingScroll) > 0.5f) {
                    float pendingAmount = state.pendingScroll;
                    int offset = Math.round(pendingAmount);
                    DragResult baseline = (DragResult) state.anchorState.getValue();
                    // The baseline is resolved in the direction opposite to state.reverse, and a
                    // pending target is resolved with true; if the target cannot follow, the whole
                    // resolution is dropped.
                    boolean reverse = !state.reverse;
                    DragResult resolved = baseline.resolve(offset, reverse);
                    if (resolved != null && state.pendingTarget != null) {
                        DragResult updated = state.pendingTarget.resolve(offset, true);
                        if (updated != null) {
                            state.pendingTarget = updated;
                        } else {
                            resolved = null;
                        }
                    }
                    targetResult = resolved;
                    if (targetResult != null) {
                        state.applyResult(targetResult, state.reverse, true);
                        state.valueState.setValue(Unit.INSTANCE);
                        // applied is how far applyResult reduced pendingScroll, so only the used
                        // part is dispatched.
                        float applied = pendingAmount - state.pendingScroll;
                        state.dispatchScroll(applied, targetResult);
                    } else {
                        // Without a result any running scroll job is cancelled, and the current
                        // result is dispatched with whatever part of the pending amount was used.
                        Cancellable job = state.scrollJob;
                        if (job != null) {
                            job.cancel();
                        }
                        DragResult current = state.currentResult();
                        state.dispatchScroll(pendingAmount - state.pendingScroll, current);
                    }
                }
                float returningDelta = oldDelta;
                // Leftover beyond half a pixel counts as unconsumed: it is taken off the returned
                // delta and cleared. For example, arg 12 gives oldDelta -12; with -1.5 left,
                // returningDelta is -10.5 and 10.5 is returned. Leftover within half a pixel stays
                // pending for the next call.
                if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                    returningDelta -= state.pendingScroll;
                    state.pendingScroll = 0.0f;
                }
                return Float.valueOf(-returningDelta);
            }

            case 2: {
                Predicate predicate = (Predicate) this.captured;
                // A null predicate accepts every argument.
                if (predicate != null) {
                    return Boolean.valueOf(predicate.test(arg));
                }
                return Boolean.valueOf(true);
            }

            case 3: {
                ValueHolder holder = (ValueHolder) this.captured;
                Void ignored = (Void) arg;
                // The argument is only cast; the value the holder has at call time is returned.
                return holder.value;
            }

            case 4: {
                Selector selector = (Selector) this.captured;
                return selector.select((Integer) arg);
            }

            case 5: {
                FlowSource flow = (FlowSource) this.captured;
                Throwable cause = (Throwable) arg;
                // The flow is closed with a null cause whatever Throwable arrives.
                flow.close(null);
                return Unit.INSTANCE;
            }

            case 6: {
                // Restores the navigation back stack from a saved-state bundle.
                Context context = (Context) this.captured;
                Bundle bundle = (Bundle) arg;
                KeyboardSession session = NavSetup.getSession(context);
                if (bundle != null) {
                    // The class loader is set before any read, so parcelables stored in the bundle
                    // are rebuilt with the session context's classes.
                    bundle.setClassLoader(session.context.getClassLoader());
                }
                Bundle saved = bundle;
                NavStateStore controller = session.router.savedState;
                LinkedHashMap backQueueMap = controller.stateMap;
                // A null bundle skips every restore step, and the session is returned as it was.
                if (saved != null) {
                    Bundle navigatorState = null;
                    // A present key whose value reads as null fails at once; an absent key leaves
                    // navigatorState null.
                    if (saved.containsKey("android-support-nav:controller:navigatorState")) {
                        navigatorState = saved.getBundle("android-support-nav:controller:navigatorState");
                        if (navigatorState == null) {
                            FontLoadCallback.fail("android-support-nav:controller:navigatorState");
                            throw null;
                        }
                    }
                    controller.navigatorState = navigatorState;
                    // Without a back-stack key, any array held before is replaced by null.
                    if (saved.containsKey("android-support-nav:controller:backStack")) {
                        ArrayList list = BundleUtils.getParcelableList("android-support-nav:controller:backStack", saved);
                        Bundle[] arr = (Bundle[]) list.toArray((Object[]) new Bundle[0]);
                        controller.backStack = arr;
                    } else {
                        controller.backStack = null;
                    }
                    // Cleared before refilling, so saved stacks from an earlier restore do not
                    // survive this one.
                    backQueueMap.clear();
                    // IDs are restored only when both parallel collections exist. The i-th
                    // destination ID is paired with the i-th string, and an entry equal to the
                    // empty string is stored as null.
                    if (saved.containsKey("android-support-nav:controller:backStackDestIds")
                            && saved.containsKey("android-support-nav:controller:backStackIds")) {
                        int[] destIds = saved.getIntArray("android-support-nav:controller:backStackDestIds");
                        if (destIds == null) {
                            FontLoadCallback.fail("android-support-nav:controller:backStackDestIds");
                            throw null;
                        }
                        List idsList = saved.getStringArrayList("android-support-nav:controller:backStackIds");
                        if (idsList == null) {
                            FontLoadCallback.fail("android-support-nav:controller:backStackIds");
                            throw null;
                        }
                        int idx = 0;
                        for (int destId : destIds) {
                            int nextIdx = idx + 1;
                            Object idEntry = idsList.get(idx);
                            String value = Equality.areEqual(idEntry, "") ? null : (String) idsList.get(idx);
                            controller.idMap.put(destId, value);
                            idx = nextIdx;
                        }
                    }
                    // Each listed ID names a further key formed by appending ":" and the ID. IDs
                    // whose key is absent are skipped; each list found becomes a deque of wrapped
                    // bundles in saved order, stored under its ID.
                    if (saved.containsKey("android-support-nav:controller:backStackStates")) {
                        ArrayList childIds = saved.getStringArrayList("android-support-nav:controller:backStackStates");
                        if (childIds == null) {
                            FontLoadCallback.fail("android-support-nav:controller:backStackStates");
                            throw null;
                        }
                        for (Object childIdObj : childIds) {
                            String childId = (String) childIdObj;
                            String childKey = "android-support-nav:controller:backStackStates:" + childId;
                            if (saved.containsKey(childKey)) {
                                String listKey = "android-support-nav:controller:backStackStates:" + childId;
                                ArrayList childList = BundleUtils.getParcelableList(listKey, saved);
                                ArrayQueue deque = new ArrayQueue(childList.size());
                                Iterator iterator = childList.iterator();
                                while (iterator.hasNext()) {
                                    Object item = iterator.next();
                                    Bundle childBundle = (Bundle) item;
                                    ImeBundleHolder holder = new ImeBundleHolder(childBundle);
                                    deque.addLast(holder);
                                }
                                backQueueMap.put(childId, deque);
                            }
                        }
                    }
                }
                if (saved != null) {
                    boolean def = false;
                    boolean handled = saved.getBoolean("android-support-nav:controller:deepLinkHandled", def);
                    Boolean flag;
                    // A missing key reads as false with one default and true with the other.
                    if (!handled && saved.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                        // false under default false but true under default true means the key is
                        // absent, which gives null. A null flag ends as false, so visible is false
                        // both when the key is absent and when false is stored.
                        flag = null;
                    } else {
                        flag = handled;
                    }
                    session.visible = flag != null ? flag.booleanValue() : false;
                }
                return session;
            }

            case 7: {
                RouteNavigator navigator = (RouteNavigator) this.captured;
                StackEntry entry = (StackEntry) arg;
                // getClass is called only so that a null entry fails here.
                entry.getClass();
                StackEntry result = null;
                Destination dest = entry.destination;
                // An entry with no destination, or one the navigator cannot find, maps to null. An
                // equal destination keeps the same entry; a different one gets a new entry with
                // its arguments resolved against it.
                if (dest == null) {
                    return result;
                }
                entry.getArguments();
                Destination resolved = navigator.findDestination(dest);
                if (resolved == null) {
                    return result;
                }
                if (resolved.equals(dest)) {
                    return entry;
                }
                NavEntryFactory factory = navigator.getEntryFactory();
                Bundle resolvedBundle = resolved.resolve(entry.getArguments());
                return factory.createEntry(resolved, resolvedBundle);
            }

            case 8: {
                Registry registry = (Registry) this.captured;
                registry.add((Key2) arg);
                // TRUE is returned whatever the registry does with the key.
                return Boolean.TRUE;
            }

            case 9: {
                // Counts the non-blank mapped names and keeps only the non-blank ones.
                Mapper mapper = (Mapper) this.captured;
                ListPair p = (ListPair) arg;
                p.getClass();
                List firstList = p.first;
                Object secondList = p.second;
                // The count comes from mapping the zip of both lists, but the kept names come from
                // mapping the first list alone, so the two passes work on different inputs.
                List zipped = CollectionOps.zip(firstList, secondList);
                Iterable mapped = (Iterable) mapper.map(zipped);
                int count = 0;
                // Iteration is skipped only for an empty Collection; any other Iterable is walked.
                if (!(mapped instanceof Collection) || !((Collection) mapped).isEmpty()) {
                    Iterator it = mapped.iterator();
                    while (it.hasNext()) {
                        String s = (String) it.next();
                        boolean isBlank = StringOps.isBlank(s);
                        // ++count runs only for non-blank names; wrapping past Integer.MAX_VALUE
                        // makes it negative, which raises an ArithmeticException instead of
                        // returning a wrong count.
                        if (!isBlank && ++count < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                Iterable mappedFirst = (Iterable) mapper.map(firstList);
                ArrayList filtered = new ArrayList<>();
                Iterator it = mappedFirst.iterator();
                while (it.hasNext()) {
                    Object item = it.next();
                    String s = (String) item;
                    boolean isBlank = StringOps.isBlank(s);
                    if (!isBlank) {
                        filtered.add(item);
                    }
                }
                // The result is built from p through ListPair.copy, using the filtered names and
                // the non-blank count.
                return ListPair.copy(p, null, filtered, count, 1);
            }

            case 10: {
                TrackerHolder trackerHolder = (TrackerHolder) this.captured;
                MotionEvent ev = (MotionEvent) arg;
                // The tracker is fetched on every event, so the receiver current at that moment
                // gets it.
                Object tracker = trackerHolder.get();
                ((Receiver) tracker).receive(ev);
                return Unit.INSTANCE;
            }

            case 11: {
                EventBuffer buffer = (EventBuffer) this.captured;
                ((ArrayQueue) buffer.queue).addLast(arg);
                return Unit.INSTANCE;
            }

            case 12: {
                Completable cont = (CompletableImpl) this.captured;
                Throwable cause = (Throwable) arg;
                Unit unit = Unit.INSTANCE;
                // The cause is not inspected; the continuation is completed with Unit either way.
                cont.complete(unit);
                return unit;
            }

            case 13: {
                Producer deferred = (Producer) this.captured;
                Throwable err = (Throwable) arg;
                // The producer's continuation is read at call time and completed with Unit; the
                // error is not inspected.
                Completable promise = deferred.continuation;
                Unit unit = Unit.INSTANCE;
                promise.complete(unit);
                return unit;
            }

            case 14: {
                Scope scope = (Scope) this.captured;
                Message async = (Message) arg;
                async.getClass();
                EventChannel channel = scope.channel;
                // The message is wrapped with its channel and handed to the channel's dispatcher
                // to run.
                Runnable wrapped = new MessageTask(channel, async);
                ((TaskDispatcher) channel.dispatcher).dispatch(wrapped);
                return Unit.INSTANCE;
            }

            case 15: {
                EventChannel channel = (EventChannel) this.captured;
                ((ArrayQueue) channel.queue).addLast(arg);
                return Unit.INSTANCE;
            }

            case 16: {
                Owner owner = (Owner) this.captured;
                owner.accept(arg);
                return Unit.INSTANCE;
            }

            case 17: {
                RecomposeLoop recomposer = (RecomposeLoop) this.captured;
                Throwable cause = (Throwable) arg;
                CancellationException ce = new CancellationException("Recomposer effect job completed");
                // The incoming cause is chained into the CancellationException, so code that sees
                // the cancellation can reach it.
                ce.initCause(cause);
                // The job check and the state change happen together under the recomposer's lock.
                synchronized (recomposer.lock) {
                    WorkJob runner = recomposer.job;
                    // With a job: switch to ShuttingDown, cancel the job and register a
                    // ShutdownEffect for its completion. Without one: record the close cause and
                    // switch straight to ShutDown.
                    if (runner != null) {
                        StateCell stateFlow = recomposer.stateFlow;
                        RecomposeState shutting = RecomposeState.ShuttingDown;
                        stateFlow.getClass();
                        stateFlow.setValue(null, shutting);
                        runner.cancel(ce);
                        recomposer.runner = null;
                        ShutdownEffect shutdownEffect = new ShutdownEffect(recomposer, cause, (byte) 2);
                        runner.invokeOnCompletion(shutdownEffect);
                    } else {
                        recomposer.closeCause = ce;
                        StateCell stateFlow = recomposer.stateFlow;
                        RecomposeState shutDown = RecomposeState.ShutDown;
                        stateFlow.getClass();
                        stateFlow.setValue(null, shutDown);
                    }
                }
                return Unit.INSTANCE;
            }

            case 18: {
                InputEventCallback listener = (InputEventCallback) this.captured;
                EditCommand event = (EditCommand) arg;
                listener.onEvent(event);
                return Unit.INSTANCE;
            }

            case 19: {
                // True when every expected key's values equal the captured result's value.
                Map map = (Map) this.captured;
                CaptureSnapshot snap = (CaptureSnapshot) arg;
                snap.getClass();
                Iterator it = map.entrySet().iterator();
                boolean allMatch = true;
                while (true) {
                    if (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        Object k = entry.getKey();
                        Object v = entry.getValue();
                        CaptureResult.Key key = (CaptureResult.Key) k;
                        // Each expected list is compared by content with the snapshot's value for
                        // the same key, and the first mismatch ends the loop; an empty map yields
                        // true.
                        boolean equal = CollectionOps.contentEquals((List) v,
                                snap.values.get(key));
                        if (!equal) {
                            allMatch = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                return Boolean.valueOf(allMatch);
            }

            case 20: {
                // Same rule as kind 2, but the predicate is read from the holder on every call, so
                // a later change to it is seen.
                Predicate p = ((Holder2) captured).predicate;
                if (p != null) {
                    return Boolean.valueOf(p.test(arg));
                }
                return Boolean.valueOf(true);
            }

            case 21: {
                Converter converter = (Converter) this.captured;
                ((Context) arg).getClass();
                return converter;
            }

            case 22: {
                ScrollStateHolder holder = (ScrollStateHolder) this.captured;
                float delta = ((Float) arg).floatValue();
                IntState animated = holder.animated;
                // residual carries the fraction left over by earlier roundings into this step.
                float actual = animated.getValue() + delta + holder.residual;
                float coerced = MathUtils.clamp(actual, 0.0f, holder.upperBound.getValue());
                boolean reachedEnd = false;
                // If clamping left the value unchanged, the full delta is reported as consumed.
                if (actual == coerced) {
                    reachedEnd = true;
                }
                float remainder = coerced - animated.getValue();
                // Only the whole part is stored, and the fraction goes to residual. For example,
                // value 10, delta 2.7, residual 0 within bounds gives remainder 2.7, diff 3,
                // stored 13, residual -0.3, and 2.7 returned.
                int diff = Math.round(remainder);
                animated.setValue(animated.getValue() + diff);
                holder.residual = remainder - diff;
                // When clamped, only the distance actually available is returned: value 10, upper
                // bound 11 and delta 5 give 1.
                if (!reachedEnd) {
                    return Float.valueOf(remainder);
                }
                return Float.valueOf(delta);
            }

            case 23: {
                Animator2 vd = (Animator2) captured;
                PackedOffset offset = (PackedOffset) arg;
                long result = vd.nextOffset(vd.flingDecay, offset.packedValue, vd.bounds);
                return new PackedOffset(result);
            }

            case 24: {
                Filter2 filter = (Filter2) captured;
                Target target = (Target) arg;
                boolean match = filter.matches(target.key);
                if (match) {
                    target.consume();
                }
                return Unit.INSTANCE;
            }

            case 25: {
                SemanticsTracker tracker = (SemanticsTracker) captured;
                Node node = (Node) arg;
                Dispatch.dispatch(node, tracker.root);
                return Unit.INSTANCE;
            }

            case 26: {
                Supplier supplier = (Supplier) this.captured;
                ((List) arg).add((Float) supplier.get());
                return Boolean.TRUE;
            }

            case 27: {
                Supplier p = (Supplier) this.captured;
                // The argument is only checked for null; the supplier's value is returned.
                arg.getClass();
                return p.get();
            }

            case 28: {
                // Rounds the keyboard height to a multiple of 5 and persists it.
                IntState animated = (IntState) captured;
                Float height = (Float) arg;
                // Example: height 23.0 gives 4.6, which rounds to 5 and is stored as 25.
                int rounded = MathUtils.roundToInt(height.floatValue() / 5.0f) * 5;
                animated.setValue(rounded);
                // The value is read back from the state, so whatever it holds after setValue is
                // what gets saved.
                int value = animated.getValue();
                SharedPreferences prefs = Vault.prefs;
                // Preferences must be set up before this branch runs; otherwise it throws instead
                // of writing.
                if (prefs == null) {
                    Checks.throwUninitialized("prefs");
                    throw null;
                }
                // apply writes in the background, so this call does not wait for the disk.
                prefs.edit().putInt("kbHeight", value).apply();
                return Unit.INSTANCE;
            }

            default: {
                LayerTransform layout = (LayerTransform) captured;
                LayerProperties canvas = (LayerProperties) arg;
                // Scale is multiplied by the current density; pivot, alpha and elevation are
                // copied unchanged.
                float scale = layout.scale;
                float density = canvas.density.getValue();
                canvas.setScale(scale * density);
                canvas.setPivotX(layout.pivotX);
                canvas.setPivotY(layout.pivotY);
                canvas.setAlpha(layout.alpha);
                canvas.setElevation(layout.elevation);
                return Unit.INSTANCE;
            }
        }
    }
}
