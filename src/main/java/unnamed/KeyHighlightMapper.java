/*
 * Maps a navigation transition to a HighlightState. When the source entry is among the selected
 * destinations, it reads the source route's float weight from the WeightCache, seeding 0 when
 * absent. If the route changes, it steps the weight by plus or minus one, stores it under the
 * target route, and builds the state from three callbacks plus that weight. Otherwise it returns
 * NONE styles, weight 0 and the navigator's icon.
 */
package unnamed;

import java.util.List;

public final class KeyHighlightMapper implements Callback {
    public final WeightCache $history;
    public final StateValue $selectedDestinations$delegate;
    public final Callback $tabConfig;
    public final SettingsRef $tabPlacementSetting;
    public final boolean $tabPlacementSwap;
    public final Callback $backHandler;
    public final Callback $navigator;

    public KeyHighlightMapper(WeightCache weightCache, SettingsRef settingsRef, boolean tabPlacementSwap, Callback tabConfig, Callback backHandler, Callback navigator, StateValue mutableState) {
        this.$history = weightCache;
        this.$tabPlacementSetting = settingsRef;
        this.$tabPlacementSwap = tabPlacementSwap;
        this.$tabConfig = tabConfig;
        this.$backHandler = backHandler;
        this.$navigator = navigator;
        this.$selectedDestinations$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Transition transitionState = (TransitionState) obj;
        // Membership is tested on the source entry object through List.contains.
        boolean contains = ((List) this.$selectedDestinations$delegate.getValue()).contains(transitionState.from());
        float index = 0.0f;
        Callback navigator = this.$navigator;
        if (contains) {
            String fromRoute = ((NavBackStackEntry) transitionState.from()).route;
            WeightCache weightCache = this.$history;
            // A route missing from the cache is seeded with 0, so its first transition starts from
            // 0.
            int indexOf = weightCache.indexOf(fromRoute);
            if (indexOf >= 0) {
                index = weightCache.weights[indexOf];
            } else {
                weightCache.set(fromRoute, 0.0f);
            }
            // A transition to the same route keeps the weight unchanged, but it is still written
            // under the target route.
            if (!((NavBackStackEntry) transitionState.to()).route.equals(((NavBackStackEntry) transitionState.from()).route)) {
                // Adds 1 only when the setting is off and swap is false, otherwise subtracts 1.
                // For example, weight 2 with both false becomes 3.
                if (!(Boolean) this.$tabPlacementSetting.enabled.getValue() && !this.$tabPlacementSwap) {
                    index += 1.0f;
                } else {
                    index -= 1.0f;
                }
            }
            weightCache.set(((NavBackStackEntry) transitionState.to()).route, index);
            return new HighlightState((LeadingStyle) this.$tabConfig.invoke(transitionState), (TrailingStyle) this.$backHandler.invoke(transitionState), index, (IconRes) navigator.invoke(transitionState));
        }
        LeadingStyle leading = LeadingStyle.NONE;
        TrailingStyle trailing = TrailingStyle.NONE;
        // The navigator callback runs on both paths, so its icon is always computed.
        IconRes icon = (IconRes) navigator.invoke(transitionState);
        if ((4 & 8) != 0) {
            IconSource source = IconSource.DEFAULT;
            icon = new IconRes(source);
        }
        return new HighlightState(leading, trailing, 0.0f, icon);
    }
}
