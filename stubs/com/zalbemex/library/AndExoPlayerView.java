package com.zalbemex.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Stand-in for the video player view, which is a renderer and not rebuilt: a FrameLayout holding
 * a VideoView that plays the given path.
 */
public class AndExoPlayerView extends FrameLayout {
    private final VideoView videoView;

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView);
    }

    public void setSource(String path) {
        videoView.setVideoPath(path);
        videoView.start();
    }
}
