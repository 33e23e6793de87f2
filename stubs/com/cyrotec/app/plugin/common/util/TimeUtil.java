// Stand-in for the loading app's time formatter: a moment as date and time.
package com.cyrotec.app.plugin.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** A time span as hours:minutes:seconds, e.g. 3725000 ms gives "01:02:05"; past spans give 00:00:00. */
    public static String fmtDuration(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
