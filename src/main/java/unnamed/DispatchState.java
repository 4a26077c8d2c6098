/*
 * Tri-state dispatch flag where Unknown is distinct from both known answers.
 */
package unnamed;

public enum DispatchState {
   Unknown,
   Dispatching,
   NotDispatching;
}
