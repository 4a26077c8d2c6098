// Stands in for the session callbacks that EmptySession implements as no-ops (renamed, unknown).
package unnamed;

public interface SessionCallbacks {
    void clear();

    void setSession(Session session);

    Result getSession();

    void setResult(Result result);

    void reset();

    void setState(int state);
}
