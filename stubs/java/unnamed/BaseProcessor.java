// Stands in for a renamed Compose step that takes an intrinsic measure policy and hands on the one to use.
package unnamed;

public abstract class BaseProcessor {
    public abstract IntrinsicMeasurePolicy process(IntrinsicMeasurePolicy model);
}
