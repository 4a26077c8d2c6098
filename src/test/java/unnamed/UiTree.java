package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Reads the Compose stand-in's node tree the way a person reads the screen: its texts, and taps on nodes. */
public final class UiTree {
    private UiTree() {
    }

    public static List<ComposeView> composeViews(View view) {
        List<ComposeView> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<ComposeView> found) {
        if (view instanceof ComposeView) found.add((ComposeView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), found);
        }
    }

    /** The texts the nodes under view show, in tree order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (ComposeView compose : composeViews(view)) walk(compose.root, texts, null);
        return texts;
    }

    /** The first view of type under view, in tree order; null if none. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The bitmap the first image node under view draws; null if none. */
    public static Bitmap image(View view) {
        Bitmap[] found = new Bitmap[1];
        for (ComposeView compose : composeViews(view)) findImage(compose.root, found);
        return found[0];
    }

    private static void findImage(UiNode node, Bitmap[] found) {
        if (found[0] == null && node.modifier instanceof ComposeModifier) {
            ((ComposeModifier) node.modifier).foldIn((acc, element) -> {
                if (found[0] == null && element instanceof Images.Element) found[0] = ((Images.Element) element).bitmap.bitmap;
                return acc;
            }, null);
        }
        for (UiNode child : node.children) findImage(child, found);
    }

    /** The first clickable node after the given label, such as its row's switch; null if none. */
    public static UiNode clickableAfter(View view, String label) {
        return nodeAfter(view, label, ClickModifiers.Element.class);
    }

    private static UiNode nodeAfter(View view, String label, Class<?> elementClass) {
        UiNode[] hit = new UiNode[1];
        boolean[] seen = new boolean[1];
        for (ComposeView compose : composeViews(view)) find(compose.root, label, elementClass, seen, hit);
        return hit[0];
    }

    /** Taps the middle of the node, as a touch there would reach it. */
    public static boolean tap(UiNode node) {
        return node.tap(node.x + node.width / 2f, node.y + node.height / 2f);
    }

    private static void walk(UiNode node, List<String> texts, Object unused) {
        Object modifier = node.modifier;
        if (modifier instanceof ComposeModifier) {
            ((ComposeModifier) modifier).foldIn((acc, element) -> {
                String text = text(element);
                if (text != null) texts.add(text);
                return acc;
            }, null);
        }
        for (UiNode child : node.children) walk(child, texts, null);
    }

    private static String text(Object element) {
        return element instanceof TextWidget.Element ? ((TextWidget.Element) element).text : null;
    }

    /** Taps the nearest clickable node at or above the one showing label, as a tap on the text would; false if none. */
    public static boolean tapText(View view, String label) {
        for (ComposeView compose : composeViews(view)) {
            UiNode hit = clickableShowing(compose.root, label, null);
            if (hit != null) return tap(hit);
        }
        return false;
    }

    private static UiNode clickableShowing(UiNode node, String label, UiNode clickable) {
        boolean[] shows = new boolean[1];
        UiNode[] nearest = {clickable};
        if (node.modifier instanceof ComposeModifier) {
            ((ComposeModifier) node.modifier).foldIn((acc, element) -> {
                if (label.equals(text(element))) shows[0] = true;
                if (element instanceof ClickModifiers.Element) nearest[0] = node;
                return acc;
            }, null);
        }
        if (shows[0] && nearest[0] != null) return nearest[0];
        for (UiNode child : node.children) {
            UiNode hit = clickableShowing(child, label, nearest[0]);
            if (hit != null) return hit;
        }
        return null;
    }

    private static void find(UiNode node, String label, Class<?> elementClass, boolean[] seen, UiNode[] hit) {
        if (hit[0] != null) return;
        Object modifier = node.modifier;
        if (modifier instanceof ComposeModifier) {
            ((ComposeModifier) modifier).foldIn((acc, element) -> {
                if (element instanceof TextWidget.Element && ((TextWidget.Element) element).text.equals(label)) seen[0] = true;
                else if (seen[0] && hit[0] == null && elementClass.isInstance(element)) hit[0] = node;
                return acc;
            }, null);
        }
        for (UiNode child : node.children) find(child, label, elementClass, seen, hit);
    }
}
