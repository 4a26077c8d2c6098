/*
 * Listener subtype adding one method that maps an input object to a result.
 */
package unnamed;

public interface Transformer extends Listener {
    Object transform(Object input);

}
