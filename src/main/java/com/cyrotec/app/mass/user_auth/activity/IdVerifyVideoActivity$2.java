/*
 * Prepared listener for the tip video: it starts playback in the activity's videoView as soon as
 * the source is ready, so the video plays without a tap.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.media.MediaPlayer;

class IdVerifyVideoActivity$2 implements MediaPlayer.OnPreparedListener {
   final IdVerifyVideoActivity activity;

   IdVerifyVideoActivity$2(IdVerifyVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPrepared(MediaPlayer mediaPlayer) {
      this.activity.videoView.start();
   }
}
