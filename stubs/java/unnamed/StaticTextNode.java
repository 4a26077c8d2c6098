// Stands in for Compose foundation's TextAnnotatedStringNode (renamed): a static text measured and drawn as TextWidget's text; its StaticLayout is its layout result.
package unnamed;

import android.graphics.Canvas;

import java.util.Map;

public final class StaticTextNode extends tj1 implements MeasuringNode, SemanticsProvider, Store {
    public final AnnotatedText text;
    public final FontResolver fontFamilyResolver;
    public final Callback2 onTextLayout;
    public final int overflow;
    public final boolean softWrap;
    public final int minLines;
    public final SelectionHandle selectionController;
    public final TextWidget.Node textNode = new TextWidget.Node();

    public StaticTextNode(AnnotatedText text, TextStyleSpec style, FontResolver fontFamilyResolver, Callback2 onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, SelectionHandle selectionController) {
        this.text = text;
        this.fontFamilyResolver = fontFamilyResolver;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.selectionController = selectionController;
        // Only text, style and maxLines reach the layout; overflow, softWrap, minLines, font
        // resolver and selection controller are kept but never used, unlike Compose, which lays
        // text out with them.
        textNode.element = new TextWidget.Element(text.text, style, maxLines);
    }

    @Override
    public LayoutResult measure(LayoutScope scope, LayoutChild measurable, long constraints) {
        LayoutResult result = textNode.measure(scope, measurable, constraints);
        if (onTextLayout != null) {
            onTextLayout.invoke(this);
        }
        return result;
    }

    @Override
    public void applySemantics(Map properties) {
        properties.put("text", text.text);
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {
        textNode.draw(canvas, width, height);
    }
}
