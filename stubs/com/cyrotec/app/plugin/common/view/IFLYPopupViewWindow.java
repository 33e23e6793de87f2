// Stand-in for the loading app's voice input popup (speech recognition is a service not rebuilt):
// it takes the page's settings and hears nothing; closing it tells the page.
package com.cyrotec.app.plugin.common.view;

import android.app.Activity;

import java.util.Map;

public class IFLYPopupViewWindow {
    private final Callback callback;

    public IFLYPopupViewWindow(Activity activity, Callback callback) {
        this.callback = callback;
    }

    public IFLYPopupViewWindow setTitle(String title) {
        return this;
    }

    public IFLYPopupViewWindow setContentTitle(String contentTitle) {
        return this;
    }

    public IFLYPopupViewWindow setTitleSize(int size) {
        return this;
    }

    public IFLYPopupViewWindow setContentSize(int size) {
        return this;
    }

    public IFLYPopupViewWindow setContentColor(String color) {
        return this;
    }

    public IFLYPopupViewWindow setTitleColor(String color) {
        return this;
    }

    /** Starts listening for the given source; no speech arrives here. */
    public void startAccrept(String source) {
    }

    public void upVoiceMsg(String text, String type, String position, String timeout) {
    }

    public void startReaderText(String text) {
    }

    public void dismiss() {
        callback.dismiss();
    }

    public interface Callback {
        /** params holds voice_function (the recognizer's step) and result (the words heard). */
        void callbackResult(String jsonStr, Map<String, Object> params);

        void dismiss();
    }
}
