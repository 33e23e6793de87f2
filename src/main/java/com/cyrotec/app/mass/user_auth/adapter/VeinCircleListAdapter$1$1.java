/*
 * Runs after a short delay to hand the chosen vein circle back to the calling screen. It packs the
 * entity's id and name into an Intent and sets it as an OK result on the adapter's context. It
 * then finishes that activity, which requires that context to be an Activity.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.app.Activity;
import android.content.Intent;

class VeinCircleListAdapter$1$1 implements Runnable {
    final VeinCircleListAdapter$1 listener;

    VeinCircleListAdapter$1$1(final VeinCircleListAdapter$1 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final Intent intent = new Intent();
        // The id is sent as a string, so id 42 arrives as "42" under "vein_id".
        intent.putExtra("vein_id", String.valueOf(this.listener.entity.id));
        intent.putExtra("vein_name", this.listener.entity.name);
        intent.putExtra("", this.listener.entity.name);
        ((Activity)this.listener.adapter.context).setResult(Activity.RESULT_OK, intent);
        ((Activity)this.listener.adapter.context).finish();
    }
}
