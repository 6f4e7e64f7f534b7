// Stand-in for the media picker library's PickMediaItem, written for this project:
// one picked item, known by its path (a file path for file: uris, otherwise the uri string).
package com.quexin.pickmedialib;

public class PickMediaItem {

    private final String path;

    PickMediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
