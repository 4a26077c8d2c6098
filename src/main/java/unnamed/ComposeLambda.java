/*
 * Packs many two-argument callbacks into one class: kind picks the branch in invoke, and the four
 * Object fields hold that branch's captured values, cast back to their types there. Most branches
 * take a Composer and a changed bitmask and either emit UI or skip the group; kind 0 takes a
 * string and a share flag, and kind 5 takes start and end offsets and returns candidates instead
 * of Unit. Captured values must sit in the slots each branch reads, which is why the typed
 * constructors place them out of argument order.
 */
package unnamed;

import android.content.Context;

import com.selvoto.keyboard.R;

import com.selvoto.keyboard.MainActivity;

import java.util.WeakHashMap;

public final class ComposeLambda implements BinaryOperation {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds kind 9, which falls to the default branch; targetState goes in the first slot while
     * keyState, textState and stepState fill the second to fourth, matching that branch's casts.
     */
    public ComposeLambda(MutableValue keyState, MutableValue textState, IntState stepState, MutableValue targetState) {
        this.kind = (byte) 9;
        this.second = keyState;
        this.third = textState;
        this.fourth = stepState;
        this.first = targetState;
    }

    /**
     * Builds kind 2; state goes in the second slot and vault in the third, the slots case 2 reads
     * them from.
     */
    public ComposeLambda(Action action, Vault vault, Action action2, MutableValue state) {
        this.kind = (byte) 2;
        this.first = action;
        this.third = vault;
        this.fourth = action2;
        this.second = state;
    }

    public ComposeLambda(final Object first, final Object second, final Object third, final Object fourth, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public ComposeLambda(final Object first, final Object second, final Object third, final Object fourth, final int flags, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /** Kind 18: the root content of activity. */
    public ComposeLambda(MainActivity activity, byte kind) {
        this(activity, null, null, null, kind);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Composer.EMPTY marks a remembered slot never written; branches compare against it to
        // build a remembered value only once.
        final Object empty = Composer.EMPTY;
        final Unit unit = Unit.INSTANCE;
        // Kinds 0 to 8 and 18 have their own branches; any other kind, including 9, runs the
        // default branch.
        switch (this.kind) {
            case 0: {
                final Context context = (Context) this.first;
                final MutableValue pendingState = (MutableValue) this.second;
                final MutableValue resultState = (MutableValue) this.third;
                final IntState stepState = (IntState) this.fourth;
                final String value = (String) o;
                final boolean share = (Boolean) o2;
                // Clears the pending value, stores the returned string and moves the step to 2
                // before any sharing, so the state updates whether or not share is set.
                pendingState.setValue(null);
                resultState.setValue(value);
                stepState.setValue(2);
                // Sharing sends PairingReply.text() with the share_ack string through
                // PairingReply.share, using the captured context.
                if (share) {
                    final String text = PairingReply.text();
                    final String ack = context.getString(R.string.share_ack);
                    PairingReply.share(context, text, ack);
                }
                return unit;
            }
            case 1: {
                final ComposeModifier modifier = (ComposeModifier) this.first;
                final MutableValue state = (MutableValue) this.second;
                final ComposableContent content = (ComposableContent) this.third;
                final TriFunction slot = (TriFunction) this.fourth;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                // shouldExecute gets bit 0 of changed and whether its low two bits differ from 2;
                // when it returns false the group is skipped with skipToGroupEnd, as in the other
                // composable branches.
                if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 0x2)) {
                    Object remembered = composer.rememberedValue();
                    // A new xa is built only when K returns the Composer.EMPTY sentinel; otherwise the
                    // value K returns is used unchanged.
                    if (remembered == empty) {
                        remembered = new StateCallback(state);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered StateCallback is handed to onPlaced, so placement of this box
                    // is reported to state.
                    final ComposeModifier positioned = LayoutKit.onPlaced(modifier, (Callback) remembered);
                    final LayoutPolicy measurePolicy = BoxLayout.measurePolicy(PassApiClient.ALIGN_TOP_START, true);
                    // The compound key hash is folded to an int and stored on the node with the
                    // measure policy, locals and modifier.
                    final int compositeKey = Long.hashCode(composer.compoundKeyHash);
                    final LocalsMap locals = composer.currentCompositionLocalMap();
                    final ComposeModifier materialized = ComposeNodes.materialize(composer, positioned);
                    composer.startNode();
                    // A node is created while inserting; otherwise the node from the previous
                    // composition is reused.
                    if (composer.inserting) {
                        composer.createNode(UiNode.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(UiNode.SET_MEASURE_POLICY, composer, measurePolicy);
                    Updater.set(UiNode.SET_LOCALS, composer, locals);
                    final Integer key = compositeKey;
                    Updater.set(UiNode.SET_KEY_HASH, composer, key);
                    Updater.finishKeyHash(composer);
                    Updater.set(UiNode.SET_MODIFIER, composer, materialized);
                    // content is emitted as the node's first child and slot after it.
                    content.invoke(composer, 0);
                    // A second remembered slot holds a separate StateCallback for the same state;
                    // remembered values are read in call order, so these reads must keep their
                    // order.
                    Object remembered2 = composer.rememberedValue();
                    if (remembered2 == empty) {
                        remembered2 = new StateCallback(state);
                        composer.updateRememberedValue(remembered2);
                    }
                    slot.invoke((Action) remembered2, composer, 6);
                    // Closes the node started by startNode above.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                final Action action = (Action) this.first;
                final Vault vault = (Vault) this.third;
                final Action action2 = (Action) this.fourth;
                final MutableValue state = (MutableValue) this.second;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 0x2)) {
                    final WeakHashMap insetViews = WindowInsetsHolder.INSTANCES;
                    // The column is padded by the current window insets' primaryInsets, then by 20
                    // on each side inside them, with 12 between items.
                    final ComposeModifier modifier = Paddings.windowInsetsPadding(EmptyModifier.INSTANCE, TextLayoutUtils.currentWindowInsets(composer).primaryInsets);
                    final ScaffoldInsetsState padding = new ScaffoldInsetsState(20.0f, 20.0f, 20.0f, 20.0f);
                    final SpacedArrangement spacing = new SpacedArrangement(12.0f, new AlignmentFunction((byte) 0));
                    // The item lambda is rebuilt when action, vault or action2 changes, or on
                    // first composition.
                    final boolean argsChanged = composer.changed(action) | composer.changedInstance(vault) | composer.changed(action2);
                    Object itemContent = composer.rememberedValue();
                    if (argsChanged || itemContent == empty) {
                        final ContactListContent lambda = new ContactListContent(action, state, vault, action2, (byte) 2);
                        composer.updateRememberedValue(lambda);
                        itemContent = lambda;
                    }
                    LazyColumn.column(24960, 490, null, spacing, null, null, (Callback) itemContent, composer, null, modifier, padding, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                // Kinds 3, 4, 6 and 7 pass their four captured values straight to one composable
                // with fixed changed flags; the second argument is ignored.
                Images.image((BitmapWrapper) this.first, (ComposeModifier) this.second, (Alignment) this.third, this.fourth, (Composer) o, ComposeUtils.updateChangedFlags(57));
                return unit;
            }
            case 4: {
                VaultScreens.iconButton((Action) this.first, (ComposeModifier) this.second, (UiShape) this.third, (ColorValue) this.fourth, (Composer) o, ComposeUtils.updateChangedFlags(1));
                return unit;
            }
            case 5: {
                final TrieData cache = (TrieData) this.first;
                final String input = (String) this.second;
                final PinyinTrie trie = (PinyinTrie) this.third;
                final String mode = (String) this.fourth;
                final Integer start = (Integer) o;
                final int from = start;
                final int to = (Integer) o2;
                final String segment;
                // Exactly one of segment and node comes from the inputs: without a cache the raw
                // substring is used and node stays -1, with a cache node comes from the table and
                // segment stays null.
                if (cache == null) {
                    segment = input.substring(from, to);
                } else {
                    segment = null;
                }
                final int node;
                if (cache != null) {
                    // Rows of the node table are resolved lazily and cached per start offset.
                    final int[][] rows = cache.rows;
                    // rows is indexed by start offset and each row by length, so from 2 and to 5
                    // read rows[2][3]; rowLoader runs with the boxed start only the first time row
                    // 2 is needed.
                    int[] row = rows[from];
                    if (row == null) {
                        row = (int[]) cache.rowLoader.invoke(start);
                        rows[from] = row;
                    }
                    node = row[to - from];
                } else {
                    node = -1;
                }
                final CandidateResult result;
                // A trie takes precedence even without a cache, in which case readTrieNode gets
                // node -1.
                if (trie != null) {
                    result = PinyinCandidateSearch.readTrieNode(trie, node);
                } else {
                    // With a cache but no trie there is no segment to search, so Checks.fail runs
                    // and null is returned.
                    if (segment == null) {
                        Checks.fail("Required value was null.");
                        return null;
                    }
                    // The flag is false only when mode is exactly "legacy" or "trie"; a null mode
                    // throws here.
                    result = PinyinCandidateSearch.lookupShortlist(segment, !mode.equals("legacy") && !mode.equals("trie"));
                }
                // Unlike every other branch, kind 5 returns the candidate list rather than Unit.
                return result.candidates;
            }
            case 6: {
                VaultScreens.contactsScreen((Action) this.first, (Action) this.second, (Action) this.third, (Action) this.fourth, (Composer) o, ComposeUtils.updateChangedFlags(1));
                return unit;
            }
            case 7: {
                VaultScreens.listRow((String) this.first, (String) this.second, (Action) this.third, (BinaryOperation) this.fourth, (Composer) o, ComposeUtils.updateChangedFlags(385));
                return unit;
            }
            case 8: {
                final Action action = (Action) this.first;
                final MutableValue state = (MutableValue) this.second;
                final MutableValue state2 = (MutableValue) this.third;
                final IntState stepState = (IntState) this.fourth;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 0x2)) {
                    // Renders the pairing top bar with a navigation icon built from action and
                    // pairing actions built from the three states, coloured with the theme's
                    // surface colour.
                    KeyboardContent.render(VaultScreens.PAIRING_TITLE, null, ComposableLambdas.composableLambda(-856094943, new NavigationIcon(action, (byte) 26), composer),
                            ComposableLambdas.composableLambda(17105112, new PairingActions(state, state2, stepState), composer), 0.0f, null,
                            KeyboardContent.colors(((ThemeColors) composer.consume(ThemeLocals.COLORS)).surface, composer), composer, 3462, 178);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                final MainActivity activity = (MainActivity) this.first;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 0x2)) {
                    // The navigation controller is made once: TaggedLambda kind 6 makes it and restores
                    // the back stack saved before a recreation.
                    Object session = composer.rememberedValue();
                    // Restore and save share the "navigation" key, and the provider is registered
                    // only when the session is first built.
                    if (session == empty) {
                        final SavedStateRegistry registry = activity.savedStateRegistry;
                        session = new TaggedLambda(activity, (byte) 6).invoke(registry.consumeRestoredStateForKey("navigation"));
                        registry.registerSavedStateProvider("navigation", ((KeyboardSession) session).router::saveState);
                        composer.updateRememberedValue(session);
                    }
                    final KeyboardSession navigation = (KeyboardSession) session;
                    // The start destination is set on every recomposition, so it follows
                    // Vault.isOnboarded(): "home" once onboarded, "onboarding" before.
                    navigation.router.setStart(Vault.isOnboarded() ? "home" : "onboarding");
                    // Each new route from an intent opens above home (ImeFunction kind 5).
                    final String route = (String) activity.route.getValue();
                    // changed(route) is evaluated first so the route is recorded on each pass;
                    // navigation happens only when the route differs from the last composition and
                    // is non-null.
                    if (composer.changed(route) && route != null) {
                        navigation.router.navigate(route, new ImeFunction((byte) 5));
                    }
                    NavGraphHost.host(navigation, ComposableLambdas.composableLambda(1093468530, new MainDestinations(activity, navigation), composer), composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                final MutableValue keyState = (MutableValue) this.second;
                final StateValue textState = (MutableValue) this.third;
                final IntState stepState = (IntState) this.fourth;
                final MutableValue targetState = (MutableValue) this.first;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 0x2)) {
                    // The click action is rebuilt only when keyState changes or on first
                    // composition; it captures all four states.
                    final boolean keyChanged = composer.changed(keyState);
                    Object onClick = composer.rememberedValue();
                    if (keyChanged || onClick == empty) {
                        final PairAction lambda = new PairAction(textState, keyState, stepState, targetState, (byte) 7);
                        composer.updateRememberedValue(lambda);
                        onClick = lambda;
                    }
                    // The button is enabled only while textState holds non-blank text, read again
                    // on each recomposition.
                    ComposeBuilders.textButton((Action) onClick, null, !StringOps.isBlank((String) textState.getValue()), null, null, null, LayoutModifiers.PAIR_CONTENT, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

}
