// Stands in for the toString of Compose UI's paragraph value classes (renamed): TextAlign, TextDirection, LineBreak and Hyphens.
package unnamed;

public final class ParagraphFormats {
    private static String name(int value, String... names) {
        return value >= 1 && value <= names.length ? names[value - 1] : value == Integer.MIN_VALUE ? "Unspecified" : "Invalid";
    }

    public static String textAlign(int value) {
        return name(value, "Left", "Right", "Center", "Justify", "Start", "End");
    }

    public static String textDirection(int value) {
        return name(value, "Ltr", "Rtl", "Content", "ContentOrLtr", "ContentOrRtl");
    }

    /** A line break packs strategy, strictness and word break in its three low bytes. */
    public static String lineBreak(int value) {
        return "LineBreak(strategy=" + name(value & 0xFF, "Simple", "HighQuality", "Balanced") + ", strictness="
                + name(value >> 8 & 0xFF, "Normal", "Loose", "Strict") + ", wordBreak=" + name(value >> 16 & 0xFF, "None", "Phrase") + ')';
    }

    public static String hyphens(int value) {
        return name(value, "None", "Auto");
    }
}
