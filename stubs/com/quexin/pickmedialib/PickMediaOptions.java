// Stand-in for the media picker library's PickMediaOptions, written for this project:
// what to pick (images, videos or audio), how many, and a request code handed back in the result.
package com.quexin.pickmedialib;

public class PickMediaOptions {

    private String mimeType = "image/*";
    private int maxCount = 1;
    private int requestCode;

    public void chooseImage() {
        mimeType = "image/*";
    }

    public void chooseVideo() {
        mimeType = "video/*";
    }

    public void chooseAudio() {
        mimeType = "audio/*";
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    String getMimeType() {
        return mimeType;
    }

    int getMaxCount() {
        return maxCount;
    }

    int getRequestCode() {
        return requestCode;
    }
}
