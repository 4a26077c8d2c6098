/*
 * Carries a switch thumb's interaction source, checked flag and spring spec, and copies them into
 * a SwitchThumbNode on create and on each update. A change in the checked flag requests a
 * remeasure of the node. update also creates the size and offset animations once the node's
 * initial values hold numbers.
 */
package unnamed;

/**
 * Element that creates and updates SwitchThumbNode nodes. equals and hashCode cover all three fields.
 */
final class ThumbElement extends NodeElement {
   public final SpringParams animationSpec;
   public final boolean checked;
   public final EventBus interactionSource;

   public ThumbElement(EventBus interactionSource, boolean checked, SpringParams animationSpec) {
      this.interactionSource = interactionSource;
      this.checked = checked;
      this.animationSpec = animationSpec;
   }

   public final boolean equals(Object other) {
      boolean result = false;
      if (this == other) {
         return true;
      } else if (!(other instanceof ThumbElement)) {
         return false;
      } else {
         ThumbElement element = (ThumbElement)other;
         // animationSpec is compared with equals, so it must be non-null; interactionSource goes
         // through Equality.areEqual.
         if (Equality.areEqual(this.interactionSource, element.interactionSource) && this.checked == element.checked && this.animationSpec.equals(element.animationSpec)) {
            result = true;
         }

         return result;
      }
   }

   public final BaseNode create() {
      SwitchThumbNode node = new SwitchThumbNode();
      node.interactionSource = this.interactionSource;
      node.checked = this.checked;
      node.animationSpec = this.animationSpec;
      // n0 and o0 start as NaN; update builds l0 and m0 from them only once they hold a number.
      node.initialOffset = Float.NaN;
      // Both initial values start as NaN, so a new node has no animations until update sees real
      // numbers.
      node.initialSize = Float.NaN;
      return node;
   }

   public final void update(BaseNode node) {
      SwitchThumbNode thumbNode = (SwitchThumbNode)node;
      thumbNode.interactionSource = this.interactionSource;
      boolean wasChecked = thumbNode.checked;
      boolean isChecked = this.checked;
      // A remeasure is requested only when checked actually flips, and before the new value is
      // stored on the node.
      if (wasChecked != isChecked) {
         TextLayoutUtils.requestRemeasure(thumbNode);
      }

      thumbNode.checked = isChecked;
      thumbNode.animationSpec = this.animationSpec;
      // Each animation is created at most once, from the node's initial value, and only after that
      // value is no longer NaN; until then update leaves it null.
      if (thumbNode.sizeAnimation == null && !Float.isNaN(thumbNode.initialSize)) {
         thumbNode.sizeAnimation = AnimatableState.create(thumbNode.initialSize);
      }

      if (thumbNode.offsetAnimation == null && !Float.isNaN(thumbNode.initialOffset)) {
         thumbNode.offsetAnimation = AnimatableState.create(thumbNode.initialOffset);
      }

   }

   public final int hashCode() {
      // interactionSource is hashed with its own hashCode, combined with checked through
      // HashCodes.hashBoolean, and then added to animationSpec's hash.
      int seed = this.interactionSource.hashCode();
      boolean isChecked = this.checked;
      return this.animationSpec.hashCode() + HashCodes.hashBoolean(seed * 31, 31, isChecked);
   }

   public final String toString() {
      // Lists the three fields in constructor-parameter order.
      return "ThumbElement(interactionSource=" + this.interactionSource + ", checked=" + this.checked + ", animationSpec=" + this.animationSpec + ')';
   }
}
