// Stand-in for the loading app's video plug-in (txvideo): the player's screen modes.
package com.cyrotec.app.mass.txvideo.view;

public enum AliyunScreenMode { Small, Full }
