// Stand-in for the loading app's sliding dialog: its content at the bottom or centre of the screen.
package com.cyrotec.app.plugin.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

public class DialogPlus {
    private final Dialog dialog;

    public enum Gravity {
        BOTTOM, CENTER, TOP
    }

    private DialogPlus(Builder builder) {
        dialog = new Dialog(builder.activity);
        if (builder.holder.view.getParent() != null) {
            ((ViewGroup) builder.holder.view.getParent()).removeView(builder.holder.view);
        }
        dialog.setContentView(builder.holder.view);
        dialog.getWindow().setGravity(builder.gravity == Gravity.BOTTOM ? android.view.Gravity.BOTTOM
                : builder.gravity == Gravity.TOP ? android.view.Gravity.TOP : android.view.Gravity.CENTER);
    }

    public DialogPlus show() {
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class ViewHolder {
        final View view;

        public ViewHolder(View view) {
            this.view = view;
        }
    }

    public static class Builder {
        private final Activity activity;
        private Gravity gravity = Gravity.CENTER;
        private ViewHolder holder;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setBackgroundColorResourceId(int colorId) {
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setContentHolder(ViewHolder holder) {
            this.holder = holder;
            return this;
        }

        public DialogPlus create() {
            return new DialogPlus(this);
        }
    }
}
