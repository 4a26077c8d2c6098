/*
 * Stores the value this continuation is resumed with, sets the sign bit of state, then calls
 * scope.call again with itself.
 */
package unnamed;

public final class CallContinuation extends BaseContinuation {
    public Object result;
    public int state;
    public CallToken token;
    public Object previous;
    public final Scope scope;
    public String currentPath;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit; the lower bits of state are left as
        // they were.
        this.state |= Integer.MIN_VALUE;
        return this.scope.call(null, this);
    }

    public CallContinuation(Scope scope, BaseContinuation completion) {
        super(completion);
        this.scope = scope;
    }
}
