// Stands in for Material3's TopAppBarLayout (renamed): navigation icon at the start, title after it, actions at the end, all centred in the bar's height.
package unnamed;

public final class AppBarLayout {
    public static final AppBarDefaults defaults = new AppBarDefaults(4f, 16f);

    /**
     * height in dp, lowered by scrolledOffset. Each slot sees its colour as the content colour; the title sees
     * titleTextStyle too, and is left out while titleAlpha gives 0. There is no subtitle slot here, so the
     * subtitle colour and style are not used.
     */
    public static void render(ComposeModifier modifier, ScrollOffsetProvider scrolledOffset, long navigationIconColor, long titleColor,
            long subtitleColor, long actionIconColor, ComposableContent title, TextStyleSpec titleTextStyle, TextStyleSpec subtitleTextStyle,
            Action titleAlpha, ComposableContent navigationIcon, ComposableContent actions, float height, Composer composer, int changed) {
        boolean showTitle = ((Float) titleAlpha.invoke()) > 0f;
        LayoutPolicy policy = (scope, measurables, c) -> {
            int width = ConstraintsOps.maxWidth(c);
            int barHeight = Math.max(0, scope.roundToPx(height) + Math.round(scrolledOffset.offset()));
            Placeable nav = ((LayoutChild) measurables.get(0)).measure(ConstraintsOps.create(0, width, 0, barHeight));
            Placeable end = ((LayoutChild) measurables.get(1)).measure(ConstraintsOps.create(0, Math.max(0, width - nav.width), 0, barHeight));
            int titleStart = Math.max(nav.width, scope.roundToPx(defaults.titleInset));
            Placeable text = ((LayoutChild) measurables.get(2)).measure(ConstraintsOps.create(0, Math.max(0, width - titleStart - end.width), 0, barHeight));
            return scope.layout(width, barHeight, EmptyMapValue.INSTANCE, p -> {
                PlacementScope placement = (PlacementScope) p;
                placement.placeRelative(nav, 0, (barHeight - nav.height) / 2);
                placement.placeRelative(end, width - end.width, (barHeight - end.height) / 2);
                if (showTitle) {
                    placement.placeRelative(text, titleStart, (barHeight - text.height) / 2);
                }
                return Unit.INSTANCE;
            });
        };
        Layouts.layout(policy, modifier, composer, () -> {
            slot(Paddings.padding(EmptyModifier.INSTANCE, defaults.horizontalPadding, 0f, 0f, 0f), navigationIcon,
                    new LocalProvision[]{LocalColors.current.provides(new ColorValue(navigationIconColor))}, composer);
            slot(Paddings.padding(EmptyModifier.INSTANCE, 0f, 0f, defaults.horizontalPadding, 0f), actions,
                    new LocalProvision[]{LocalColors.current.provides(new ColorValue(actionIconColor))}, composer);
            slot(EmptyModifier.INSTANCE, title, new LocalProvision[]{LocalColors.current.provides(new ColorValue(titleColor)),
                    LocalStyles.current.provides(titleTextStyle)}, composer);
            return Unit.INSTANCE;
        });
    }

    // A box holding content (none when null) that sees the provided values.
    private static void slot(ComposeModifier modifier, ComposableContent content, LocalProvision[] values, Composer composer) {
        Layouts.layout(modifier, Layouts.BOX, (c, ignored) -> {
            if (content != null) {
                LocalProviders.provideAll(values, content, (Composer) c, 0);
            }
            return Unit.INSTANCE;
        }, composer);
    }
}
