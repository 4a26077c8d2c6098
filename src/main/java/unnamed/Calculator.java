/*
 * Finds the expression before a trailing equals sign, rewrites full-width and typographic symbols
 * to ASCII, then parses it by recursive descent. sum, product, power and unary call one another in
 * order of rising precedence and all move the shared cursor at. Any parse or arithmetic error, or
 * text left after the parse, yields null instead of a result.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Evaluates the arithmetic before a trailing '=' (or '＝'): + - * / × ÷ ^ %, parentheses and
 * decimals, half-width or full-width. Needs at least one operator; gives null for anything else.
 */
public final class Calculator {
    public final String text;
    /**
     * Parse cursor into text, advanced by eat, skipSpaces and the number scan in unary.
     */
    public int at;

    private Calculator(String text) {
        this.text = text;
    }

    public static String evaluate(String before) {
        if (before == null || before.isEmpty()) return null;
        char last = before.charAt(before.length() - 1);
        if (last != '=' && last != '\uff1d') return null;
        // The expression is the longest run of calculator characters just before the '='.
        int end = before.length() - 1;
        int start = end;
        while (start > 0 && isExpressionChar(before.charAt(start - 1))) start--;
        String expression = normalize(before.substring(start, end)).trim();
        if (expression.isEmpty() || !hasOperator(expression)) return null;
        try {
            Calculator parser = new Calculator(expression);
            BigDecimal value = parser.sum();
            parser.skipSpaces();
            // Trailing text must make the whole call fail: "2+3)" stops with at at 3 of 4, so null
            // is returned, not 5.
            if (parser.at != expression.length()) return null;
            return format(value);
        } catch (ArithmeticException | NumberFormatException e) {
            return null;
        }
    }

    public static boolean isExpressionChar(char c) {
        return c >= '0' && c <= '9' || c == '.' || c == ' ' || "+-*/()^%\u00d7\u00f7\uff0b\uff0d\uff0a\uff0f\uff08\uff09\uff05\u2212".indexOf(c) >= 0
                || c >= '\uff10' && c <= '\uff19' || c == '\uff0e';
    }

    public static String normalize(String expression) {
        StringBuilder out = new StringBuilder(expression.length());
        for (int i = 0; i < expression.length(); i++) {
            char c = expression.charAt(i);
            // Full-width digits map by offset from full-width zero, so U+FF13 becomes '3'.
            if (c >= '\uff10' && c <= '\uff19') c = (char) (c - '\uff10' + '0');
            else if (c == '\uff0e') c = '.';
            else if (c == '\u00d7' || c == '\uff0a') c = '*';
            else if (c == '\u00f7' || c == '\uff0f') c = '/';
            else if (c == '\uff0b') c = '+';
            else if (c == '\uff0d' || c == '\u2212') c = '-';
            else if (c == '\uff08') c = '(';
            else if (c == '\uff09') c = ')';
            else if (c == '\uff05') c = '%';
            out.append(c);
        }
        return out.toString();
    }

    /** An operator after the first character, so a lone "-5" is not a calculation. */
    public static boolean hasOperator(String expression) {
        for (int i = 1; i < expression.length(); i++) {
            if ("+-*/^%".indexOf(expression.charAt(i)) >= 0) return true;
        }
        return false;
    }

    /** Up to 10 decimal places, without trailing zeros or exponent. */
    public static String format(BigDecimal value) {
        BigDecimal rounded = value.setScale(10, RoundingMode.HALF_UP).stripTrailingZeros();
        // Example: 1/3 is 0.3333333333333333 under DECIMAL64 and prints as 0.3333333333; a zero
        // result is written as a plain "0".
        return rounded.signum() == 0 ? "0" : rounded.toPlainString();
    }

    public final void skipSpaces() {
        while (at < text.length() && text.charAt(at) == ' ') at++;
    }

    public final boolean eat(char c) {
        skipSpaces();
        if (at < text.length() && text.charAt(at) == c) {
            at++;
            return true;
        }
        return false;
    }

    public final BigDecimal sum() {
        BigDecimal value = product();
        while (true) {
            // Left-associative loop: "8-2-1" is (8-2)-1 = 5.
            if (eat('+')) value = value.add(product());
            else if (eat('-')) value = value.subtract(product());
            else return value;
        }
    }

    public final BigDecimal product() {
        BigDecimal value = power();
        while (true) {
            if (eat('*')) value = value.multiply(power());
            else if (eat('/')) value = value.divide(power(), MathContext.DECIMAL64);
            else return value;
        }
    }

    public final BigDecimal power() {
        BigDecimal base = unary();
        if (eat('^')) {
            // Recursing into power makes ^ right-associative: 2^3^2 is 2^9 = 512. The exponent
            // must be a whole number from 0 to 999.
            BigDecimal exponent = power();
            if (exponent.signum() < 0 || exponent.stripTrailingZeros().scale() > 0 || exponent.intValue() > 999) throw new ArithmeticException("exponent");
            return base.pow(exponent.intValue(), MathContext.DECIMAL64);
        }
        return base;
    }

    public final BigDecimal unary() {
        // Sign binds tighter than ^, so "-2^2" is (-2)^2 = 4.
        if (eat('-')) return unary().negate();
        if (eat('+')) return unary();
        BigDecimal value;
        if (eat('(')) {
            value = sum();
            if (!eat(')')) throw new NumberFormatException("missing )");
        } else {
            skipSpaces();
            int start = at;
            while (at < text.length() && (Character.isDigit(text.charAt(at)) || text.charAt(at) == '.')) at++;
            // An empty digit run, as in "2+*3", makes this constructor throw
            // NumberFormatException.
            value = new BigDecimal(text.substring(start, at));
        }
        // A trailing % makes a percentage: 50% is 0.5.
        while (eat('%')) value = value.divide(BigDecimal.valueOf(100));
        return value;
    }
}
