/*
 * Adapts several composable calls to one two-argument operation that takes a Composer and an
 * Integer, with the call chosen by the kind byte. Each case casts target and arg to the types its
 * call needs, invokes it with the composer and flags derived from index, and returns
 * Unit.INSTANCE.
 */
package unnamed;

public final class ComposeInvoker implements BinaryOperation {
    public final Object arg;
    public final byte kind;
    public final Object target;
    public final int index;

    public ComposeInvoker(byte kind, int index, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = kind;
        Unit u = Unit.INSTANCE;

        Object lambda = arg;
        Object cinArray = target;
        // Kinds 0 to 3 have their own cases; any other value, negative bytes included, reaches
        // default, which renders arg through a ContentRenderer. In every case the second argument
        // must be an Integer or its cast throws, and its value is not used because the flags come
        // from index.
        switch (b) {
            case 0: {
                Callback2 content = (Callback2) cinArray;
                ComposeModifier modifier = (ComposeModifier) lambda;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 0 hands the content callback and modifier to ProvideKeyboardTheme, while
                // kinds 2 and 3 provide an array of LocalProvision values or a single one around
                // the content operation.
                KeyboardUiUtils.ProvideKeyboardTheme(ComposeUtils.updateChangedFlags(index | 1), content, composer, modifier);
                return u;
            }
            case 1: {
                ComposableContent shape = (ComposableContent) cinArray;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 1 invokes the stored composable content with arg as its parameter.
                shape.invoke(lambda, composer, ComposeUtils.updateChangedFlags(index) | 1);
                return u;
            }
            case 2: {
                LocalProvision[] values = (LocalProvision[]) cinArray;
                BinaryOperation content = (BinaryOperation) lambda;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LocalProviders.provideAll(values, content, composer, ComposeUtils.updateChangedFlags(index | 1));
                return u;
            }
            case 3: {
                LocalProvision value = (LocalProvision) cinArray;
                BinaryOperation content = (BinaryOperation) lambda;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LocalProviders.provide(value, content, composer, ComposeUtils.updateChangedFlags(index | 1));
                return u;
            }
            default: {
                ContentRenderer renderer = (ContentRenderer) cinArray;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                renderer.render(arg, composer, ComposeUtils.updateChangedFlags(index | 1));
                return u;
            }
        }
    }
}
