// Stand-in for the jc player library's manager: the player that played last.
package com.cyrotec.app.lib.view;

public class JCVideoPlayerManager {
    public static JCVideoPlayer getCurrentJcvd() {
        return JCVideoPlayer.current;
    }
}
