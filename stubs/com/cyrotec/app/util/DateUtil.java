// Stand-in for the loading app's date helper: today's date as the post lists show it ("MM-dd").
package com.cyrotec.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String getCurrentDate() {
        return new SimpleDateFormat("MM-dd", Locale.US).format(new Date());
    }
}
