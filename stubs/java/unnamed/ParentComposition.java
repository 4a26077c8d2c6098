// Stands in for Compose runtime's CompositionContext (renamed): the composition and locals a child composition continues from.
package unnamed;

public final class ParentComposition {
    public final Composition composition;
    public final LocalsMap locals;

    public ParentComposition(Composition composition, LocalsMap locals) {
        this.composition = composition;
        this.locals = locals;
    }
}
