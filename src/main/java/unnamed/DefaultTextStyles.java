/*
 * Builds fifteen shared text styles in a static initializer, each copied from one default spec
 * with the size, weight, font, tracking and line height of a matching token group in
 * TextScaleTokens. The initializer runs once, on first use of the class, under the JVM's
 * class-initialization lock, so every reader sees finished fields. Every call passes the same
 * fixed 0L, null and 16645977 arguments, so two styles differ only in their token values. The
 * class has no instance state and is read only through its static fields.
 */
package unnamed;

/**
 * Fixed text styles, built once at class initialization. Each is a copy of TextStyleSpec.DEFAULT
 * with its own typography tokens.
 */
public abstract class DefaultTextStyles {
    /**
     * Fields are numbered to match the token groups: scale1 holds the style built from the scale1
     * tokens, and so on through scale15. Each is final and assigned exactly once, in the static
     * block below.
     */
    public static final TextStyleSpec scale1;
    public static final TextStyleSpec scale2;
    public static final TextStyleSpec scale3;
    public static final TextStyleSpec scale4;
    public static final TextStyleSpec scale5;
    public static final TextStyleSpec scale6;
    public static final TextStyleSpec scale7;
    public static final TextStyleSpec scale8;
    public static final TextStyleSpec scale9;
    public static final TextStyleSpec scale10;
    public static final TextStyleSpec scale11;
    public static final TextStyleSpec scale12;
    public static final TextStyleSpec scale13;
    public static final TextStyleSpec scale14;
    public static final TextStyleSpec scale15;

    static {
        // Every copy starts from this same base rather than from the previous scale, so a token
        // change for one scale never carries into another.
        TextStyleSpec base = TextStyleSpec.DEFAULT;
        // Reading a TextScaleTokens field triggers that class's own initialization first, so its
        // tokens are set before any copy is made.
        FontFamily font1 = TextScaleTokens.scale1Font;
        // Argument order is base, 0L, size, weight, font, tracking, line height, null, then
        // 16645977; only the five middle values vary between scales. Adding a scale by copying
        // this line means renaming every scaleN reference, including the font local, to the same
        // new index.
        scale1 = TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale1Size, TextScaleTokens.scale1Weight, font1, TextScaleTokens.scale1Tracking, TextScaleTokens.scale1LineHeight, null, 16645977);
        FontFamily font2 = TextScaleTokens.scale2Font;
        // Same pattern with the scale2 tokens; matching the index in all six references is the
        // only thing that ties a field to its tokens.
        scale2 = TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale2Size, TextScaleTokens.scale2Weight, font2, TextScaleTokens.scale2Tracking, TextScaleTokens.scale2LineHeight, null, 16645977);
        FontFamily font3 = TextScaleTokens.scale3Font;
        scale3 = TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale3Size, TextScaleTokens.scale3Weight, font3, TextScaleTokens.scale3Tracking, TextScaleTokens.scale3LineHeight, null, 16645977);
        FontFamily font4 = TextScaleTokens.scale4Font;
        scale4 = TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale4Size, TextScaleTokens.scale4Weight, font4, TextScaleTokens.scale4Tracking, TextScaleTokens.scale4LineHeight, null, 16645977);
        FontFamily font5 = TextScaleTokens.scale5Font;
        scale5 = TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale5Size, TextScaleTokens.scale5Weight, font5, TextScaleTokens.scale5Tracking, TextScaleTokens.scale5LineHeight, null, 16645977);
        FontFamily font6 = TextScaleTokens.scale6Font;
        scale6 = TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale6Size, TextScaleTokens.scale6Weight, font6, TextScaleTokens.scale6Tracking, TextScaleTokens.scale6LineHeight, null, 16645977);
        FontFamily font7 = TextScaleTokens.scale7Font;
        scale7 = TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale7Size, TextScaleTokens.scale7Weight, font7, TextScaleTokens.scale7Tracking, TextScaleTokens.scale7LineHeight, null, 16645977);
        FontFamily font8 = TextScaleTokens.scale8Font;
        scale8 = TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale8Size, TextScaleTokens.scale8Weight, font8, TextScaleTokens.scale8Tracking, TextScaleTokens.scale8LineHeight, null, 16645977);
        FontFamily font9 = TextScaleTokens.scale9Font;
        scale9 = TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale9Size, TextScaleTokens.scale9Weight, font9, TextScaleTokens.scale9Tracking, TextScaleTokens.scale9LineHeight, null, 16645977);
        FontFamily font10 = TextScaleTokens.scale10Font;
        scale10 = TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale10Size, TextScaleTokens.scale10Weight, font10, TextScaleTokens.scale10Tracking, TextScaleTokens.scale10LineHeight, null, 16645977);
        FontFamily font11 = TextScaleTokens.scale11Font;
        scale11 = TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale11Size, TextScaleTokens.scale11Weight, font11, TextScaleTokens.scale11Tracking, TextScaleTokens.scale11LineHeight, null, 16645977);
        FontFamily font12 = TextScaleTokens.scale12Font;
        scale12 = TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale12Size, TextScaleTokens.scale12Weight, font12, TextScaleTokens.scale12Tracking, TextScaleTokens.scale12LineHeight, null, 16645977);
        FontFamily font13 = TextScaleTokens.scale13Font;
        scale13 = TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale13Size, TextScaleTokens.scale13Weight, font13, TextScaleTokens.scale13Tracking, TextScaleTokens.scale13LineHeight, null, 16645977);
        FontFamily font14 = TextScaleTokens.scale14Font;
        scale14 = TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale14Size, TextScaleTokens.scale14Weight, font14, TextScaleTokens.scale14Tracking, TextScaleTokens.scale14LineHeight, null, 16645977);
        FontFamily font15 = TextScaleTokens.scale15Font;
        scale15 = TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale15Size, TextScaleTokens.scale15Weight, font15, TextScaleTokens.scale15Tracking, TextScaleTokens.scale15LineHeight, null, 16645977);
        // The remaining scales are built but not kept.
        FontFamily font16 = TextScaleTokens.scale16Font;
        TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale16Size, TextScaleTokens.scale16Weight, font16, TextScaleTokens.scale16Tracking, TextScaleTokens.scale16LineHeight, null, 16645977);
        FontFamily font17 = TextScaleTokens.scale17Font;
        TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale17Size, TextScaleTokens.scale17Weight, font17, TextScaleTokens.scale17Tracking, TextScaleTokens.scale17LineHeight, null, 16645977);
        FontFamily font18 = TextScaleTokens.scale18Font;
        TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale18Size, TextScaleTokens.scale18Weight, font18, TextScaleTokens.scale18Tracking, TextScaleTokens.scale18LineHeight, null, 16645977);
        FontFamily font19 = TextScaleTokens.scale19Font;
        TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale19Size, TextScaleTokens.scale19Weight, font19, TextScaleTokens.scale19Tracking, TextScaleTokens.scale19LineHeight, null, 16645977);
        FontFamily font20 = TextScaleTokens.scale20Font;
        TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale20Size, TextScaleTokens.scale20Weight, font20, TextScaleTokens.scale20Tracking, TextScaleTokens.scale20LineHeight, null, 16645977);
        FontFamily font21 = TextScaleTokens.scale21Font;
        TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale21Size, TextScaleTokens.scale21Weight, font21, TextScaleTokens.scale21Tracking, TextScaleTokens.scale21LineHeight, null, 16645977);
        FontFamily font22 = TextScaleTokens.scale22Font;
        TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale22Size, TextScaleTokens.scale22Weight, font22, TextScaleTokens.scale22Tracking, TextScaleTokens.scale22LineHeight, null, 16645977);
        FontFamily font23 = TextScaleTokens.scale23Font;
        TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale23Size, TextScaleTokens.scale23Weight, font23, TextScaleTokens.scale23Tracking, TextScaleTokens.scale23LineHeight, null, 16645977);
        FontFamily font24 = TextScaleTokens.scale24Font;
        TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale24Size, TextScaleTokens.scale24Weight, font24, TextScaleTokens.scale24Tracking, TextScaleTokens.scale24LineHeight, null, 16645977);
        FontFamily font25 = TextScaleTokens.scale25Font;
        TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale25Size, TextScaleTokens.scale25Weight, font25, TextScaleTokens.scale25Tracking, TextScaleTokens.scale25LineHeight, null, 16645977);
        FontFamily font26 = TextScaleTokens.scale26Font;
        TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale26Size, TextScaleTokens.scale26Weight, font26, TextScaleTokens.scale26Tracking, TextScaleTokens.scale26LineHeight, null, 16645977);
        FontFamily font27 = TextScaleTokens.scale27Font;
        TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale27Size, TextScaleTokens.scale27Weight, font27, TextScaleTokens.scale27Tracking, TextScaleTokens.scale27LineHeight, null, 16645977);
        FontFamily font28 = TextScaleTokens.scale28Font;
        TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale28Size, TextScaleTokens.scale28Weight, font28, TextScaleTokens.scale28Tracking, TextScaleTokens.scale28LineHeight, null, 16645977);
        FontFamily font29 = TextScaleTokens.scale29Font;
        TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale29Size, TextScaleTokens.scale29Weight, font29, TextScaleTokens.scale29Tracking, TextScaleTokens.scale29LineHeight, null, 16645977);
        FontFamily font30 = TextScaleTokens.scale30Font;
        TextStyleSpec.copyWith(base, 0L, TextScaleTokens.scale30Size, TextScaleTokens.scale30Weight, font30, TextScaleTokens.scale30Tracking, TextScaleTokens.scale30LineHeight, null, 16645977);
    }
}
