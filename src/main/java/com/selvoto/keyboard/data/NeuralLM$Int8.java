package com.selvoto.keyboard.data;

import java.util.HashMap;

import unnamed.CommonHelpers;
import unnamed.InitialStateInit;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.ScoreAdjuster;
import unnamed.Callback;
import unnamed.ScoreResult;

/**
 * Int8 variant of the character-level language model, backed by a native model handle.
 *
 * @param modelHandle native handle returned by {@link #openModel(String)}
 * @param dim state dimension
 * @param numLayers number of layers (state size = 2 * dim * numLayers)
 * @param charIds character → token index mapping
 */
public final class NeuralLM$Int8 {
    public final long modelHandle;
    public final int dim;
    public final int numLayers;
    public final HashMap charIds;
    public final LazyValue initialState;
    public final HashMap<String, ScoreResult> prefixStates;
    public final HashMap<String, Double> scoreCache;
    public boolean ready;

    public final int cacheLimit;

    public NeuralLM$Int8(long modelHandle, int dim, int numLayers, HashMap charIds) {
        this.modelHandle = modelHandle;
        this.dim = dim;
        this.numLayers = numLayers;
        this.charIds = charIds;
        this.prefixStates = new HashMap<>();
        this.scoreCache = new HashMap<>();
        this.initialState = CommonHelpers.lazy(LazyMode.NONE, new InitialStateInit(this, (byte) 1));
        // Cache capacity shrinks as the state dimension grows, but never below 100 entries.
        this.cacheLimit = Math.max(100, 307_200 / dim);
    }

    // Opens a native model and returns its handle.
    public static final long openModel(String filePath) {
        return NeuralLM$Int8.open(filePath);
    }

    public static final int[] readShape(long handle) {
        return NeuralLM$Int8.shape(handle);
    }

    /** Advances the state by one token. */
    public final float[] advanceState(float[] stateArray, int charId) {
        float[] output = new float[(2*dim)*numLayers];
        NeuralLM$Int8.advance(this.modelHandle, stateArray, charId, output);
        return output;
    }

    /**
     * Score of the text followed by token 2, memoized in the score cache; null when the
     * guard rejects the score or the prefix walk.
     */
    public final Double scoreText(String text, ScoreAdjuster guard) {

        Double cached = scoreCache.get(text);
        if (cached != null) {
            if (guard == null || (Boolean) guard.invoke(cached)) {
                return cached;
            }
            return null;
        }

        ScoreResult result = this.prefixState(text, guard);
        if (result == null) {
            return null;
        }

        double payload = result.score;
        double next = this.nextLogProb(result.state, (int)2L);
        double logProb = payload + next;

        if (scoreCache.size() >= cacheLimit) {
            scoreCache.clear();
        }
        scoreCache.put(text, logProb);
        if (guard != null && !(Boolean) guard.invoke(logProb)) {
            return null;
        }
        return logProb;
    }

    public final double nextLogProb(float[] array, int id) {
        return NeuralLM$Int8.next(this.modelHandle, array, id);
    }

    // Get state after processing a prefix string char-by-char; score is the total
    // log-prob accumulated along the way.
    public final ScoreResult prefixState(String text, Callback guard) {
        // Find longest cached prefix
        ScoreResult cached = null;
        int start = text.length();
        for (; start > 0; start--) {
            ScoreResult entry = prefixStates.get(text.substring(0, start));
            if (entry != null) {
                cached = entry;
                break;
            }
        }
        ScoreResult cur;
        if (cached != null) {
            cur = cached;
        } else {
            cur = (ScoreResult) initialState.getValue();
            start = 0;
        }

        if (guard != null && !(Boolean) guard.invoke(cur.score)) {
            return null;
        }

        for (int i = start; i < text.length(); i++) {
            // '\u0001' maps to token 2 followed by an extra step with token 1;
            // characters missing from charIds map to token 3.
            int ni;
            boolean ch = text.charAt(i) == '\u0001';
            if (ch) {
                ni = 2;
            } else {
                Integer id = (Integer) charIds.get(text.charAt(i));
                if (id != null) {
                    ni = id;
                } else {
                    ni = 3;
                }
            }

            if (guard != null) {
                double next = cur.score + nextLogProb(cur.state, ni);
                if (!(Boolean) guard.invoke(next)) {
                    return null;
                }
                float[] state1 = advanceState(cur.state, ni);
                if (ch) {
                    state1 = advanceState(state1, (int)1L);
                }
                cur = new ScoreResult(state1, next);
            } else {
                float[] state2 = advanceState(cur.state, ni);
                if (ch) {
                    state2 = advanceState(state2, (int)1L);
                }
                double next = cur.score + nextLogProb(cur.state, ni);
                cur = new ScoreResult(state2, next);
            }

            if (prefixStates.size() > cacheLimit) {
                prefixStates.clear();
            }
            prefixStates.put(text.substring(0, i + 1), cur);
        }
        return cur;
    }

    private static final native long open(String name);

    private static final native int[] shape(long handle);

    private static final native void advance(long modelHandle, float[] state, int charId, float[] output);

    private static final native float next(long modelHandle, float[] state, int charId);
}
