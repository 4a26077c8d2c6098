/*
 * Passes the model to the next callback and then returns that same model object.
 */
package unnamed;

public final class ChainedProcessor extends BaseProcessor {
  public Callback next;

  @Override
  public final IntrinsicMeasurePolicy process(IntrinsicMeasurePolicy model) {
    next.invoke(model);
    return model;
  }
}
