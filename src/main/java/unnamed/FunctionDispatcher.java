/*
 * Implements a four-argument callback whose branch is chosen by the kind byte given at
 * construction, with target cast to a different type in each branch. Kind 0 resolves a typeface
 * from a font family, weight, style and synthesis. Kind 1 runs a composable lambda with change
 * bits. Any other kind clamps a packed position into the bounds of a drag source, then passes the
 * result to the target's update calls.
 */
package unnamed;

import android.graphics.Typeface;

public final class FunctionDispatcher implements ku0 {
    /**
     * Selects the switch branch in n. Values other than 0 and 1 all take the default branch.
     */
    public final byte kind;
    /**
     * Its cast type depends on kind, so a target of the wrong type fails with ClassCastException
     * on the first call.
     */
    public final Object target;

    public FunctionDispatcher(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

    @Override
    public final Object n(Object first, Object second, Object third, Object fourth) {
      switch(this.kind) {
         case 0:
              i9 resolver = (i9)this.target;

            hw2 fontFamily = (hw2)first;
            xs0 fontWeight = (xs0)second;
            vs0 fontStyle = (vs0)third;
            ws0 fontSynthesis = (ws0)fourth;
            Object result = ((bs0)resolver.e).b(fontFamily, fontWeight, fontStyle.a, fontSynthesis.a);
            // A fixed result (o53) gives its typeface at once. Any other result can still change, so
            // a new uu2 is chained onto resolver.j to track it, and its V must be non-null.
            if (result instanceof o53) {
               return (Typeface)((o53)result).T;
            } else {
               Typeface it = (Typeface)(resolver.j = new uu2(result, resolver.j)).V;
               if (it == null) {
                  throw new NullPointerException();
               }

                return it;
            }
         case 1:
              ComposableContent shape = (ComposableContent)this.target;

            bb1 mainState = (bb1)first;
                Composer composer = (Composer)third;
            int changedStateKey = ((Number)fourth).intValue();
            // If neither the 2 nor the 4 bit is set, one is filled in from composer.changed(mainState):
            // 4 when it is true, 2 otherwise.
            if ((changedStateKey & 6) == 0) {
               changedStateKey |= composer.changed(mainState) ? 4 : 2;
            }

            // Example: key 2 gives 2 & 131 = 2, which is not 130, so the second argument is true,
            // while key 130 makes it false.
            if (composer.shouldExecute(changedStateKey & 1, (changedStateKey & 131) != 130)) {
               // Only bits 1 to 3 (mask 14) of the change key are passed on.
               shape.invoke(mainState, composer, changedStateKey & 14);
            } else {
               composer.skipToGroupEnd();
            }

            return d63.a;
         default:
              kj2 anim = (kj2)this.target;

            boolean xy = ((Boolean)first).booleanValue();
                o91 drag = (o91)second;
            long z = ((sr1)third).a;
            ji2 overScrollFriction = (ji2)fourth;
            long size = drag.N();
            // The size halves are read as plain ints, unlike z, whose halves are float bits.
            float maxX = (float)((int)(size & 4294967295L));
            float maxY = (float)((int)(size >> 32));
            float x = Float.intBitsToFloat((int)(z >> 32));
            float y = Float.intBitsToFloat((int)(z & 4294967295L));
            // x is checked against the high half of size and y against the low half.
            boolean outOfBounds = (0.0F <= x && x <= maxY
                    && 0.0F <= y && y <= maxX)
                  ^ true;
            long offset = z;
            // Example: size with high half 100 and low half 50, and z = (120.0, -5.0), clamps to
            // offset (100.0, 0.0).
            if (outOfBounds) {
               float xt = x;
               if (x < 0.0F) {
                  xt = 0.0F;
               } else if (x > maxY) {
                  xt = maxY;
               }

               float yt = y;
               if (y < 0.0F) {
                  yt = 0.0F;
               } else if (y > maxX) {
                  yt = maxX;
               }

               offset = (long)Float.floatToRawIntBits(xt) << 32 | (long)Float.floatToRawIntBits(yt) & 4294967295L;
            }

            long c = anim.c(drag, offset);
            // 9205357640488583168L packs (NaN, NaN), the unspecified position
            boolean specified = (0x7fffffff7fffffffL & c) != 9205357640488583168L;
            // The update calls below run only when anim.c returns a specified position, and they
            // run in this fixed order.
            if (specified) {
               anim.n(xy);
               anim.k0 = null;
               anim.s(c, 9205357640488583168L, false, overScrollFriction);
               jr0.a(anim.a0);
               anim.p(false);
               anim.l0 = true;
            }

            return d63.a;
      }
   }
}
