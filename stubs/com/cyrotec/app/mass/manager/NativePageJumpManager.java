// Stand-in for the loading app's route table: the intent that opens a route URL.
package com.cyrotec.app.mass.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class NativePageJumpManager {
    private static final NativePageJumpManager INSTANCE = new NativePageJumpManager();

    public static NativePageJumpManager getInstance() {
        return INSTANCE;
    }

    public Intent getTargetIntent(Context context, String url) throws NullReturnException {
        if (TextUtils.isEmpty(url)) {
            throw new NullReturnException();
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Opens a route URL from context; an empty URL opens nothing. */
    public static void jump(Context context, String url, String source, int requestCode) {
        if (!TextUtils.isEmpty(url)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public static class NullReturnException extends Exception {
    }
}
