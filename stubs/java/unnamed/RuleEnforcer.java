// Stands in for a renamed library's rule enforcer (unknown).
package unnamed;

public interface RuleEnforcer {
    void enforce(EnforcementCallback callback);
}
