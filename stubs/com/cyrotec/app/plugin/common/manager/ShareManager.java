// Stand-in for the loading app's sharing (not rebuilt): what a share carries.
package com.cyrotec.app.plugin.common.manager;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Share settings are gathered through ShareBuilder's chained setters, and build() wraps the
 * builder in a ShareManager. Its getShareUrl() only logs the settings through the builder's
 * toString(), so nothing is shared. setActivity and setBitmap ignore their argument and keep
 * nothing.
 */
public class ShareManager {
    private final ShareBuilder builder;

    private ShareManager(ShareBuilder builder) {
        this.builder = builder;
    }

    /** Shares with the built settings; the loading app's sharing is not rebuilt, so the share is logged. */
    public void getShareUrl() {
        android.util.Log.i("ShareManager", "share " + builder);
    }

    public static class ShareBuilder {
        private int shareType;
        private int shareTarget;
        private int shareStyle;
        private String shareUrl;
        private String arg;
        private String title;
        private String summary;
        private String imageUrl;
        private String targetUrl;

        public ShareBuilder setShare_type(int shareType) {
            this.shareType = shareType;
            return this;
        }

        public ShareBuilder setShare_target(int shareTarget) {
            this.shareTarget = shareTarget;
            return this;
        }

        public ShareBuilder setShare_url(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        public ShareBuilder setShare_style(int shareStyle) {
            this.shareStyle = shareStyle;
            return this;
        }

        public ShareManager build() {
            return new ShareManager(this);
        }

        public ShareBuilder setArg(String arg) {
            this.arg = arg;
            return this;
        }

        public ShareBuilder setActivity(Activity activity) {
            return this;
        }

        public ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareBuilder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public ShareBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ShareBuilder setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        public ShareBuilder setBitmap(Bitmap bitmap) {
            return this;
        }

        @Override
        public String toString() {
            return "target " + shareTarget + " style " + shareStyle + " url " + shareUrl + " type " + shareType + " arg " + arg + " title " + title + " summary " + summary + " image " + imageUrl + " target " + targetUrl;
        }
    }
}
