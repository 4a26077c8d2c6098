// Stands in for the result a SessionCallbacks holds (renamed, unknown; not kotlin.Result, which is FailedResult/ResultUtil).
package unnamed;

public interface Result {
}
