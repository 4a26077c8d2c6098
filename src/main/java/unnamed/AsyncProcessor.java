/*
 * Contract for handling one ProcessorInput; implementations may throw any Exception.
 */
package unnamed;

public interface AsyncProcessor {
    void process(ProcessorInput message) throws Exception;
}
