/*
 * Shows a business-circle post as text plus one preview picture that opens an album of the post's
 * media. setUpView first sets the content text, then merges the entity's video entries and image
 * URLs into picPreviewList. It sizes the preview at 16:9 from the remaining screen width and loads
 * the first merged item's preview. Clicking the preview passes the whole merged list to the album
 * screen, so the list is rebuilt on every bind. When the text ends with 查看全文, that suffix becomes
 * a styled clickable span.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.util.PicUtil;
import com.cyrotec.app.plugin.common.util.XClickUtil;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.mass.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessCircleVideoView extends LinearLayout {

    public ImageView videoImage, playIcon;
    public TextView contentView;
    private FrameLayout videoContainer;
    private Context context;
    /**
     * Rebuilt on each setUpView and read later by the album click listener, so it always holds the
     * most recently bound entity's media: video entries first, then one entry per image URL.
     */
    List<VideoPicPreviewEntity> picPreviewList = new ArrayList<>();

    public BusinessCircleVideoView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BusinessCircleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void initView() {
        inflate(getContext(), R.layout.view_business_circle_video, this);
        videoImage = (ImageView) findViewById(R.id.iv_video);
        playIcon = (ImageView) findViewById(R.id.iv_play);
        contentView = (TextView) findViewById(R.id.tv_content);
        videoContainer = (FrameLayout) findViewById(R.id.fl_video);
    }


    public void setUpView(final UserBusinessCircleEntity entity, String source) {
        setContentText(entity.type, entity.title, entity.getStag());
        // Cleared on every bind; without this, media from earlier bound entities would pile up and
        // appear in the album.
        if (picPreviewList == null)
            picPreviewList = new ArrayList<>();
        else
            picPreviewList.clear();
        if (entity.video != null && entity.video.size() > 0) {
            picPreviewList.addAll(entity.video);
        }
        if (entity.img != null && entity.img.size() > 0) {
            // Each image URL is wrapped in a VideoPicPreviewEntity with only pre_url set, so
            // images and videos share one list type; since videos were added first, index 0 is a
            // video preview whenever the entity has one.
            for (String value : entity.img) {
                VideoPicPreviewEntity preview = new VideoPicPreviewEntity();
                preview.setPre_url(value);
                picPreviewList.add(preview);
            }
        }
        int paddingWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.px_24);
        int margin = getContext().getResources().getDimensionPixelOffset(R.dimen.px_18);
        int panelWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.px_108);
        // The preview width is the screen width minus three fixed dimensions, and the height is
        // 9/16 of it with integer division, e.g. a width of 900 gives 8100/16 = 506.
        int imageWidth = DisplayUtil.getScreenWidth() - paddingWidth - margin - panelWidth;
        int videoHeight = imageWidth * 9 / 16;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoImage.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = videoHeight;
        videoImage.setLayoutParams(layoutParams);
        // The default drawable is set before any load so a reused view does not show the previous
        // entity's preview when this entity has none.
        videoImage.setImageResource(R.drawable.business_circle_default_bg_16_9);

        // Only the first merged entry's pre_url decides whether a preview is loaded and the
        // container becomes clickable; later entries are not tried if it is empty.
        if (picPreviewList != null && picPreviewList.size() > 0 && !TextUtils.isEmpty(picPreviewList.get(0).getPre_url())) {
            String previewUrl = PicUtil.PicUrlParse(picPreviewList.get(0).getPre_url(), imageWidth, videoHeight);
            ImageLoadManager.loadImage(getContext(), previewUrl, videoImage);
            videoContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (XClickUtil.isFastDoubleClick(hashCode(), v)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    LocalLog.log(v, "com/cyrotec/app/mass/user_auth/view/BusinessCircleVideoView$1");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    StatServiceUtil.trackEvent("business_circle_album", "function", "video");
                    // Passes the full merged list along with the entity's text and ids; check_time
                    // becomes a string by concatenation with "".
                    PluginWorkHelper.goPhotoAlbum(picPreviewList, entity.title, entity.location, entity.check_time + "", entity.nick_name, true, 0, entity.comment_num, entity.dynamic_id, "business_circle", entity.customer_id,entity.getStag());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            videoContainer.setOnClickListener(null);
            // setOnClickListener makes a view clickable even when given null, so
            // setClickable(false) must come after it to stop a reused container from reacting to
            // taps.
            videoContainer.setClickable(false);
        }

    }


    /**
     * Shows the title in contentView, or hides contentView when the title is empty.
     */
    private void setContentText(String type, String title, final String stag) {
        if (!TextUtils.isEmpty(type)) {
            YmtTagsConfigManager.getInstance().getDynamicTagByType(type);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(title)) {
            spannableStringBuilder.append(title);
        }

        SpannableString spannableString = new SpannableString(spannableStringBuilder);

        if (!TextUtils.isEmpty(spannableStringBuilder.toString())) {
            contentView.setVisibility(View.VISIBLE);
            // The span covers the last four characters, exactly the length of the 查看全文 suffix
            // checked here, so only that suffix is styled and clickable.
            if (spannableString.toString().endsWith("查看全文")) {

                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        if (XClickUtil.isFastDoubleClick(hashCode(), view)) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        LocalLog.log(view, "com/cyrotec/app/mass/user_auth/view/BusinessCircleVideoView$2");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        NBSActionInstrumentation.onClickEventExit();
                    }


                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // super applies ClickableSpan's default link styling first, and the next
                        // two lines override it with a fixed color and no underline.
                        super.updateDrawState(ds);
                        ds.setColor(0xff5e729a);
                        ds.setUnderlineText(false);
                    }
                }, spannableString.length() - 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            contentView.setText(spannableString);
            // LinkMovementMethod is what routes touches to a ClickableSpan; it is set even when
            // the text has no span.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            contentView.setVisibility(View.GONE);
        }
    }

    public TextView getContentView() {
        return contentView;
    }
}
