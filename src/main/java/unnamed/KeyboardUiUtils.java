/*
 * Static helpers for the keyboard UI, in several independent groups whose only shared state is the
 * main-thread executor, built on first use. Composable entry points compute change bits for their
 * parameters, then either skip or resolve theme defaults. They then hand off to a panel composer
 * or build a UI node, and register a restart lambda that replays the call with the resolved
 * arguments. View builders assemble the clipboard panel's title and item rows from a
 * KeyboardPanelView and its view factory. Future helpers chain listeners through direct or
 * supplied executors; the other methods pack layout limits, compare packed longs, convert pairs to
 * a Bundle and sample a bit grid through a perspective transform.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Size;
import android.util.SizeF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

/** Collection of static helpers used across the app. */
public abstract class KeyboardUiUtils {
    public static final float colors = 24.0f;
    public static final float GENERIC_X86 = 24.0f;
    /**
     * Shared NoOpFunction instance: ProvideKeyboardTheme writes it into two node slots, and
     * KeyboardThemeWrapper uses it in place of its update argument.
     */
    public static final NoOpFunction AppChatScreen = new NoOpFunction((byte) 17);
    /**
     * Built at most once by getMainExecutor; volatile so that the unlocked first read there sees a
     * fully constructed executor.
     */
    public static volatile HandlerExecutor mainExecutor;
    public static final EmptyState start = new EmptyState();
    public static final ComposableContent selected = new ComposableContent(210148896, false, new ValueProvider((byte) 12));
    public static final ComposableContent CHIP_SET = new ComposableContent(-1711048020, false, new ValueProvider((byte) 24));
    public static final ComposableContent INPUT_CHIP = new ComposableContent(386194956, false, new ValueProvider((byte) 25));
    public static final ComposableContent ASSIST_CHIP = new ComposableContent(1148743532, false, new LayoutProvider((byte) 29));
    public static final ComposableContent FILTER_CHIP = new ComposableContent(237253630, false, new ValueProvider((byte) 26));
    public static final ComposableContent SUGGESTION_CHIP = new ComposableContent(-850474087, false, new LayoutProvider((byte) 0));

    public static final ComposableContent bluetoothRepositoryImplMembers = new ComposableContent(-292229417, false, new LayoutProvider((byte) 1));

    /**
     * Security provider names, held in a fixed order.
     */
    public static final String[] cryptoProviderNames = {
            "GmsCore_OpenSSL",
            "AndroidOpenSSL",
            "Conscrypt"
    };

    /**
     * Several of these tokens are ComposeKeyboardPanel's defaults: defaultTextAlign resolves its
     * shape, and defaultState, defaultContentColor2, defaultContextValue and defaultTextStyle2
     * resolve its four colors.
     */
    public static final ColorRole defaultContentColor = ColorRole.Primary;
    public static final TypographyRole defaultTextStyle = TypographyRole.LabelLarge;
    public static final ColorRole defaultState = ColorRole.SurfaceContainerHigh;
    public static final ShapeRole defaultTextAlign = ShapeRole.CornerExtraLarge;
    public static final ColorRole defaultContextValue = ColorRole.OnSurface;
    public static final TypographyRole defaultTextColor = TypographyRole.HeadlineSmall;
    public static final ColorRole defaultTextStyle2 = ColorRole.OnSurfaceVariant;
    public static final ProcessTextLauncher defaultLayoutDirection = new ProcessTextLauncher();
    public static final TypographyRole defaultTextColor2 = TypographyRole.BodyMedium;
    public static final ColorRole defaultContentColor2 = ColorRole.Secondary;
    public static final float LocalRef = 56.0f;
    public static final Spacing not_null = new Spacing((byte) 3);
    public static final Object AppToolbar = new Object();
    /**
     * Static fields initialize in textual order, so aliases such as this one, defaultTextStyle3,
     * emptySet and bodyLarge must stay below the fields they copy, or they would read null.
     */
    public static final ColorRole defaultState2 = defaultContextValue;
    public static final float somethingsWrong = 0.38f;
    public static final float value = 0.12f;
    public static final TypographyRole bodyLarge = defaultTextStyle;

    public static final ColorRole defaultTextAlign2 = ColorRole.Outline;
    public static final float AlreadyUploading = 1.0f;
    public static final ColorRole defaultContextValue2 = ColorRole.SecondaryContainer;
    public static final ColorRole onSecondaryContainer = ColorRole.OnSecondaryContainer;
    public static final ShapeRole defaultTextColor3 = ShapeRole.CornerFull;
    /**
     * Copies defaultState2, which itself copies defaultContextValue, so this also resolves to
     * ColorRole.OnSurface.
     */
    public static final ColorRole defaultTextStyle3 = defaultState2;
    public static final float IOError = 18.0f;
    public static final ElevationProvider eventLog = new ElevationProvider((byte) 21);
    public static final LayoutPolicy ringApp = KeyboardPanelCompose.COLUMN;

    /**
     * The five TrieCursor constants differ only in the tag bytes of their ValueSelector, running
     * 22 to 26, and of their ValueComparator, running 0 to 4; all five share the trailing byte 12.
     */
    public static final TrieCursor rowArrangement = new TrieCursor(
            new ValueSelector((byte) 22),
            new ValueComparator((byte) 0),
            (byte) 12
    );

    public static final TrieCursor columnArrangement = new TrieCursor(
            new ValueSelector((byte) 23),
            new ValueComparator((byte) 1),
            (byte) 12
    );

    public static final TrieCursor startArrangement = new TrieCursor(
            new ValueSelector((byte) 24),
            new ValueComparator((byte) 2),
            (byte) 12
    );

    public static final TrieCursor endArrangement = new TrieCursor(
            new ValueSelector((byte) 25),
            new ValueComparator((byte) 3),
            (byte) 12
    );

    public static final TrieCursor centerArrangement = new TrieCursor(
            new ValueSelector((byte) 26),
            new ValueComparator((byte) 4),
            (byte) 12
    );

    /**
     * A zero-length array has no elements to change, so one shared instance can serve every
     * reader.
     */
    public static final long[] OptSupportRegistry = new long[0];
    /**
     * Alias of defaultTextStyle2, so it resolves to ColorRole.OnSurfaceVariant.
     */
    public static final ColorRole emptySet = defaultTextStyle2;
    public static final float RandomHttpClient = 0.38f;
    public static final EmptyStateHolder StitchableBlob = new EmptyStateHolder();

    /**
     * Maps an integer code to a Bitmap.Config: 0 is ARGB_8888, 1 ALPHA_8 and 2 RGB_565, while 3
     * and 4 give RGBA_F16 and HARDWARE only on API 26 or later. Any other code, negative ones
     * included, and 3 or 4 on older devices, fall back to ARGB_8888.
     */
    public static final Bitmap.Config toBitmapConfig(int i) {
        if (i == 0) {
            return Bitmap.Config.ARGB_8888;
        }
        if (i == 1) {
            return Bitmap.Config.ALPHA_8;
        }
        if (i == 2) {
            return Bitmap.Config.RGB_565;
        }
        // The SDK test comes before the code test, so the newer constants are never returned on
        // older platforms.
        if (Build.VERSION.SDK_INT >= 26 && i == 3) {
            return Bitmap.Config.RGBA_F16;
        }
        if (Build.VERSION.SDK_INT >= 26 && i == 4) {
            return Bitmap.Config.HARDWARE;
        }
        return Bitmap.Config.ARGB_8888;
    }

    /**
     * For an input of 3 this yields the text OperatingMode(mode=3).
     */
    public static String operatingModeToString(int i) {
        final int mode = i;
        return new StringBuilder().append("OperatingMode(mode=").append(mode).append(")").toString();
    }

    /**
     * Builds an AsyncTransform from the function and input future and registers it as the input's
     * listener on the given executor, so it runs on that executor once the input completes. The
     * same AsyncTransform is returned as the chained result.
     */
    public static AsyncTransform transformAsync(ListenableFuture listenableFuture, AsyncFunction asyncFunction, Executor executor) {
        final ListenableFuture future = listenableFuture;
        final AsyncFunction function = asyncFunction;
        final Executor executor2 = executor;
        AsyncTransform asyncTransform = new AsyncTransform(function, future);
        future.addListener(asyncTransform, executor2);
        return asyncTransform;
    }

    /**
     * Runs block on the calling thread with newContext installed in the thread context, handing it
     * the completion wrapped together with newContext.
     */
    public static final Object withContextUndispatched(CoroutineContext newContext, Object value, Object countOrElement, BinaryOperation block, Continuation completion) {
        Object oldValue = KeyDigests.updateThreadContext(newContext, countOrElement);
        Object result;
        try {
            Continuation wrapped = new ContinuationWrapper(completion, newContext);
            result = block.invoke(value, wrapped);
        } finally {
            // Restoring in finally brings back the previous thread context even when block throws;
            // without it, the thread would keep newContext's values for unrelated work.
            KeyDigests.restoreThreadContext(newContext, oldValue);
        }
        return result;
    }

    /**
     * Resolves defaults for a keyboard panel and delegates drawing to
     * KeyboardPanelCompose.compose. For each parameter slot the caller left as zero in $changed,
     * the composer is asked whether the argument changed, and 4 or 2 is written into that slot;
     * slots the caller already filled are kept. Bits 8 and 0x20 of $default mark the dismiss
     * button and the icon as omitted.
     */
    public static final void ComposeKeyboardPanel(Action resolver, ComposableContent colors, ComposeModifier modifier, BinaryOperation binaryOperation, BinaryOperation binaryOperation2, BinaryOperation binaryOperation3, UiShape composeTextStyle, long l, long l2, long l3, long l4, PanelState state, Composer $composer, int $changed, int $default) {
        $composer.startRestartGroup(94478519);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(resolver) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(colors) ? 32 : 16;
        }
        int $dirty1 = $dirty | 0x180;
        int dismissDefault = $default & 8;
        BinaryOperation dismissButton;
        if (dismissDefault != 0) {
            $dirty1 = $dirty | 0xd80;
            dismissButton = binaryOperation;
        } else if (($changed & 0xc00) == 0) {
            dismissButton = binaryOperation;
            $dirty1 |= $composer.changed(binaryOperation) ? 2048 : 1024;
        } else {
            dismissButton = binaryOperation;
        }
        int $dirty2 = $dirty1 | 0x6000;
        int iconDefault = $default & 0x20;
        BinaryOperation icon;
        if (iconDefault != 0) {
            $dirty2 = 0x36000 | $dirty1;
            icon = binaryOperation2;
        } else if ((0x30000 & $changed) == 0) {
            icon = binaryOperation2;
            $dirty2 |= $composer.changed(binaryOperation2) ? 131072 : 65536;
        } else {
            icon = binaryOperation2;
        }
        if ((0x180000 & $changed) == 0) {
            $dirty2 |= $composer.changed(binaryOperation3) ? 1048576 : 524288;
        }
        if ((0xc00000 & $changed) == 0) {
            $dirty2 |= 0x400000;
        }
        if ((0x6000000 & $changed) == 0) {
            $dirty2 |= 0x2000000;
        }
        if ((0x30000000 & $changed) == 0) {
            $dirty2 |= 0x10000000;
        }
        PanelState resolvedState;
        ComposeModifier resolvedModifier;
        UiShape resolvedTextStyle;
        // shouldExecute decides, from the low bit and the masked dirty bits, whether the body runs
        // or the whole group is skipped and its previous output reused.
        if ($composer.shouldExecute($dirty2 & 1, (0x12492493 & $dirty2) != 306783378)) {
            $composer.startDefaults();
            int $dirty3;
            // When the caller reports defaults as already resolved and the composer still
            // considers them valid, the incoming values are reused unchanged.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                resolvedModifier = modifier;
                resolvedState = state;
                $dirty3 = $dirty2 & 0x803fffff;
                resolvedTextStyle = composeTextStyle;
            } else {
                // Omitted dismiss button and icon become null; these two are the only arguments
                // whose defaults depend on the $default bits.
                if (dismissDefault != 0) {
                    dismissButton = null;
                }
                if (iconDefault != 0) {
                    icon = null;
                }
                // In this branch the shape, all four colors, the state and the modifier are always
                // replaced by theme tokens, a new PanelState and EmptyModifier, whatever the
                // caller passed.
                resolvedTextStyle = StyleResolver.resolveStyle(defaultTextAlign, $composer);
                l = ThemeColors.fromToken(defaultState, $composer);
                l2 = ThemeColors.fromToken(defaultContentColor2, $composer);
                l3 = ThemeColors.fromToken(defaultContextValue, $composer);
                l4 = ThemeColors.fromToken(defaultTextStyle2, $composer);
                resolvedState = new PanelState();
                resolvedModifier = EmptyModifier.INSTANCE;
                $dirty3 = $dirty2 & 0x803fffff;
            }
            $composer.endDefaults();
            KeyboardPanelCompose.compose(resolver, colors, resolvedModifier, dismissButton, icon, binaryOperation3, resolvedTextStyle, l, l2, l3, l4, resolvedState, $composer, $dirty3 & 0x7ffffffe, 3456);
        } else {
            $composer.skipToGroupEnd();
            resolvedTextStyle = composeTextStyle;
            resolvedState = state;
            resolvedModifier = modifier;
        }
        // endRestartGroup returns null when nothing read in the body can invalidate it. Otherwise
        // the DialogRestartLambda replays this call with the resolved values and the original
        // $changed and $default.
        NodeState2 endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.operation = new DialogRestartLambda(resolver, colors, resolvedModifier, dismissButton, icon, binaryOperation3, resolvedTextStyle, l, l2, l3, l4, resolvedState, $changed, $default);
        }
    }

    /**
     * Emits a UI node that hosts content with the current platform locals. The node factory is a
     * remembered ThemeContext, rebuilt only when the context, content, parent composition,
     * saveable registry, key hash or view changes. The node is created on first insertion and
     * reused afterwards.
     */
    public static final void ProvideKeyboardTheme(int $changed, Callback2 content, Composer $composer, ComposeModifier modifier) {
        $composer.startRestartGroup(-180024211);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(content) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // The modifier slot is checked with changedInstance; the next two slots both check the
        // shared AppChatScreen instance.
        int $dirty1 = (($changed & 0x30) == 0 ? $dirty | ($composer.changedInstance(modifier) ? 32 : 16) : $dirty) | 0x180;
        int updateBits = $changed & 0xc00;
        NoOpFunction noOp = AppChatScreen;
        if (updateBits == 0) {
            $dirty1 |= $composer.changed(noOp) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty1 |= $composer.changed(noOp) ? 16384 : 8192;
        }
        // As in ComposeKeyboardPanel, shouldExecute chooses between emitting the node and skipping
        // the whole group.
        if ($composer.shouldExecute($dirty1 & 1, ($dirty1 & 0x2493) != 9362)) {
            // This hash is the value written to the node's key-hash property; a second read, after
            // the replace group opens, feeds the factory key.
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            // Focus group, focus target, pointer and semantics interop elements are appended to
            // the caller's modifier before materialize resolves the chain against this composer.
            ComposeModifier materialized = ComposeNodes.materialize($composer,
                    modifier.then(FocusGroupElement.INSTANCE).then(FocusTargetElement.INSTANCE)
                            .then(PointerInteropElement.INSTANCE).then(SemanticsInteropElement.INSTANCE));
            Density density = (Density) $composer.consume(PlatformLocals.density);
            LayoutDirection layoutDirection = (LayoutDirection) $composer.consume(PlatformLocals.layoutDirection);
            LocalsMap locals = $composer.currentCompositionLocalMap();
            LifecycleProvider lifecycleOwner = (LifecycleProvider) $composer.consume(LifecycleLocals.owner);
            StateRegistryOwner savedStateOwner = (StateRegistryOwner) $composer.consume(SavedStateLocals.owner);
            $composer.startReplaceGroup(1314774735);
            int contentBits = $dirty1 & 0xe;
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            Context context = (Context) $composer.consume(AndroidLocals.context);
            ParentComposition parent = CompositionHelpers.rememberParent($composer);
            SaveableRegistry registry = (SaveableRegistry) $composer.consume(SaveableLocals.registry);
            View view = (View) $composer.consume(AndroidLocals.view);
            // The non-short-circuit | makes every changed() call run and record its slot, even
            // after one has already reported a change. The content term uses the caller's bits
            // when they say changed (4) and asks changedInstance only when those bits are zero.
            boolean invalid = $composer.changed(context)
                    | (((contentBits & 0xe ^ 6) > 4 && $composer.changedInstance(content)) || (contentBits & 6) == 4)
                    | $composer.changed(parent) | $composer.changed(registry)
                    | $composer.changed(keyHash) | $composer.changed(view);
            Object remembered = $composer.rememberedValue();
            // Composer.EMPTY marks a slot never written, so the first composition always builds
            // the factory.
            if (invalid || remembered == Composer.EMPTY) {
                remembered = new ThemeContext(context, content, parent, registry, keyHash, view);
                $composer.updateRememberedValue(remembered);
            }
            Action factory = (Action) remembered;
            $composer.startNode();
            $composer.nodeExpected = true;
            // While inserting, the remembered factory creates the node; on later passes the
            // existing node is reused and only the properties below are set on it.
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Updater.set(UiNode.SET_LOCALS, $composer, locals);
            Updater.set(new ValueProvider((byte) 3), $composer, materialized);
            Updater.set(new ValueProvider((byte) 4), $composer, density);
            Updater.set(new ValueProvider((byte) 5), $composer, lifecycleOwner);
            Updater.set(new ValueProvider((byte) 6), $composer, savedStateOwner);
            Updater.set(new ValueProvider((byte) 0), $composer, layoutDirection);
            Integer boxedHash = hashCode;
            Updater.set(UiNode.SET_KEY_HASH, $composer, boxedHash);
            Updater.set(new ValueProvider((byte) 1), $composer, noOp);
            Updater.set(new ValueProvider((byte) 2), $composer, noOp);
            // end(true) closes the node started above, and end(false) closes the replace group, in
            // reverse order of opening.
            $composer.end(true);
            $composer.end(false);
        } else {
            $composer.skipToGroupEnd();
        }
        NodeState2 endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps the original $changed, content and modifier, so
            // recomposition re-enters this method with the same arguments.
            endRestartGroup.operation = new ComposeInvoker((byte) 0, $changed, content, modifier);
        }
    }

    /**
     * Computes change bits for content and forwards to ProvideKeyboardTheme. When the body runs,
     * update is overwritten with the shared AppChatScreen instance, and that value rather than the
     * argument is captured by the restart lambda; when skipped, the incoming update is kept.
     */
    public static final void KeyboardThemeWrapper(Callback2 content, ComposeModifier modifier, Callback2 update, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1783766393);
        int $dirty = ($composer.changed(content) ? 4 : 2) | $changed | 0x180;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            ProvideKeyboardTheme($dirty & 0xe | 0x6c30, content, $composer, modifier);
            update = AppChatScreen;
        } else {
            $composer.skipToGroupEnd();
        }
        Callback2 resolvedUpdate = update;
        NodeState2 endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.operation = new DispatchLambda(content, modifier, resolvedUpdate, $changed, (byte) 2);
        }
    }

    /**
     * The instanceof test also rejects null, so a null image ends in the
     * UnsupportedOperationException rather than a NullPointerException.
     */
    public static final Bitmap unwrapBitmap(BitmapWrapper image) {
        if (image instanceof BitmapWrapper) {
            return image.bitmap;
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap");
    }

    /**
     * Builds a Bundle sized to the pair count, choosing the typed put for each value, with keys
     * cast to String. Branches run from specific to general: boxed primitives and Bundle come
     * before CharSequence and Parcelable, which come before the Serializable fallback. A String is
     * therefore stored with putCharSequence and a Bundle with putBundle, though both match later
     * types. A null value is stored as a null String.
     */
    public static final Bundle toBundle(FieldKey... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (FieldKey pair : pairs) {
            String key = (String) pair.first;
            Object value = pair.second;
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
            } else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else if (value instanceof Object[]) {
                Class componentType = value.getClass().getComponentType();
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, (String[]) value);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[]) value);
                } else {
                    // An element type that is none of these is reported through
                    // Checks.failRequirement with the type and key; if that call returns, the
                    // method returns null instead of a partly filled bundle.
                    if (!Serializable.class.isAssignableFrom(componentType)) {
                        Checks.failRequirement(TextConcat.concat("Illegal value array type ",
                                componentType.getCanonicalName(), " for key \"", key, "\""));
                        return null;
                    }
                    bundle.putSerializable(key, (Serializable) value);
                }
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof IBinder) {
                bundle.putBinder(key, (IBinder) value);
            } else if (value instanceof Size) {
                bundle.putSize(key, (Size) value);
            } else {
                // A value that matched none of the branches is reported in the same way, naming
                // its class and key.
                if (!(value instanceof SizeF)) {
                    Checks.failRequirement(TextConcat.concat("Illegal value type ",
                            value.getClass().getCanonicalName(), " for key \"", key, "\""));
                    return null;
                }
                bundle.putSizeF(key, (SizeF) value);
            }
        }
        return bundle;
    }

    /**
     * Orders two packed longs. A value with bit 0 set sorts before one without it. With bit 0
     * equal, the floats in the high 32 bits decide, unless both are non-negative and bit 1
     * differs; then the value with bit 1 set sorts first, whatever the floats say. Example: a has
     * high float 2.0 with bit 1 set, b has 1.0 with bit 1 clear; the float result is 1, yet the
     * method returns -1.
     */
    public static final int compareLongPacked(long a, long b) {
        boolean lhsFlag = hasFlagBitOne(a);
        if (lhsFlag != hasFlagBitOne(b)) {
            if (lhsFlag) {
                return -1;
            }
            return 1;
        }
        // Math.signum of a NaN difference is NaN, which casts to 0, so NaN floats count as equal
        // here.
        int result = (int) Math.signum(getHighFloat(a) - getHighFloat(b));
        // A negative float on either side keeps the float ordering even when bit 1 differs.
        if (Math.min(getHighFloat(a), getHighFloat(b)) < 0.0F || hasFlagBitTwo(a) == hasFlagBitTwo(b)) {
            return result;
        }
        if (hasFlagBitTwo(a)) {
            return -1;
        }
        return 1;
    }

    /**
     * Starts from source.copy() and writes each element of source into it by index. The result
     * therefore has the copy's size, read before the loop, and at each position the source's
     * element.
     */
    public static final IndexedList copyList(IndexedList source) {
        IndexedList newMutableList = source.copy();
        int n = newMutableList.size();
        for (int index = 0; index < n; index++) {
            newMutableList.set(index, source.get(index));
        }
        return newMutableList;
    }

    /**
     * A centered 14sp title in the theme's primary text color, padded 24dp on the sides and bottom
     * and 40dp on top, with every size converted through the view factory's dpToPx.
     */
    public static final TextView createTitleView(KeyboardPanelView panel, String title) {
        TextView view = new TextView(panel.getContext());
        view.setText(title);
        view.setTextSize(14.0f);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(panel.getKit$app().theme.primaryText);
        view.setPadding(panel.getKit$app().dpToPx(24), panel.getKit$app().dpToPx(40), panel.getKit$app().dpToPx(24), panel.getKit$app().dpToPx(24));
        return view;
    }

    // Packs size limits, clamping the width bounds to what the height bounds leave room for.
    public static long packClampedSize(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // Height bounds are clamped first: a min height above 262142 becomes 262142, and a finite
        // max height is clamped the same way, while Integer.MAX_VALUE stays as the unbounded
        // marker.
        int maxAllowed = 262142;
        int clampedMinHeight = Math.min(minHeight, 262142);
        int infinity = Integer.MAX_VALUE;
        int clampedMaxHeight;
        if (maxHeight == Integer.MAX_VALUE) {
            clampedMaxHeight = Integer.MAX_VALUE;
        } else {
            clampedMaxHeight = Math.min(maxHeight, 262142);
        }
        int largest;
        // The width budget depends on the largest finite height bound: the max height when
        // bounded, otherwise the min height.
        if (clampedMaxHeight == Integer.MAX_VALUE) {
            largest = clampedMinHeight;
        } else {
            largest = clampedMaxHeight;
        }
        // Budget tiers: below 8191 widths may reach 262142, below 32767 up to 65534, below 65535
        // up to 32766, and beyond that 8190. Example: maxHeight 20000 gives largest 20000, so a
        // minWidth of 100000 is cut to 65534; with maxHeight 70000 it would be cut to 8190.
        if (largest >= 8191) {
            if (largest < 32767) {
                maxAllowed = 65534;
            } else if (largest < 65535) {
                maxAllowed = 32766;
            } else {
                if (largest >= 262143) {
                    ConstraintsOps.checkLimit(largest);
                    Checks.unreachable();
                    return 0L;
                }
                maxAllowed = 8190;
            }
        }
        // An unbounded max width stays Integer.MAX_VALUE; the min width is clamped to the budget
        // but not against the max width.
        int clampedMaxWidth = maxWidth != Integer.MAX_VALUE ? Math.min(maxAllowed, maxWidth) : infinity;
        return ConstraintsOps.create(Math.min(maxAllowed, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight);
    }

    // Packs size limits, clamping the height bounds to what the width bounds leave room for.
    public static long packClampedSizeSwapped(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // Mirror of packClampedSize with the roles swapped: the width bounds pick the budget tier,
        // using the same thresholds, and the height bounds are clamped to it. Example: maxWidth
        // Integer.MAX_VALUE and minWidth 40000 make largest 40000, so both height bounds are cut
        // to at most 32766.
        int maxAllowed = 262142;
        int clampedMinWidth = Math.min(minWidth, 262142);
        int infinity = Integer.MAX_VALUE;
        int clampedMaxWidth;
        if (maxWidth == Integer.MAX_VALUE) {
            clampedMaxWidth = Integer.MAX_VALUE;
        } else {
            clampedMaxWidth = Math.min(maxWidth, 262142);
        }
        int largest;
        if (clampedMaxWidth == Integer.MAX_VALUE) {
            largest = clampedMinWidth;
        } else {
            largest = clampedMaxWidth;
        }
        if (largest >= 8191) {
            if (largest < 32767) {
                maxAllowed = 65534;
            } else if (largest < 65535) {
                maxAllowed = 32766;
            } else {
                if (largest >= 262143) {
                    ConstraintsOps.checkLimit(largest);
                    Checks.unreachable();
                    return 0L;
                }
                maxAllowed = 8190;
            }
        }
        int clampedMaxHeight = maxHeight != Integer.MAX_VALUE ? Math.min(maxAllowed, maxHeight) : infinity;
        // Arguments go to ConstraintsOps.create in width-then-height order, as in packClampedSize.
        return ConstraintsOps.create(clampedMinWidth, clampedMaxWidth, Math.min(maxAllowed, minHeight), clampedMaxHeight);
    }

    /**
     * Single-element lookup: returns the element itself when its key equals the requested key,
     * otherwise null.
     */
    public static CoroutineContextElement getElementByKey(CoroutineContextElement element, CoroutineContextKey key) {
        if (Equality.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * Reinterprets the high 32 bits as IEEE float bits; for example, 0x3F800000 in the high half
     * yields 1.0f. The int cast discards the sign extension of the arithmetic shift.
     */
    public static final float getHighFloat(long a) {
        return Float.intBitsToFloat((int) (a >> 32));
    }

    /**
     * Fails the state check with a message naming the future when it is not done, so the following
     * get does not wait.
     */
    public static Object getDoneResult(Future future) {
        boolean done = future.isDone();
        Args.checkState("Future was expected to be done, " + future, done);
        return getUninterruptibly(future);
    }

    /**
     * Double-checked lazy creation: once the field is set, the first read skips the lock. The
     * second check inside the lock stops two racing threads from each building a HandlerExecutor
     * bound to the main Looper.
     */
    public static ScheduledExecutorService getMainExecutor() {
        if (mainExecutor != null) {
            return mainExecutor;
        }
        synchronized (KeyboardUiUtils.class) {
            if (mainExecutor == null) {
                mainExecutor = new HandlerExecutor(new Handler(Looper.getMainLooper()));
            }
        }
        return mainExecutor;
    }

    /**
     * Keeps calling get until it returns or throws something other than InterruptedException. Any
     * interruption is remembered and the thread's interrupt flag is set again before returning or
     * rethrowing, so the caller still sees it. Checked exceptions such as ExecutionException reach
     * the caller unwrapped through sneakyThrow.
     */
    public static Object getUninterruptibly(Future future) {
        try {
            boolean interrupted = false;
            while (true) {
                Object result;
                try {
                    result = future.get();
                } catch (InterruptedException e) {
                    // Absorbing the interrupt here and retrying is what keeps the wait going; the
                    // flag is restored once get finishes.
                    interrupted = true;
                    continue;
                } catch (Throwable e) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw e;
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every null input returns the same Nullable.EMPTY instance; any other value is wrapped in a
     * new Nullable.
     */
    public static Nullable wrapNullable(Object value) {
        if (value == null) {
            return Nullable.EMPTY;
        }
        return new Nullable(value, (byte) 0);
    }

    /**
     * Tests bit 1 (value 2) of the packed long; hasFlagBitOne below tests bit 0 (value 1).
     */
    public static final boolean hasFlagBitTwo(long a) {
        return (a & 2L) != 0L ? true : false;
    }

    public static final boolean hasFlagBitOne(long a) {
        return (a & 1L) != 0L ? true : false;
    }

    /**
     * Builds one clipboard row: a rounded surface card with an optional pin or lock icon, the
     * entry text and status, and an expand chevron, plus an action chip row while expanded. All of
     * it is wrapped, together with a reveal row of round buttons, in a ClipboardItemLayout.
     * Expanded and revealed flags come from comparing the panel's stored items with text, so
     * entries with equal text share them.
     */
    public static final ClipboardItemLayout createClipboardItemView(KeyboardPanelView panel, String text, boolean pinned, boolean locked, List actions, ClipOpenState state, Action onRevealToggle) {
        SimpleClipState confirmState = SimpleClipState.CONFIRM;
        ColorScheme theme = panel.getKit$app().theme;
        boolean expanded = Equality.areEqual(panel.getExpandedItem$app(), text);
        boolean revealed = Equality.areEqual(panel.getRevealedItem$app(), text);
        LinearLayout itemContainer = new LinearLayout(panel.getContext());
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        itemContainer.setPadding(panel.getKit$app().dpToPx(14), panel.getKit$app().dpToPx(6), panel.getKit$app().dpToPx(2), panel.getKit$app().dpToPx(6));
        KeyboardViewFactory kit = panel.getKit$app();
        int surface = theme.surfaceColor;
        int secondaryText = theme.secondaryText;
        int primaryText = theme.primaryText;
        itemContainer.setBackground(kit.createRoundedDrawable(surface, 10));
        LinearLayout header = new LinearLayout(panel.getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        ClipMarker marker;
        // A ClipMarker state replaces the shown label with its own text, picks the open-lock icon
        // and lets the label run to 8 lines.
        if (state instanceof ClipMarker) {
            marker = (ClipMarker) state;
        } else {
            marker = null;
        }
        // The icon appears only for pinned or locked entries; the marker takes precedence, then
        // the lock, then the pin.
        if (pinned || locked) {
            ImageView icon = panel.getKit$app()
                    .createIcon(marker != null ? com.selvoto.keyboard.R.drawable.ic_kb_lock_open
                    : locked ? com.selvoto.keyboard.R.drawable.ic_kb_lock : com.selvoto.keyboard.R.drawable.ic_kb_pin, secondaryText, 15);
            ViewGroup.MarginLayoutParams iconParams = new LinearLayout.LayoutParams(panel.getKit$app().dpToPx(15),
                    panel.getKit$app().dpToPx(15));
            iconParams.setMarginEnd(panel.getKit$app().dpToPx(8));
            header.addView(icon, iconParams);
        }
        LinearLayout textColumn = new LinearLayout(panel.getContext());
        textColumn.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(textColumn.getContext());
        label.setText(marker != null ? marker.label : text);
        label.setTextSize(15.0F);
        label.setTextColor(locked && marker == null ? theme.primaryText : primaryText);
        // Line limit: 8 when expanded or marked, otherwise 1 for a locked entry and 2 for any
        // other. Example: a locked, collapsed entry without a marker shows one line.
        label.setMaxLines(!expanded && marker == null ? locked ? 1 : 2 : 8);
        label.setEllipsize(TextUtils.TruncateAt.END);
        textColumn.addView(label);
        // Locked entries get a status line chosen by state: null means sealed, OPENING and CONFIRM
        // map to string resources, a ClipMarker supplies its status and a NamedValue its name; any
        // other state type goes to Checks.unreachable.
        if (locked) {
            TextView statusView = new TextView(textColumn.getContext());
            String string;
            if (state == null) {
                string = statusView.getContext().getString(com.selvoto.keyboard.R.string.kb_clip_sealed);
            } else if (state.equals(SimpleClipState.OPENING)) {
                string = statusView.getContext().getString(com.selvoto.keyboard.R.string.kb_clip_opening);
            } else if (state.equals(confirmState)) {
                string = statusView.getContext().getString(com.selvoto.keyboard.R.string.kb_clip_confirm);
            } else if (state instanceof ClipMarker) {
                string = ((ClipMarker) state).status;
            } else {
                if (!(state instanceof NamedValue)) {
                    Checks.unreachable();
                    return null;
                }
                string = ((NamedValue) state).name;
            }
            statusView.setText(string);
            statusView.setTextSize(12.0F);
            // Only the CONFIRM state uses the fixed color literal; every other status uses the
            // theme's secondary text color.
            statusView.setTextColor(Equality.areEqual(state, confirmState) ? -2544313 : secondaryText);
            statusView.setPadding(0, panel.getKit$app().dpToPx(2), 0, 0);
            textColumn.addView(statusView);
        }
        // Zero width with weight 1 lets the text column take the space left between the icon and
        // the chevron.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
        textParams.topMargin = panel.getKit$app().dpToPx(5);
        textParams.bottomMargin = panel.getKit$app().dpToPx(5);
        header.addView(textColumn, textParams);
        // The chevron's listener receives the current expanded flag and text, so the panel can
        // toggle expansion for this entry.
        header.addView(KeyboardViewFactory.createImageButton(panel.getKit$app(),
                expanded ? com.selvoto.keyboard.R.drawable.ic_kb_chevron_up : com.selvoto.keyboard.R.drawable.ic_kb_chevron_down,
                com.selvoto.keyboard.R.string.kb_more_actions, theme.primaryText, new ExpandClickListener(panel, expanded, text), 8));
        itemContainer.addView(header);
        // Action chips are built only while expanded, one per entry in actions, each with an
        // ActionClickListener tagged 0.
        if (expanded) {
            LinearLayout actionRow = new LinearLayout(panel.getContext());
            actionRow.setGravity(Gravity.CENTER_VERTICAL);
            actionRow.setPadding(0, panel.getKit$app().dpToPx(2), 0, panel.getKit$app().dpToPx(4));
            ListIterator iterator = actions.listIterator(0);
            while (iterator.hasNext()) {
                MenuAction entry = (MenuAction) iterator.next();
                LinearLayout chip = new LinearLayout(actionRow.getContext());
                chip.setGravity(Gravity.CENTER_VERTICAL);
                chip.setPadding(panel.getKit$app().dpToPx(4), panel.getKit$app().dpToPx(6), panel.getKit$app().dpToPx(14), panel.getKit$app().dpToPx(6));
                chip.setBackground(panel.getKit$app().createRoundedDrawable(0, 8));
                ImageView chipIcon = panel.getKit$app().createIcon(entry.icon, primaryText, 16);
                ViewGroup.MarginLayoutParams chipIconParams = new LinearLayout.LayoutParams(panel.getKit$app().dpToPx(16),
                        panel.getKit$app().dpToPx(16));
                chipIconParams.setMarginEnd(panel.getKit$app().dpToPx(5));
                chip.addView(chipIcon, chipIconParams);
                TextView chipLabel = new TextView(chip.getContext());
                chipLabel.setText(chipLabel.getContext().getString(entry.label));
                chipLabel.setTextSize(13.0F);
                chipLabel.setTextColor(primaryText);
                chip.addView(chipLabel);
                chip.setOnClickListener(new ActionClickListener(panel, entry, (byte) 0));
                ViewGroup.MarginLayoutParams chipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                chipParams.setMarginEnd(panel.getKit$app().dpToPx(10));
                actionRow.addView(chip, chipParams);
            }
            itemContainer.addView(actionRow);
        }
        // Tapping the card passes the current revealed flag and onRevealToggle to a
        // RevealClickListener.
        itemContainer.setOnClickListener(new RevealClickListener(panel, revealed, onRevealToggle));
        LinearLayout revealRow = new LinearLayout(panel.getContext());
        revealRow.setGravity(Gravity.CENTER_VERTICAL);
        // The same actions list is walked again to build 44dp round buttons for the reveal row.
        // Their listeners are tagged 1, and their content descriptions come from the action
        // labels, since these buttons show only an icon.
        ListIterator iterator = actions.listIterator(0);
        while (iterator.hasNext()) {
            MenuAction entry = (MenuAction) iterator.next();
            FrameLayout button = new FrameLayout(revealRow.getContext());
            button.setBackground(panel.getKit$app().createRoundedDrawable(surface, 50));
            button.addView(panel.getKit$app().createIcon(entry.icon, primaryText, 20),
                    new FrameLayout.LayoutParams(panel.getKit$app().dpToPx(20), panel.getKit$app().dpToPx(20), Gravity.CENTER));
            button.setContentDescription(button.getContext().getString(entry.label));
            button.setOnClickListener(new ActionClickListener(panel, entry, (byte) 1));
            ViewGroup.MarginLayoutParams buttonParams = new LinearLayout.LayoutParams(panel.getKit$app().dpToPx(44),
                    panel.getKit$app().dpToPx(44));
            buttonParams.setMarginStart(panel.getKit$app().dpToPx(10));
            revealRow.addView(button, buttonParams);
        }
        revealRow.setPadding(0, 0, panel.getKit$app().dpToPx(4), 0);
        // ClipboardItemLayout receives the card, the reveal row and a ClipSwipeListener for text;
        // its revealed field starts from the panel's flag for this text.
        ClipboardItemLayout clipboardItemLayout = new ClipboardItemLayout(Objects.requireNonNull(panel.getContext()), itemContainer, revealRow, new ClipSwipeListener(panel, text, (byte) 0));
        clipboardItemLayout.revealed = revealed;
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(panel.getKit$app().dpToPx(2), panel.getKit$app().dpToPx(3), panel.getKit$app().dpToPx(2), panel.getKit$app().dpToPx(3));
        clipboardItemLayout.setLayoutParams(layoutParams);
        return clipboardItemLayout;
    }

    /**
     * Removes the element's own key: a match leaves EmptyCoroutineContext, and any other key
     * returns the element unchanged.
     */
    public static CoroutineContext getKeyOrEmpty(CoroutineContextElement element, CoroutineContextKey key) {
        return Equality.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /** A future already completed with value. */
    public static ListenableFuture immediate(Object value) {
        ListenerRegistryImpl future = new ListenerRegistryImpl();
        future.set(value);
        return future;
    }

    /**
     * Returns a future that follows the input's result but does not pass its own cancellation
     * back, since propagateResult is called with false. An input that is already done is returned
     * as it is.
     */
    public static ListenableFuture makeNonCancellable(ListenableFuture future) {
        Objects.requireNonNull(future);
        if (future.isDone()) {
            return future;
        }
        ListenerState completer = new ListenerState();
        completer.future = new ListenerRegistryImpl();
        ObservableFuture output = new ObservableFuture(completer);
        completer.executorHolder = output;
        // keyClass first holds TextUtil.class and is replaced by a tag naming the input only after
        // the listener is registered; if registration throws, the exception is set on the output
        // instead.
        completer.keyClass = TextUtil.class;
        try {
            propagateResult(false, future, completer, DirectExecutor.instance());
            completer.keyClass = "nonCancellationPropagating[" + future + "]";
        } catch (Exception e) {
            output.setException(e);
        }
        return output;
    }

    /**
     * Adding to the empty context returns the element alone; otherwise CombinedContext.plus joins
     * the two.
     */
    public static CoroutineContext plusEffects(CoroutineContextElement element, CoroutineContext context) {
        if (context == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        return CombinedContext.plus(element, context);
    }

    /**
     * Registers a PropagateListener on the input future, run on the direct executor, which passes
     * the result to output through a CompleterCallback. When propagateCancellation is true, a
     * CancelFutureTask built on the input is also added to output's registry, when there is one,
     * so it runs once that registry fires its listeners.
     */
    public static void propagateResult(boolean propagateCancellation, ListenableFuture future, ListenerState output, DirectExecutor directExecutor) {
        Objects.requireNonNull(future);
        Objects.requireNonNull(output);
        Objects.requireNonNull(directExecutor);
        CompleterCallback callback = new CompleterCallback(output, (byte) 27);
        future.addListener(new PropagateListener(future, callback, (byte) 0), directExecutor);
        if (propagateCancellation) {
            CancelFutureTask cancelTask = new CancelFutureTask(future, (byte) 2);
            DirectExecutor executor = DirectExecutor.instance();
            ListenerRegistry registry = output.future;
            if (registry != null) {
                registry.addListener(cancelTask, executor);
            }
        }
    }

    /**
     * A FailedState becomes a FailedResult carrying the same cause; every other value, null
     * included, passes through.
     */
    public static final Object unwrapValue(Object value) {
        return value instanceof FailedState ? new FailedResult(((FailedState) value).cause) : value;
    }

    /**
     * Throws with the message Required value was null. when job has no header; otherwise returns
     * it.
     */
    public static final ScrollHeader requireHeader(ScrollJob job) {
        ScrollHeader header = job.header;
        if (header == null) {
            throw TextUtil.nullValueError("Required value was null.");
        }
        return header;
    }

    /**
     * Samples a dimensionX by dimensionY bit grid from image through transform, one row at a time.
     * Each row's cell centers (x + 0.5, y + 0.5) are stored as x,y pairs, mapped through the
     * projective transform, kept on the image border, then read. Non-positive dimensions, points
     * more than one pixel outside the image and out-of-range reads all end in SearchFailure.
     */
    public static BitGrid sampleImageGrid(BitGrid image, int dimensionX, int dimensionY, PerspectiveTransform transform) throws SearchFailure {
        if (dimensionX <= 0 || dimensionY <= 0) {
            throw SearchFailure.create();
        }
        BitGrid bits = new BitGrid(dimensionX, dimensionY);
        int max = dimensionX * 2;
        float[] points = new float[max];
        for (int y = 0; y < dimensionY; y++) {
            float yValue = y + 0.5F;
            for (int x = 0; x < max; x += 2) {
                // x / 2 is integer division, so pair slot 2k holds column k's center, k + 0.5.
                points[x] = x / 2 + 0.5F;
                points[x + 1] = yValue;
            }
            float m11 = transform.m11;
            float m12 = transform.m12;
            float m13 = transform.m13;
            float m21 = transform.m21;
            float m22 = transform.m22;
            float m23 = transform.m23;
            float m31 = transform.m31;
            float m32 = transform.m32;
            float m33 = transform.m33;
            int last = max - 1;
            for (int i = 0; i < last; i += 2) {
                float pointX = points[i];
                int yIndex = i + 1;
                float pointY = points[yIndex];
                // Projective mapping: the shared denominator m13*x + m23*y + m33 divides both
                // outputs; with the identity matrix it is 1 and the point is unchanged.
                float denominator = m23 * pointY + m13 * pointX + m33;
                points[i] = (m21 * pointY + m11 * pointX + m31) / denominator;
                points[yIndex] = (pointY * m22 + pointX * m12 + m32) / denominator;
            }
            int width = image.width;
            int height = image.height;
            // Nudge points just outside the image back onto its border, scanning from the start.
            boolean nudged = true;
            // Points whose truncated x or y is exactly -1, or equal to width or height, are moved
            // onto the nearest edge. Example with width 100: x 100.3 truncates to 100 and becomes
            // 99, x -1.2 truncates to -1 and becomes 0, while -0.7 truncates to 0 and stays. The
            // scan stops after the first point that needed no nudge in either coordinate.
            for (int offset = 0; offset < last && nudged; offset += 2) {
                int x = (int) points[offset];
                int yOffset = offset + 1;
                int pointY = (int) points[yOffset];
                // Truncated coordinates more than one pixel outside the image mean the transform
                // left the image, so sampling fails.
                if (x < -1 || x > width || pointY < -1 || pointY > height) {
                    throw SearchFailure.create();
                }
                if (x == -1) {
                    points[offset] = 0.0F;
                    nudged = true;
                } else if (x != width) {
                    nudged = false;
                } else {
                    points[offset] = width - 1;
                    nudged = true;
                }
                if (pointY == -1) {
                    points[yOffset] = 0.0F;
                } else {
                    if (pointY != height) {
                        continue;
                    }
                    points[yOffset] = height - 1;
                }
                nudged = true;
            }
            // Same nudging, scanning from the end.
            boolean nudgedFromEnd = true;
            // The second pass starts at the last pair and walks backwards with the same rules, so
            // border points at either end of the row are handled.
            for (int offset = max - 2; offset >= 0 && nudgedFromEnd; offset -= 2) {
                int x = (int) points[offset];
                int yOffset = offset + 1;
                int pointY = (int) points[yOffset];
                if (x < -1 || x > width || pointY < -1 || pointY > height) {
                    throw SearchFailure.create();
                }
                if (x == -1) {
                    points[offset] = 0.0F;
                    nudgedFromEnd = true;
                } else if (x != width) {
                    nudgedFromEnd = false;
                } else {
                    points[offset] = width - 1;
                    nudgedFromEnd = true;
                }
                if (pointY == -1) {
                    points[yOffset] = 0.0F;
                } else {
                    if (pointY != height) {
                        continue;
                    }
                    points[yOffset] = height - 1;
                }
                nudgedFromEnd = true;
            }
            // Reads each mapped point and sets column x / 2 of row y when the image bit is on; an
            // index error from image.get becomes SearchFailure.
            for (int x = 0; x < max; x += 2) {
                try {
                    if (image.get((int) points[x], (int) points[x + 1])) {
                        bits.set(x / 2, y);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    throw SearchFailure.create();
                }
            }
        }
        return bits;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so any throwable leaves the method unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
        // never returns normally.
        throw (T) thrown;
    }
}
