/*
 * Singleton MagnifierSupport that reports magnification as unsupported yet can still wrap a
 * platform Magnifier for a view.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements MagnifierSupport {
   public static final MagnifierFactory INSTANCE = new MagnifierFactory();

   @Override
   public final boolean isSupported() {
      return false;
   }

   @Override
   public final MagnifierHandle create(View view, boolean flag, long sizeBits, float firstValue, float secondValue, boolean secondFlag, Density density, float thirdValue) {
      // Only the view is used; every sizing, density and styling argument is ignored.
      return new AndroidMagnifier(new Magnifier(view));
   }
}
