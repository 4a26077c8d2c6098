// Stands in for Kotlin's kotlin.text string functions (StringsKt, renamed).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class StringOps {
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) return false;
        }
        return true;
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }

    /** Drops the trailing characters that are among chars. */
    public static String trimEnd(String text, char... chars) {
        int end = text.length();
        while (end > 0 && new String(chars).indexOf(text.charAt(end - 1)) >= 0) end--;
        return text.substring(0, end);
    }

    /** Splits at any of the delimiters; empty pieces are kept. */
    public static List<String> split(CharSequence text, char[] delimiters) {
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            for (char delimiter : delimiters) {
                if (c == delimiter) {
                    parts.add(text.subSequence(start, i).toString());
                    start = i + 1;
                    break;
                }
            }
        }
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }

    public static String substringAfterLast(String text, char delimiter) {
        return text.substring(text.lastIndexOf(delimiter) + 1);
    }

    public static Character charAtOrNull(CharSequence text, int index) {
        return index >= 0 && index < text.length() ? text.charAt(index) : null;
    }

    public static boolean containsChar(CharSequence text, char c) {
        return text.toString().indexOf(c) >= 0;
    }

    public static char lastChar(CharSequence text) {
        if (text.length() == 0) throw new NoSuchElementException("Char sequence is empty.");
        return text.charAt(text.length() - 1);
    }

    public static String dropLast(String text, int n) {
        if (n < 0) throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        return text.substring(0, Math.max(0, text.length() - n));
    }

    /** Kotlin's CharSequence.repeat(n). */
    public static String repeat(String text, int n) {
        if (n < 0) throw new IllegalArgumentException("Count 'n' must be non-negative, but was " + n + ".");
        return text.repeat(n);
    }

    /** Kotlin's trim(): drops leading and trailing whitespace (Character.isWhitespace). */
    public static String trim(String text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) start++;
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) end--;
        return text.substring(start, end);
    }

    /** Kotlin's removeRange(start, end): text without the chars start until end. */
    public static CharSequence removeRange(CharSequence text, int start, int end) {
        if (end < start) throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start + ").");
        return new StringBuilder(text.length() - (end - start)).append(text, 0, start).append(text, end, text.length());
    }

    /** Kotlin's hasSurrogatePairAt: a high surrogate at index followed by a low one. */
    public static boolean hasSurrogatePairAt(CharSequence text, int index) {
        return index >= 0 && index <= text.length() - 2 && Character.isHighSurrogate(text.charAt(index)) && Character.isLowSurrogate(text.charAt(index + 1));
    }

    /** Kotlin's take(n): the first n chars (all of them when there are fewer). */
    public static String take(String text, int n) {
        if (n < 0) throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        return text.substring(0, Math.min(n, text.length()));
    }

    /** Kotlin's takeLast(n): the last n chars (all of them when there are fewer). */
    public static String takeLast(String text, int n) {
        if (n < 0) throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        return text.substring(text.length() - Math.min(n, text.length()));
    }

    /** Kotlin's substringBefore(delimiter): the text before the first delimiter, all of it without one. */
    public static String substringBefore(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(0, index);
    }

    /** Kotlin's removePrefix: text without prefix when it starts with it. */
    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    /** Kotlin's endsWith(suffix) with case kept. */
    public static boolean endsWith(String text, String suffix) {
        return text.endsWith(suffix);
    }
}
