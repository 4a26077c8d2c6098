/*
 * Composable lambda that renders its drawable through DrawableIcons.iconContent; both branches of
 * the kind switch run the same code.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableStep implements TriFunction {
   public final byte kind;
   public final Drawable drawable;

   public DrawableStep(Drawable drawable, byte kind) {
      this.kind = kind;
      this.drawable = drawable;
   }

   public final Object invoke(Object scope, Object composer, Object changed) {
      switch(this.kind) {
         case 0: {
            long packedValue = ((PaddingHost)scope).packedValue;
            Composer composerImpl = (Composer)composer;
            int flags = ((Number)changed).intValue();
            // Bit 0 of changed is passed on, and the second argument is false only when, of bits 0
            // and 4, bit 4 alone is set. For example, flags 16 gives false while 0 or 17 gives
            // true. When shouldExecute declines, the group is skipped.
            if (composerImpl.shouldExecute(flags & 1, (flags & 17) != 16)) {
               // 48 is passed as the changed flags for the nested render call.
               DrawableIcons.iconContent.render(this.drawable, composerImpl, 48);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            long packedValue = ((PaddingHost)scope).packedValue;
            Composer composerImpl = (Composer)composer;
            int flags = ((Number)changed).intValue();
            if (composerImpl.shouldExecute(flags & 1, (flags & 17) != 16)) {
               DrawableIcons.iconContent.render(this.drawable, composerImpl, 48);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
