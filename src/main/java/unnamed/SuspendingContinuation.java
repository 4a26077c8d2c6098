/*
 * Serves as the resumption point for a suspending body: invokeSuspend stores the resumed value and
 * calls owner.invoke again with this continuation, whose label and saved fields carry the body's
 * progress.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {
   public CapturedValue saved;
   public Object result;
   public int label;
   public final SuspendBody owner;

   public SuspendingContinuation(SuspendBody owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as resumed before re-entering the body
      this.label |= Integer.MIN_VALUE;
      return this.owner.invoke(null, this);
   }
}
