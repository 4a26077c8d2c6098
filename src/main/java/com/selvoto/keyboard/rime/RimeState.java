package com.selvoto.keyboard.rime;

/** A snapshot of the engine's composition, built by the native side. */
public final class RimeState {
    /** Text the engine committed with the last key, or null. */
    public final String commitText;
    /** The composition (preedit) text. */
    public final String text;
    public final int caret;
    /** Candidates of the current page. */
    public final String[] candidates;
    public final int pageNumber;
    public final boolean isLastPage;
    public final int highlightedIndex;
    /** Length of the input already confirmed by selections. */
    public final int confirmedLength;

    public RimeState(String commitText, String text, int caret, String[] candidates,
            int pageNumber, boolean isLastPage, int highlightedIndex, int confirmedLength) {
        this.commitText = commitText;
        this.text = text;
        this.caret = caret;
        this.candidates = candidates;
        this.pageNumber = pageNumber;
        this.isLastPage = isLastPage;
        this.highlightedIndex = highlightedIndex;
        this.confirmedLength = confirmedLength;
    }
}
