// Stands in for the Compose foundation and material3 basics the phrase screens use: Box, Column and Row layouts, Text, TextButton, an EditText field, and padding, size, background and clickable modifiers.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.List;
import java.util.Objects;

public final class BasicUi {
    public static final long PRIMARY = 0xFF6750A4L << 32;
    public static final long ON_SURFACE = 0xFF1D1B20L << 32;
    public static final long SURFACE = 0xFFFFFFFFL << 32;

    /** Children stacked top to bottom from the start edge. */
    public static final LayoutPolicy COLUMN = (scope, measurables, c) -> line(scope, measurables, c, true, false);
    /** Children side by side from the start edge, centred vertically. */
    public static final LayoutPolicy ROW = (scope, measurables, c) -> line(scope, measurables, c, false, false);
    /** Children side by side, pushed to the end edge of the width they are given. */
    public static final LayoutPolicy ROW_END = (scope, measurables, c) -> line(scope, measurables, c, false, true);
    /** Children on top of each other in the top-start corner. */
    public static final LayoutPolicy BOX = (scope, measurables, c) -> {
        Placeable[] placeables = new Placeable[measurables.size()];
        long loose = ConstraintsOps.create(0, ConstraintsOps.maxWidth(c), 0, ConstraintsOps.maxHeight(c));
        int width = ConstraintsOps.minWidth(c);
        int height = ConstraintsOps.minHeight(c);
        for (int i = 0; i < placeables.length; i++) {
            placeables[i] = ((LayoutChild) measurables.get(i)).measure(loose);
            width = Math.max(width, placeables[i].width);
            height = Math.max(height, placeables[i].height);
        }
        return scope.layout(ConstraintsOps.constrainWidth(c, width), ConstraintsOps.constrainHeight(c, height), EmptyMapValue.INSTANCE, placement -> {
            for (Placeable p : placeables) ((PlacementScope) placement).placeRelative(p, 0, 0);
            return Unit.INSTANCE;
        });
    };

    private static LayoutResult line(LayoutScope scope, List measurables, long c, boolean vertical, boolean toEnd) {
        Placeable[] placeables = new Placeable[measurables.size()];
        int maxWidth = ConstraintsOps.maxWidth(c);
        int used = 0;
        int cross = 0;
        for (int i = 0; i < placeables.length; i++) {
            long childConstraints = vertical ? ConstraintsOps.create(0, maxWidth, 0, ConstraintsOps.INFINITY)
                    : ConstraintsOps.create(0, maxWidth == ConstraintsOps.INFINITY ? maxWidth : Math.max(0, maxWidth - used), 0, ConstraintsOps.maxHeight(c));
            placeables[i] = ((LayoutChild) measurables.get(i)).measure(childConstraints);
            used += vertical ? placeables[i].height : placeables[i].width;
            cross = Math.max(cross, vertical ? placeables[i].width : placeables[i].height);
        }
        int width = ConstraintsOps.constrainWidth(c, vertical ? cross : toEnd && maxWidth != ConstraintsOps.INFINITY ? maxWidth : used);
        int height = ConstraintsOps.constrainHeight(c, vertical ? used : cross);
        int start = toEnd ? width - used : 0;
        return scope.layout(width, height, EmptyMapValue.INSTANCE, placement -> {
            int position = start;
            for (Placeable p : placeables) {
                if (vertical) {
                    ((PlacementScope) placement).placeRelative(p, 0, position);
                    position += p.height;
                } else {
                    ((PlacementScope) placement).placeRelative(p, position, (height - p.height) / 2);
                    position += p.width;
                }
            }
            return Unit.INSTANCE;
        });
    }

    /** Emits a layout node with policy and modifier, its children made by content (null for none). */
    public static void layout(ComposeModifier modifier, LayoutPolicy policy, BinaryOperation content, Composer composer) {
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(UiNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        Updater.set(UiNode.SET_MEASURE_POLICY, composer, policy);
        Updater.set(UiNode.SET_LOCALS, composer, composer.currentCompositionLocalMap());
        Updater.set(UiNode.SET_MODIFIER, composer, modifier);
        if (content != null) {
            content.invoke(composer, 0);
        }
        composer.end(true);
    }

    public static void text(String text, float sizeSp, long color, Composer composer) {
        layout(new Element(Element.TEXT, sizeSp, 0f, 0f, 0f, new Object[]{text, color}), BOX, null, composer);
    }

    public static void textButton(String label, Action onClick, Composer composer) {
        layout(clickable(padding(EmptyModifier.INSTANCE, 12f, 8f, 12f, 8f), onClick), BOX, (c, changed) -> {
            text(label, 14f, PRIMARY, (Composer) c);
            return Unit.INSTANCE;
        }, composer);
    }

    /** An EditText showing state's text; what the user types is written back to state. */
    public static void textField(MutableValue state, Composer composer) {
        Object factory = composer.rememberedValue();
        if (factory == Composer.EMPTY) {
            factory = (Callback2) context -> {
                EditText field = new EditText((Context) context);
                field.setText((String) state.getValue());
                field.setSelection(field.getText().length());
                field.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        state.setValue(s.toString());
                    }
                });
                return field;
            };
            composer.updateRememberedValue(factory);
        }
        KeyboardUiUtils.KeyboardThemeWrapper((Callback2) factory, fill(EmptyModifier.INSTANCE, false), (Callback2) view -> Unit.INSTANCE, composer, 0);
    }

    public static ComposeModifier padding(ComposeModifier modifier, float startDp, float topDp, float endDp, float bottomDp) {
        return modifier.then(new Element(Element.PADDING, startDp, topDp, endDp, bottomDp, null));
    }

    /** Takes the whole max width, and with height the whole max height too, where they are bounded. */
    public static ComposeModifier fill(ComposeModifier modifier, boolean height) {
        return modifier.then(new Element(Element.FILL, height ? 1f : 0f, 0f, 0f, 0f, null));
    }

    public static ComposeModifier background(ComposeModifier modifier, long color) {
        return modifier.then(new Element(Element.BACKGROUND, 0f, 0f, 0f, 0f, color));
    }

    public static ComposeModifier clickable(ComposeModifier modifier, Action onClick) {
        return modifier.then(new Element(Element.CLICKABLE, 0f, 0f, 0f, 0f, onClick));
    }

    /** A Compose color long as an Android ARGB int; Color.Unspecified (16) gives onSurface. */
    public static int argb(long color) {
        return (int) ((color == 16L ? ON_SURFACE : color) >>> 32);
    }

    static final class Element extends NodeElement {
        static final int PADDING = 0;
        static final int FILL = 1;
        static final int BACKGROUND = 2;
        static final int CLICKABLE = 3;
        static final int TEXT = 4;
        final int kind;
        final float a;
        final float b;
        final float c;
        final float d;
        final Object value;

        Element(int kind, float a, float b, float c, float d, Object value) {
            this.kind = kind;
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
            this.value = value;
        }

        @Override
        public BaseNode create() {
            Node node = new Node();
            node.element = this;
            return node;
        }

        @Override
        public void update(BaseNode node) {
            ((Node) node).element = this;
            ((Node) node).text = null;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Element)) return false;
            Element e = (Element) other;
            return e.kind == kind && e.a == a && e.b == b && e.c == c && e.d == d
                    && (value instanceof Object[] ? java.util.Arrays.equals((Object[]) value, (Object[]) e.value) : Objects.equals(value, e.value));
        }

        @Override
        public int hashCode() {
            return Objects.hash(kind, a, b, c, d);
        }
    }

    static final class Node extends MeasureNode {
        Element element;
        Layout text;

        @Override
        public LayoutResult measure(LayoutScope scope, LayoutChild measurable, long c) {
            Element e = element;
            int left = 0;
            int top = 0;
            Placeable inner;
            int width;
            int height;
            if (e.kind == Element.PADDING) {
                left = scope.roundToPx(e.a);
                top = scope.roundToPx(e.b);
                int horizontal = left + scope.roundToPx(e.c);
                int vertical = top + scope.roundToPx(e.d);
                inner = measurable.measure(ConstraintsOps.inset(c, horizontal, vertical));
                width = ConstraintsOps.constrainWidth(c, inner.width + horizontal);
                height = ConstraintsOps.constrainHeight(c, inner.height + vertical);
            } else if (e.kind == Element.FILL) {
                int maxWidth = ConstraintsOps.maxWidth(c);
                int maxHeight = ConstraintsOps.maxHeight(c);
                int minWidth = maxWidth == ConstraintsOps.INFINITY ? ConstraintsOps.minWidth(c) : maxWidth;
                int minHeight = e.a == 0f || maxHeight == ConstraintsOps.INFINITY ? ConstraintsOps.minHeight(c) : maxHeight;
                inner = measurable.measure(ConstraintsOps.create(minWidth, maxWidth, minHeight, maxHeight));
                width = inner.width;
                height = inner.height;
            } else if (e.kind == Element.TEXT) {
                Object[] value = (Object[]) e.value;
                String s = (String) value[0];
                TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(e.a * scope.getFontScale() * scope.getDensity());
                paint.setColor(argb((Long) value[1]));
                int maxWidth = ConstraintsOps.maxWidth(c);
                int desired = (int) Math.ceil(Layout.getDesiredWidth(s, paint));
                text = StaticLayout.Builder.obtain(s, 0, s.length(), paint, Math.max(0, Math.min(desired, maxWidth))).build();
                width = ConstraintsOps.constrainWidth(c, text.getWidth());
                height = ConstraintsOps.constrainHeight(c, text.getHeight());
                inner = measurable.measure(ConstraintsOps.fixed(width, height));
            } else {
                inner = measurable.measure(c);
                width = inner.width;
                height = inner.height;
            }
            int x = left;
            int y = top;
            return scope.layout(width, height, EmptyMapValue.INSTANCE, placement -> {
                ((PlacementScope) placement).placeRelative(inner, x, y);
                return Unit.INSTANCE;
            });
        }

        @Override
        public void draw(Canvas canvas, int width, int height) {
            if (element.kind == Element.BACKGROUND) {
                Paint paint = new Paint();
                paint.setColor(argb((Long) element.value));
                canvas.drawRect(0, 0, width, height, paint);
            } else if (element.kind == Element.TEXT && text != null) {
                text.draw(canvas);
            }
        }

        @Override
        public boolean onTap(float x, float y) {
            if (element.kind != Element.CLICKABLE) return false;
            ((Action) element.value).invoke();
            return true;
        }
    }
}
