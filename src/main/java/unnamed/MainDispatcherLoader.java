/*
 * Builds the main-thread HandlerContext once, during class initialization, and stores it in
 * dispatcher. It takes the first entry from a fixed one-element list of AndroidDispatcherFactory
 * and wraps the Android main Looper. If no factory is found or the main looper is null,
 * Checks.fail is called and dispatcher is left null whenever that call returns.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final HandlerContext dispatcher;

    static {
        int ignored = CoroutineSystemProps.AVAILABLE_PROCESSORS;
        Object factory = null;
        HandlerContext mainDispatcher = null;
        String fastServiceLoader = null;

        try {
            // A SecurityException from reading the system property is swallowed, so class
            // initialization continues.
            fastServiceLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (fastServiceLoader != null) {
            Boolean.parseBoolean(fastServiceLoader);
        }


        Iterator iterator;
        try {
            // Any failure while building the factory list is rethrown as
            // ServiceConfigurationError.
            iterator = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }


        Iterator it = ListUtils.toList(ListUtils.asSequence(iterator)).iterator();


        // Only the first factory is selected. Any later entries are touched with getClass alone
        // and never change the choice.
        if (it.hasNext()) {
            factory = it.next();
            if (it.hasNext()) {
                ((AndroidDispatcherFactory) factory).getClass();
                do {
                    ((AndroidDispatcherFactory) it.next()).getClass();
                } while (it.hasNext());
            }
        }

        if ((AndroidDispatcherFactory) factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            // Without a main looper, no dispatcher is built.
            if (mainLooper != null) {
                mainDispatcher = new HandlerContext(HandlerDispatchers.createAsync(mainLooper));
            } else {
                Checks.fail("The main looper is not available");
            }
        } else {
            Checks.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        dispatcher = mainDispatcher;
    }

}
