package com.selvoto.keyboard;

import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

/**
 * Robolectric's legacy Paint has no fonts, so hasGlyph said no to every character and the candidate strip
 * dropped every candidate. A device with full fonts draws every assigned code point.
 */
@Implements(Paint.class)
public class GlyphPaintShadow extends ShadowPaint {
    @Implementation
    protected boolean hasGlyph(String text) {
        return !text.isEmpty() && text.codePoints().allMatch(Character::isDefined);
    }
}
