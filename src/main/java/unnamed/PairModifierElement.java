/*
 * create builds a new KeyInputNode carrying both callbacks, and update writes the same pair onto
 * an existing node.
 */
package unnamed;

/**
 * Wraps a preview key handler (start) and a key handler (end) for a KeyInputNode.
 */
final class PairModifierElement extends NodeElement {
   public final Callback2 start;
   public final Callback2 end;

   public PairModifierElement(Callback2 start, Callback2 end) {
      this.start = start;
      this.end = end;
   }

   /**
    * Compares both callbacks by reference, so two separate lambda objects with the same behavior
    * are unequal.
    */
   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      if(!(other instanceof PairModifierElement)) {
         return false;
      }

      if(this.start != ((PairModifierElement)other).start) {
         return false;
      }

      return this.end == ((PairModifierElement)other).end;
   }

   @Override
   public final BaseNode create() {
      KeyInputNode node = new KeyInputNode();
      node.onPreEvent = this.start;
      node.onEvent = this.end;
      return node;
   }

   /**
    * Computes 31 * hash(start) + hash(end) with null counted as 0, which stays consistent with the
    * identity-based equals.
    */
   @Override
   public final int hashCode() {
      Callback2 onPreviewKeyEvent = this.start;
      int endHash = 0;
      int hashCode = (onPreviewKeyEvent == null ? 0 : onPreviewKeyEvent.hashCode()) * 0x1F;
      Callback2 onKeyEvent = this.end;
      if(onKeyEvent != null) {
         endHash = onKeyEvent.hashCode();
      }

      return hashCode + endHash;
   }

   @Override
   public final void update(BaseNode node) {
      ((KeyInputNode)node).onPreEvent = this.start;
      ((KeyInputNode)node).onEvent = this.end;
   }
}
