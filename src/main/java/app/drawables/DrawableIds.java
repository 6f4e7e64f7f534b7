/*
 * Holds compile-time int constants for drawable resource ids; the final class cannot be
 * subclassed.
 */
package app.drawables;

/**
 * Resource ids.
 */
public final class DrawableIds {
    public static final int ID_7F0800E4 = 2131230948;
    public static final int ID_7F080205 = 2131231237;
    public static final int ID_7F080283 = 2131231363;
}
