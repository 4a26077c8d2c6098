// Stands in for Compose foundation's Interaction: something the user does to a component, sent through its EventBus.
package unnamed;

public abstract class UserInteraction {
}
