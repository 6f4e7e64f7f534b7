// Stand-in for the media picker library's PickMediaResult, written for this project:
// whether anything was picked, the request code of the launch, and the picked items.
package com.quexin.pickmedialib;

import java.util.List;

public class PickMediaResult {

    private final boolean picked;
    private final int requestCode;
    private final List<PickMediaItem> resultData;

    PickMediaResult(boolean picked, int requestCode, List<PickMediaItem> resultData) {
        this.picked = picked;
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isPicked() {
        return picked;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<PickMediaItem> getResultData() {
        return resultData;
    }
}
