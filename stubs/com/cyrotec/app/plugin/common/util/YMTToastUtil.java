// Stand-in for the loading app's toast helper (context form): a short Android toast.
package com.cyrotec.app.plugin.common.util;

import android.content.Context;
import android.widget.Toast;

public class YMTToastUtil {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
