/*
 * Builds, once at class initialisation, a list holding one ExceptionPreHandler as its
 * UncaughtHandler service; any failure while creating it is rethrown as ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceLoaderHolder {
    public static final List services;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new UncaughtHandler[]{new ExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        services = ListUtils.toList(ListUtils.asSequence(iterator));
    }
}
