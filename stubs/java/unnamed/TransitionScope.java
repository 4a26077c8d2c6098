// Stands in for navigation-compose's AnimatedContentTransitionScope (renamed).
package unnamed;

public interface TransitionScope {
}
