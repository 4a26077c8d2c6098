/*
 * A two-argument suspend block that scrolls a ScrollLookup's animator by the stored draw amount.
 * invoke builds a fresh copy through create, binds the ScrollLookup receiver, and runs
 * invokeSuspend at once with Unit. That call rethrows any failure it is given, then calls
 * performScroll with the animator's scrollScope, draw and 1.
 */
package unnamed;

public final class CollectingCoroutine extends SuspendBlock implements BinaryOperation {
    public Object receiver;
    public final long draw;

    public CollectingCoroutine(long j, Continuation resumable) {
        super(2, resumable);
        this.draw = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CollectingCoroutine collectingCoroutine = (CollectingCoroutine) create((Continuation) obj2, (ScrollLookup) obj);
        Unit unit = Unit.INSTANCE;
        collectingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation resumable, Object obj) {
        CollectingCoroutine collectingCoroutine = new CollectingCoroutine(this.draw, resumable);
        collectingCoroutine.receiver = obj;
        return collectingCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtil.throwOnFailure(obj);
        Animator2 animator2 = ((ScrollLookup) this.receiver).animator;
        animator2.performScroll(animator2.scrollScope, this.draw, 1);
        return Unit.INSTANCE;
    }
}
