/*
 * Plays one video full screen. It reads a title and a media path from the launching intent, shows
 * the title in the top bar and in the player controller, and starts native playback as soon as
 * initViews() runs. The @BindView fields must already be set by then, because initPlayer uses
 * topBar and videoPlayer directly. On destroy, the player held by the NiceVideoPlayerManager
 * singleton is released. A back press leaves full screen before it closes the screen.
 */
package com.melrirel.iuiqy.ib.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melrirel.iuiqy.ib.R;
import reader.book.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void initPlayer() {

        String title = getIntent().getStringExtra("title");
        // The extra is named "rawId", but its value goes to setUp as the media path, so callers
        // must put the playable path under this key. If the extra is absent, path is null.
        String path = getIntent().getStringExtra("rawId");

        topBar.setTitle(title);
        // This right-hand button shows a back icon and only closes the activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);

        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        // The second argument is null, so no extra request headers are passed with the path.
        videoPlayer.setUp(path, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // The player is released through the manager singleton, which acts on whichever player it
        // currently holds. This is done before the base class tears down the activity.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first. super.onBackPressed() runs only when there is no player or
        // its isFullScreen() check is false.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }
}
