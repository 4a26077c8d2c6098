/*
 * Lists three activation states, disabled, enabled and active, in ordinal order.
 */
package unnamed;

public enum ActivationState{
    DISABLED,
    ENABLED,
    ACTIVE
}
