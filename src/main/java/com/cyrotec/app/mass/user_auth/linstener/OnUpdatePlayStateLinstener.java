package com.cyrotec.app.mass.user_auth.linstener;

import com.cyrotec.app.mass.user_auth.apiEntity.FarmLessonEntity;

/**
 * Told when a lesson row is tapped: the lesson, its course url, its play state before the tap and
 * its index in the list.
 */
public interface OnUpdatePlayStateLinstener {
    void onPlay(FarmLessonEntity data, String url, int state, int index);
}
