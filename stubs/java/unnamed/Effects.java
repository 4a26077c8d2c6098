// Stands in for Compose runtime's effect composables (DisposableEffect, LaunchedEffect, rememberCoroutineScope).
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class Effects {
    private static CoroutineContext main;

    // The effect runs after the composition that first reaches it, again after one where a key
    // changed (once the old result is disposed), and its result is disposed when it leaves.
    public static void disposable(Object key, Callback effect, Composer composer) {
        boolean changed = composer.changed(key);
        remember(changed, effect, composer);
    }

    public static void disposable(Object key1, Object key2, Callback effect, Composer composer) {
        boolean changed = composer.changed(key1) | composer.changed(key2);
        remember(changed, effect, composer);
    }

    // The block runs in a coroutine on the main thread after the composition that first reaches
    // it; a changed key cancels it and starts it again, and leaving the composition cancels it.
    public static void launched(BinaryOperation block, Composer composer, Object key) {
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.EMPTY) {
            composer.updateRememberedValue(new LaunchedEffect(block));
        }
    }

    // The caller remembers the scope; its job is cancelled when the scope leaves the composition.
    public static TaskScope coroutineScope(Composer composer) {
        return new EffectScope();
    }

    private static void remember(boolean changed, Callback effect, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.EMPTY) {
            composer.updateRememberedValue(new DisposableEffect(effect));
        }
    }

    private static final class DisposableEffect implements Composer.RememberObserver {
        private final Callback effect;
        private VoidCallback result;

        DisposableEffect(Callback effect) {
            this.effect = effect;
        }

        // The effects use no member of their scope argument.
        @Override
        public void onRemembered() {
            result = (VoidCallback) effect.invoke(DisposableScope.INSTANCE);
        }

        @Override
        public void onForgotten() {
            if (result != null) {
                result.call();
                result = null;
            }
        }
    }

    private static class EffectScope implements TaskScope, Composer.RememberObserver {
        final JobBase job = new JobBase(true);
        private final CoroutineContext context;

        EffectScope() {
            if (main == null) {
                main = new HandlerContext(new Handler(Looper.getMainLooper()));
            }
            context = main.plus(job);
        }

        @Override
        public CoroutineContext getScopeContext() {
            return context;
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            job.cancel(null);
        }
    }

    private static final class LaunchedEffect extends EffectScope {
        private final BinaryOperation block;

        LaunchedEffect(BinaryOperation block) {
            this.block = block;
        }

        @Override
        public void onRemembered() {
            Coroutines.launch(this, EmptyCoroutineContext.INSTANCE, StartMode.DEFAULT, block, 0);
        }
    }
}
