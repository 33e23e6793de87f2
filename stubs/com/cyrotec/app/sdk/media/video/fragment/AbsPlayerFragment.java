// Stand-in for the loading app's player fragment base (media sdk): the arguments it takes, the
// calls its users make and the factory that picks the player (here always the jc player stand-in).
package com.cyrotec.app.sdk.media.video.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyrotec.app.sdk.media.video.fragment.jc.JcVideoFragment;

public abstract class AbsPlayerFragment extends Fragment {
    protected OnPlayTimeBackListener playTimeBackListener;
    protected PlayCallBack playCallBack;
    protected int icon;

    public static Bundle getBundle(String videoUrl, String posterUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("v_url", videoUrl);
        bundle.putString("p_url", posterUrl);
        return bundle;
    }

    /** Starts playing. */
    public abstract void onPlay();

    /** A tap on the video: pause or play. */
    public abstract void onClickPlay();

    /** Percent played. */
    public abstract int getPlayProgress();

    public abstract int getCurrentPosition();

    public abstract int getDuration();

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setOnPlayTimeBackListener(OnPlayTimeBackListener listener) {
        playTimeBackListener = listener;
    }

    public void setPlayCallBack(PlayCallBack callBack) {
        playCallBack = callBack;
    }

    public interface OnPlayTimeBackListener {
        void onPlayTimeBack(float playTime);
    }

    public interface PlayCallBack {
        void playCompleted(int status);
    }

    public static class VideoFragmentFactor {
        public static AbsPlayerFragment createVideoFragment() {
            return new JcVideoFragment();
        }
    }
}
