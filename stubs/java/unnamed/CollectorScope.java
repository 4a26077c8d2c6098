// Stands in for a renamed Compose scope type (unknown) some no-op lambdas take.
package unnamed;

public interface CollectorScope {
}
