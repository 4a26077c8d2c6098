package unnamed;

/** The keyboard's colors, fixed for day or night when the panel is built. */
public final class ColorScheme {
    public final boolean night;
    public final int panelColor;
    public final int keyColor;
    public final int functionKeyColor;
    public final int shadowColor;
    public final int pressedColor;
    public final int primaryText;
    public final int secondaryText;
    public final int accent;
    public final int surfaceColor;
    public final int borderColor;
    public final int shiftLocked;
    public final int panelTab;
    public final int badgeBackground;
    public final int disabledColor;

    public ColorScheme(boolean night) {
        this.night = night;
        panelColor = night ? 0xFF1C1C1F : 0xFFE9EAEE;
        keyColor = night ? 0xFF3B3B40 : 0xFFFFFFFF;
        functionKeyColor = night ? 0xFF2B2B2F : 0xFFCDD0D6;
        shadowColor = night ? 0xFF111113 : 0xFFA9ADB4;
        pressedColor = night ? 0xFF56565D : 0xFFBFC3CA;
        primaryText = night ? 0xFFF2F2F4 : 0xFF1D1D20;
        secondaryText = night ? 0xFFA6A6AD : 0xFF5E626A;
        accent = 0xFFD92D47;
        surfaceColor = night ? 0xFF2C2C31 : 0xFFFFFFFF;
        borderColor = night ? 0xFF4A4A50 : 0xFFC3C6CC;
        shiftLocked = night ? 0xFF5A3A40 : 0xFFF5C6CE;
        panelTab = night ? 0xFF2B2B2F : 0xFFD8DAE0;
        badgeBackground = night ? 0xFF3B3B40 : 0xFFE1E3E8;
        disabledColor = night ? 0xFF6B6B72 : 0xFFA3A7AE;
    }
}
