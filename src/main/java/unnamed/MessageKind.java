package unnamed;

/** Who a sealed message is for: everyone, one contact or one group. */
public interface MessageKind {
    String displayName();
}
