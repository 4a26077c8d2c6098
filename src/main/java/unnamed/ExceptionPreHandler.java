/*
 * Forwards a coroutine exception to the platform's uncaught-exception pre-handler, but only on API
 * 26 and 27. The handler is found by reflection on Thread and cached in _preHandler after the
 * first lookup.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ExceptionPreHandler extends BaseHandler implements UncaughtHandler {

    /**
     * Holds this until the first lookup, then the found Method or null. It is volatile so other
     * threads see the stored result.
     */
    private volatile Object _preHandler;

    public ExceptionPreHandler() {
        super(ExceptionHandlerKey.KEY);
        this._preHandler = this;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        // Outside API 26 to 27 the call returns without forwarding anything.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return;
        }
        // The reflective lookup is cached; the field holds "this" until the first lookup
        Object cached = _preHandler;
        Method method;
        if (cached != this) {
            method = (Method) cached;
        } else {
            try {
                method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                // A method that is not both public and static is treated as absent, since it is
                // invoked with a null receiver.
                if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                    method = null;
                }
            } catch (Throwable throwable1) {
                // Any lookup failure caches null, so later calls skip the lookup and forward
                // nothing.
                method = null;
            }
            _preHandler = method;
        }
        Object result;
        if (method != null) {
            result = method.invoke(null, null);
        } else {
            result = null;
        }
        Thread.UncaughtExceptionHandler uncaughtexceptionhandler;
        // A null result, or one that is not an UncaughtExceptionHandler, means nothing is
        // forwarded.
        if (result instanceof Thread.UncaughtExceptionHandler) {
            uncaughtexceptionhandler = (Thread.UncaughtExceptionHandler) result;
        } else {
            uncaughtexceptionhandler = null;
        }
        if (uncaughtexceptionhandler == null) {
            return;
        }
        uncaughtexceptionhandler.uncaughtException(Thread.currentThread(), throwable);
    }
}
