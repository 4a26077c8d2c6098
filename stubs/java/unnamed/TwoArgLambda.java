// Stands in for Compose foundation's insets lambdas (renamed, tagged): 3 sets a scaffold's insets less the consumed ones, 25 is the insets DisposableEffect.
package unnamed;

import android.view.View;

public final class TwoArgLambda implements Callback {
    public final Object first;
    public final Object second;
    public final byte tag;

    public TwoArgLambda(Object first, Object second, byte tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object argument) {
        switch (tag) {
            case 3:
                ((InsetsState) first).setInsets(new InsetsState.Excluded((InsetsSpec) second, (InsetsSpec) argument));
                return Unit.INSTANCE;
            case 25: {
                WindowInsetsHolder holder = (WindowInsetsHolder) first;
                View view = (View) second;
                holder.incrementAccessors(view);
                return (VoidCallback) () -> holder.decrementAccessors(view);
            }
            default:
                throw new IllegalStateException("no lambda " + tag);
        }
    }
}
