// Stand-in for the video player library's player manager (com.xiao.nicevideoplayer.f), written for
// this project: remembers the player that started last so it can be released.
package com.xiao.nicevideoplayer;

public class f_2 {

    private static final f_2 INSTANCE = new f_2();

    private NiceVideoPlayer currentPlayer;

    private f_2() {
    }

    public static f_2 a() {
        return INSTANCE;
    }

    void setCurrentPlayer(NiceVideoPlayer player) {
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.release();
        }
        currentPlayer = player;
    }

    public void b() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }
}
