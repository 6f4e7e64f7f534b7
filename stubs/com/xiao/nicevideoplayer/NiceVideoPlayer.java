// Stand-in for the video player library's NiceVideoPlayer, written for this project:
// plays the source with an android.widget.VideoView, shows the controller on top and keeps a
// simple full screen flag (full screen = fill the parent).
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {

    /** The player type that plays through Android's MediaPlayer. */
    public static final int TYPE_NATIVE = 222;

    private String url;
    private Map<String, String> headers;
    private TxVideoPlayerController controller;
    private VideoView videoView;
    private boolean fullScreen;
    private int normalWidth;
    private int normalHeight;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** This stand-in always plays through VideoView, whatever the type. */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void start() {
        if (url == null) {
            return;
        }
        if (videoView == null) {
            videoView = new VideoView(getContext());
            addView(videoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (headers != null && !headers.isEmpty()) {
            videoView.setVideoURI(Uri.parse(url), headers);
        } else {
            videoView.setVideoPath(url);
        }
        videoView.start();
        NiceVideoPlayerManager.instance().setCurrentPlayer(this);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * The library turns the activity to landscape and moves the player into the activity's content
     * view. This stub only stretches its own layout params to fill the parent.
     */
    public void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            normalWidth = params.width;
            normalHeight = params.height;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
        fullScreen = true;
    }

    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = normalWidth;
            params.height = normalHeight;
            setLayoutParams(params);
        }
        fullScreen = false;
        return true;
    }

    /**
     * The library's release also leaves full screen and resets the controller. This stub only
     * stops playback.
     */
    public void release() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
