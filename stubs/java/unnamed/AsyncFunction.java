// Stands in for Guava's AsyncFunction (renamed): turns an input into a future of the output.
package unnamed;

public interface AsyncFunction {
    ListenableFuture apply(Object input) throws Exception;
}
