/*
 * Holds a fresh lock object; the constructor throws a NullPointerException if any of its three
 * parameters is null.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ImeSession {
    public final Object lock;

    public ImeSession(SessionParams sessionParams, ConfigParams configParams, ScopeParams scopeParams) {
        if (sessionParams == null) {
            throw null;
        }
        if (configParams == null) {
            throw null;
        }
        if (scopeParams == null) {
            throw null;
        }
        this.lock = new Object();
        new LinkedHashMap();
    }
}
