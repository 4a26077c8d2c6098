// Stands in for the owner of SuspendStepper (renamed): a suspend step that SuspendStepper re-enters.
package unnamed;

public interface StepTask {
    Object step(Object argument, Continuation continuation);
}
