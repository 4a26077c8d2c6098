/*
 * One method builds an Element from a source, attribute map and options.
 */
package unnamed;

import java.util.Map;

public interface ElementFactory {
    Element create(ElementSource source, Map attributes, ElementOptions options);

}
