// Stands in for the arguments Material3's single-row TopAppBar hands its drawing (renamed): slots, sizes, insets, colours and text styles.
package unnamed;

public final class AppBarParams {
    public final ComposeModifier modifier;
    public final ComposableContent title;
    public final ComposableContent navigationIcon;
    /** The actions, run in a row at the bar's end (null for none). */
    public final TriFunction actions;
    public final float expandedHeight;
    public final InsetsSpec insets;
    public final TopBarColors colors;
    public final TextStyleSpec titleTextStyle;
    public final TextStyleSpec secondaryTextStyle;

    public AppBarParams(ComposeModifier modifier, ComposableContent title, ComposableContent navigationIcon, TriFunction actions,
            float expandedHeight, InsetsSpec insets, TopBarColors colors, TextStyleSpec titleTextStyle, TextStyleSpec secondaryTextStyle) {
        this.modifier = modifier;
        this.title = title;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.expandedHeight = expandedHeight;
        this.insets = insets;
        this.colors = colors;
        this.titleTextStyle = titleTextStyle;
        this.secondaryTextStyle = secondaryTextStyle;
    }
}
