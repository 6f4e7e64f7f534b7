/*
 * Holds compile-time int constants for icon resource ids, listed as two pairs of consecutive
 * values.
 */
package app.icons;

/**
 * Resource ids.
 */
public final class IconIds {
    public static final int ID_7F0801D7 = 2131231191;
    public static final int ID_7F0801D8 = 2131231192;
    public static final int ID_7F08024C = 2131231308;
    public static final int ID_7F08024D = 2131231309;
}
