package unnamed;

/** How a toolbar button is drawn: plain, open (its panel shows), on, primary, or gold (a value is set). */
public enum ButtonState {
    PLAIN, OPEN, ON, PRIMARY, GOLD
}
