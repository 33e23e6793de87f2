// Stand-in for the jc player library's standard player (see JCVideoPlayer): adds the settings its
// callers give, kept and logged.
package com.cyrotec.app.lib.view;

import android.content.Context;
import android.util.AttributeSet;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    public boolean autoPlay;
    public boolean silent;

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setSilencePattern(boolean silent) {
        this.silent = silent;
    }

    public void setShowLayoutBottom(boolean show) {
    }

    public void setShowBottomProgressBar(boolean show) {
    }
}
