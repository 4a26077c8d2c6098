package com.selvoto.keyboard.data;

import unnamed.LruMap;

public final class AbbreviationModel {

    /**
     * Only DEFAULT_INDEX is exposed, and it is always zero.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // The map is built but not kept.
        new LruMap(128, 0.75F, true, (byte) 0);
    }
}
