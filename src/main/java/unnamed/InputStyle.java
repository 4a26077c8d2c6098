package unnamed;

/** How sealed text is written out; stored by name under the "style" preference. */
public enum InputStyle {
    HAN
}
