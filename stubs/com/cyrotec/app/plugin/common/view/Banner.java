// Stand-in for the loading app's advert banner (adverts are not rebuilt): a plain view that shows
// which advert slot it stands for.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.widget.TextView;

public class Banner extends TextView {
    private String fromPage;

    public Banner(Context context) {
        super(context);
    }

    public void setPaddingBottom() {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingLeft());
    }

    public void setBannerFormPage(String page) {
        this.fromPage = page;
    }

    /** Shows the advert adId at the given height (px of the 750-wide design). */
    public void showW(int adId, int height) {
        setText("ad " + adId + " (" + fromPage + ")");
    }
}
