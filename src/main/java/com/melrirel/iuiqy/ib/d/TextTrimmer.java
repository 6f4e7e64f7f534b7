package com.melrirel.iuiqy.ib.d;

/**
 * Keeps a text within a length.
 */
public final class TextTrimmer {
    private TextTrimmer() {
    }

    /** The text's first max characters, or the whole text when it is shorter. */
    public static String trim(String text, int max) {
        return text.length() <= max ? text : text.substring(0, max);
    }
}
