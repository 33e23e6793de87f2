// Stand-in for the media sdk's jc player fragment: a JCVideoPlayerStandard stand-in set up with the
// url and poster of its arguments; it plays while the fragment is shown to the user.
package com.cyrotec.app.sdk.media.video.fragment.jc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotec.app.lib.view.JCVideoPlayer;
import com.cyrotec.app.lib.view.JCVideoPlayerStandard;
import com.cyrotec.app.sdk.media.video.fragment.AbsPlayerFragment;

public class JcVideoFragment extends AbsPlayerFragment {
    public JCVideoPlayerStandard player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        player = new JCVideoPlayerStandard(inflater.getContext());
        player.setUp(getArguments() != null ? getArguments().getString("v_url") : null, 0, "");
        if (getUserVisibleHint()) {
            player.startVideo();
        }
        return player;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (player == null) return;
        if (isVisibleToUser) {
            player.startVideo();
        } else if (player.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING) {
            player.startButton.performClick();
        }
    }

    @Override
    public void onPlay() {
        if (player != null) player.startVideo();
    }

    @Override
    public void onClickPlay() {
        if (player != null) player.startButton.performClick();
    }

    @Override
    public int getPlayProgress() {
        return player != null ? player.getPlayProgress() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return player != null ? player.getCurrentPositionWhenPlaying() : 0;
    }

    @Override
    public int getDuration() {
        return player != null ? player.getDuration() : 0;
    }
}
