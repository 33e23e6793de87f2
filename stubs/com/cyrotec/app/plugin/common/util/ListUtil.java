// Stand-in for the loading app's list helper.
package com.cyrotec.app.plugin.common.util;

import java.util.List;

public class ListUtil {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
