/*
 * Holds a fixed list of five mottos and returns that same list on each call. Arrays.asList makes
 * it fixed-size, so callers cannot add or remove entries.
 */
package reader.ydyqv.book.util;

import java.util.Arrays;
import java.util.List;

/**
 * Mottos the home tab shows.
 */
public final class MottoProvider {
    private static final List<String> MOTTOS = Arrays.asList(
            "书犹药也，善读之可以医愚。",
            "读书破万卷，下笔如有神。",
            "立身以立学为先，立学以读书为本。",
            "不积跬步，无以至千里。",
            "文章合为时而著，歌诗合为事而作。");

    private MottoProvider() {
    }

    public static List<String> getMottos() {
        return MOTTOS;
    }
}
