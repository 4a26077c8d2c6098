package unnamed;

/** Hex forms of ids and keys, as used for map keys and stored targets. */
public final class KeyDigests {
    /** The theme's rectangle: no corner rounded. */
    public static final StyledTextSpec DEFAULT_STYLE = Shapes.rounded(0f);
    /** The shape role of a chip's container. */
    public static final ShapeRole containerShape = ShapeRole.CornerSmall;
    /** A chip's colour roles, the opacities of its disabled parts, its depths and border width in dp, and its label's type role. */
    public static final ColorRole labelColor = ColorRole.OnSurfaceVariant, leadingIconColor = ColorRole.Primary,
            trailingIconColor = ColorRole.OnSurfaceVariant, disabledLabelColor = ColorRole.OnSurface,
            disabledLeadingIconColor = ColorRole.OnSurface, disabledTrailingIconColor = ColorRole.OnSurface,
            selectedContainerColor = ColorRole.SecondaryContainer, disabledSelectedContainerColor = ColorRole.OnSurface,
            selectedLabelColor = ColorRole.OnSecondaryContainer, selectedLeadingIconColor = ColorRole.OnSecondaryContainer,
            selectedTrailingIconColor = ColorRole.OnSecondaryContainer, borderColor = ColorRole.Outline,
            disabledBorderColor = ColorRole.OnSurface;
    public static final float disabledLabelOpacity = 0.38f, disabledLeadingIconOpacity = 0.38f, disabledTrailingIconOpacity = 0.38f,
            disabledSelectedContainerOpacity = 0.12f, disabledBorderOpacity = 0.12f, pressedElevation = 1f, focusedElevation = 1f,
            borderWidth = 1f;
    public static final TypographyRole labelTextFont = TypographyRole.LabelLarge;

    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        return hex.toString();
    }

    /** The key-cache entry name for a key-server id: its SHA-256 in hex, so stored names don't reveal ids. */
    public static String cacheKey(byte[] id) {
        return toHex(CryptoUtil.digest(new byte[][]{id}));
    }

    /**
     * kotlinx's updateThreadContext: installs the thread state of the context's Slot elements
     * (countOrElement is their count when the caller knows it); returns what restore needs.
     */
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        int count = countOrElement instanceof Integer ? (Integer) countOrElement
                : (Integer) context.fold((n, element) -> element instanceof Slot ? (Integer) n + 1 : n, 0);
        if (count == 0) return null;
        return context.fold((state, element) -> {
            if (element instanceof Slot) {
                SlotBuffer buffer = (SlotBuffer) state;
                buffer.values[buffer.index] = ((Slot) element).updateThreadContext(context);
                buffer.slots[buffer.index++] = (Slot) element;
            }
            return state;
        }, new SlotBuffer(count, context));
    }

    /** Puts back, in reverse order, the thread state that updateThreadContext replaced. */
    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (!(oldState instanceof SlotBuffer)) return;
        SlotBuffer buffer = (SlotBuffer) oldState;
        for (int i = buffer.index - 1; i >= 0; i--) buffer.slots[i].restoreThreadContext(context, buffer.values[i]);
    }
}
