package unnamed;

/** The number pad a field asks for: none, digits, or a phone pad. */
public enum NumberPadMode {
    NONE, NUMBER, PHONE
}
