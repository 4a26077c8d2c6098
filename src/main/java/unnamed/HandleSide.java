package unnamed;

/** Which end of the selection a handle moves. */
public enum HandleSide {
    START, END
}
