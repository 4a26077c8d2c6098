/*
 * Holds the arguments of one content.render call so the call can be rerun later with a given
 * Composer, as a two-argument callback that returns Unit.
 */
package unnamed;

public final class ContentLambda implements BinaryOperation {
   public final ContentHost content;
   public final ModifierState style;
   public final ComposeModifier key;
   public final boolean enabledFlag;
   public final ContentShape shape;
   public final BinaryOperation next;
   public final TriFunction interaction;
   public final float width;
   public final float height;
   public final int modifierFlags;

   public ContentLambda(ContentHost content, ModifierState style, ComposeModifier key, boolean enabledFlag, ContentShape shape, BinaryOperation next, TriFunction interaction, float width, float height, int modifierFlags) {
      this.content = content;
      this.style = style;
      this.key = key;
      this.enabledFlag = enabledFlag;
      this.shape = shape;
      this.next = next;
      this.interaction = interaction;
      this.width = width;
      this.height = height;
      this.modifierFlags = modifierFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer) composerArg;
      ((Integer) changed).getClass();
      // The second argument is only cast and null-checked. The flags come from the captured
      // modifierFlags with bit 0 set before ComposeUtils.updateChangedFlags, so stored flags of 6
      // enter it as 7.
      int flags = ComposeUtils.updateChangedFlags(this.modifierFlags | 1);
      this.content.render(this.style, this.key, this.enabledFlag, this.shape, this.next, this.interaction, this.width, this.height, composer, flags);
      return Unit.INSTANCE;
   }
}
