package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Both kinds run the same rendering branch, so kind changes nothing here.
 */
public final class DrawableStep implements TriFunction {
   public final byte kind;
   public final Drawable drawable;

   public DrawableStep(Drawable drawable, byte kind) {
      this.kind = kind;
      this.drawable = drawable;
   }

   public final Object d(Object scope, Object composer, Object changed) {
      switch(this.kind) {
         case 0: {
            long packedValue = ((PaddingHost)scope).packedValue;
            jv0 composerImpl = (jv0)composer;
            int flags = ((Number)changed).intValue();
            // The icon is rendered only when N accepts these flag bits; otherwise Q is called in
            // its place.
            if (composerImpl.N(flags & 1, (flags & 17) != 16)) {
               FuzzyMatcher.iconContent.render(this.drawable, composerImpl, 48);
            } else {
               composerImpl.Q();
            }

            return d63.a;
         }
         default: {
            long packedValue = ((PaddingHost)scope).packedValue;
            jv0 composerImpl = (jv0)composer;
            int flags = ((Number)changed).intValue();
            if (composerImpl.N(flags & 1, (flags & 17) != 16)) {
               FuzzyMatcher.iconContent.render(this.drawable, composerImpl, 48);
            } else {
               composerImpl.Q();
            }

            return d63.a;
         }
      }
   }
}
