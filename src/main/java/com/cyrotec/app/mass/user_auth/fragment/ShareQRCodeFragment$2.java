/*
 * Callback for the share-info request started in ShareQRCodeFragment.requestShareInfo; both
 * outcomes dismiss the progress dialog opened there. A successful response with a non-empty target
 * URL is stored, rendered into a QR bitmap and shown in the fragment's image. Any other completed
 * response finishes the hosting activity, while a network failure only dismisses the dialog.
 */
package com.cyrotec.app.mass.user_auth.fragment;

import android.text.TextUtils;

import com.google.zxing.WriterException;
import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.api.UserInfoApi;
import com.cyrotec.app.mass.user_auth.util.QRCodeUtil;
import com.cyrotec.app.plugin.common.YmtPluginActivity;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareQRCodeFragment$2 extends APICallback {
    /**
     * Describes the WriterException catch clause, so the caught exception can be reported to
     * EventHandler.
     */
    private static JoinPoint.StaticPart catchStaticPart = null;
    final /* synthetic */ ShareQRCodeFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ShareQRCodeFragment.java", ShareQRCodeFragment$2.class);
        catchStaticPart = factory.makeSJP("exception-handler",
                factory.makeCatchClauseSig("com.cyrotec.app.mass.user_auth.fragment.ShareQRCodeFragment$2",
                "com.google.zxing.WriterException", "e"), 147);
    }

    ShareQRCodeFragment$2(ShareQRCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void completedResponse(IAPIRequest iRequest, IAPIResponse iResponse) {
        ((YmtPluginActivity) this.fragment.getPluginActivity()).dismissProgressDialog();
        if (!iResponse.isStatusError()) {
            UserInfoApi.AppShareResponse response = (UserInfoApi.AppShareResponse) iResponse;
            // A null share object or an empty targetUrl falls through to finishing the activity.
            if (!(response == null || response.share == null || TextUtils.isEmpty(response.share.targetUrl))) {
                this.fragment.shareUrl = response.share.targetUrl;
                try {
                    this.fragment.qrBitmap = QRCodeUtil.createQRCodeBitmap(this.fragment.shareUrl);
                    this.fragment.qrCodeImage.setImageBitmap(this.fragment.qrBitmap);
                    this.fragment.qrCodeImage.setOnClickListener(this.fragment);
                    // The early return keeps the activity open once the QR image is shown.
                    return;
                } catch (WriterException e) {
                    JoinPoint point = Factory.makeJP(catchStaticPart, this, null, e);
                    EventHandler.getInstance().onExceptionCaught(point);
                    e.printStackTrace();
                    return;
                }
            }
        }
        // Reached on a status error or an unusable share payload.
        this.fragment.getActivity().finish();
    }

    @Override
    public void failedResponse(int statusCode, String error_msg, Header[] headers) {
        ((YmtPluginActivity) this.fragment.getPluginActivity()).dismissProgressDialog();
    }
}
