// Stands in for Compose animation's AnimatedContentTransitionScope (renamed): the states a content change goes from and to.
package unnamed;

public interface Transition {
    Object from();

    Object to();
}
