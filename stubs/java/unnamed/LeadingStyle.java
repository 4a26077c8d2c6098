// Stands in for Compose animation's EnterTransition (renamed): how content enters; NONE shows it at once.
package unnamed;

public final class LeadingStyle {
    public static final LeadingStyle NONE = new LeadingStyle("None");
    public final String name;

    public LeadingStyle(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "EnterTransition." + name;
    }
}
