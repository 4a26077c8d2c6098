// Stands in for Compose's Text (Material) and BasicText (foundation): a leaf layout node whose text is measured and drawn with a StaticLayout.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Measures and draws text with one Android StaticLayout per leaf node; unlike Compose, the style's
 * font family never reaches the paint, so every text uses the default typeface at the style's
 * weight.
 */
public final class TextWidget {
    static final float DEFAULT_SIZE_SP = 14f;

    // Material's Text: colour, size, letter spacing and line height given here (0 when unset)
    // override the style's. maxLines of 0 or less leaves the lines unlimited; a limited text ends
    // in an ellipsis. The other parameters keep their defaults.
    public static void text(String text, ComposeModifier modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style,
            Composer composer, int changed, int changed1, int defaults) {
        TextStyleSpec base = style == null ? TextStyleSpec.DEFAULT : style;
        // With no colour given here or in the style, the text takes the content colour in effect.
        long resolvedColor = color != 0L || base.color != 0L ? color : ((ColorValue) composer.consume(LocalColors.current)).value;
        TextStyleSpec resolved = base.merge(new TextStyleSpec(resolvedColor, fontSize, null, null, letterSpacing, lineHeight));
        basicText(text, modifier, resolved, maxLines, composer);
    }

    /** Text of sizeSp in color. */
    public static void text(String text, float sizeSp, long color, Composer composer) {
        basicText(text, null, new TextStyleSpec(color, TextStyleSpec.sp(sizeSp), null, null, 0L, 0L), 0, composer);
    }

    public static void basicText(String text, ComposeModifier modifier, TextStyleSpec style, int maxLines, Composer composer) {
        ComposeModifier m = modifier == null ? EmptyModifier.INSTANCE : modifier;
        Layouts.layout(Layouts.LEAF, m.then(new Element(text == null ? "" : text, style, maxLines)), composer, null);
    }

    static final class Element extends NodeElement {
        final String text;
        final TextStyleSpec style;
        final int maxLines;

        Element(String text, TextStyleSpec style, int maxLines) {
            this.text = text;
            this.style = style;
            this.maxLines = maxLines;
        }

        @Override
        public BaseNode create() {
            return holding(new Node());
        }

        @Override
        protected Object[] values() {
            return new Object[]{text, style, maxLines};
        }
    }

    static final class Node extends MeasureNode<Element> {
        StaticLayout layout;

        @Override
        public LayoutResult measure(LayoutScope scope, LayoutChild measurable, long c) {
            TextStyleSpec style = element.style;
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            float sizeSp = style.fontSize != 0L && !TextStyleSpec.isEm(style.fontSize) ? TextStyleSpec.unitValue(style.fontSize) : DEFAULT_SIZE_SP;
            paint.setTextSize(sizeSp * scope.getFontScale() * scope.getDensity());
            paint.setColor(ColorValue.toArgb(style.color != 0L ? style.color : ColorValue.ON_SURFACE));
            if (style.fontWeight != null) {
                paint.setTypeface(Typeface.create(Typeface.DEFAULT, style.fontWeight.weight, false));
            }
            if (style.letterSpacing != 0L) {
                float spacing = TextStyleSpec.unitValue(style.letterSpacing);
                paint.setLetterSpacing(TextStyleSpec.isEm(style.letterSpacing) ? spacing : spacing / sizeSp);
            }
            String text = element.text;
            int maxWidth = ConstraintsOps.maxWidth(c);
            int desired = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
            int width = Math.max(ConstraintsOps.minWidth(c), Math.min(desired, maxWidth));
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width);
            // A maxLines above 0 always ends the text in an ellipsis here, whatever the overflow
            // argument says, while Compose's Text clips by default.
            if (element.maxLines > 0) {
                builder.setMaxLines(element.maxLines).setEllipsize(TextUtils.TruncateAt.END);
            }
            // An em line height is dropped here, while Compose scales it by the font size.
            if (style.lineHeight != 0L && !TextStyleSpec.isEm(style.lineHeight)) {
                float lineHeight = TextStyleSpec.unitValue(style.lineHeight) * scope.getFontScale() * scope.getDensity();
                builder.setLineSpacing(0f, lineHeight / (paint.getFontMetrics().descent - paint.getFontMetrics().ascent));
            }
            layout = builder.build();
            int height = ConstraintsOps.constrainHeight(c, layout.getHeight());
            Placeable inner = measurable.measure(ConstraintsOps.fixed(width, height));
            return scope.layout(width, height, EmptyMapValue.INSTANCE, p -> {
                ((PlacementScope) p).place(inner, 0, 0);
                return Unit.INSTANCE;
            });
        }

        @Override
        public void draw(Canvas canvas, int width, int height) {
            if (layout != null) {
                layout.draw(canvas);
            }
        }
    }
}
