/*
 * Shows a user's introduction in one of two modes chosen by setData. When other_desc is set, it
 * shows a prompt that opens an edit page. Otherwise it shows a title, a horizontal strip of albums
 * and a description. addVideoAlbums turns each upload into a one-item album placed before any
 * photo albums, and showImageList hands the list to a HorizontalImgListAdapter that fills
 * imgLayout. initViews must run before setData, which uses the views it looks up. Expanding the
 * description stores its line count in the static lineCount, which later setData calls reuse.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.UserCardActivity;
import com.cyrotec.app.mass.user_auth.adapter.HorizontalImgListAdapter;
import com.cyrotec.app.mass.user_auth.apiEntity.IntroduceEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.VideoPreviewEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import java.util.ArrayList;
import java.util.List;

public class UserIntroduceView extends FrameLayout {
    View showMoreView;
    private LinearLayout imgLayout;
    private View spaceLineView;
    private RelativeLayout otherDescLayout;
    private TextView hintView;
    /**
     * The same list object is passed to the adapter on every showImageList call, so setData clears
     * and refills it instead of replacing it.
     */
    private final List<IntroduceEntity.PhotoAlbum> albums = new ArrayList<>();
    Context context;

    public UserIntroduceView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public UserIntroduceView(Context context, IntroduceEntity entity) {
        super(context);
        this.context = context;
        initViews();
        setData(entity);
    }

    private TextView titleView;

    TextView descView;

    private HorizontalImgListAdapter imgAdapter;

    /**
     * A null entity leaves the views as they are; a non-empty other_desc skips all album and
     * description handling.
     */
    public void setData(final IntroduceEntity entity) {
        if (entity == null) {
            return;
        }

        if (!TextUtils.isEmpty(entity.other_desc)) {
            showOtherDesc(entity);
        } else {
            otherDescLayout.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            imgLayout.setVisibility(View.VISIBLE);
            descView.setVisibility(View.VISIBLE);
            // Clearing first keeps albums from an earlier call from piling up.
            albums.clear();
            addVideoAlbums(entity);

            // Example: two videos and no photo albums give an albums size of 2 and
            // showImageList(false), and the space line keeps whatever visibility it had.
            if (entity.photoAlbum != null && entity.photoAlbum.size() > 0) {
                albums.addAll(entity.photoAlbum);
                spaceLineView.setVisibility(View.VISIBLE);
                showImageList(true);
            } else if (albums.size() > 0) {
                showImageList(false);
            } else {
                spaceLineView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(entity.desc)) {
                descView.setVisibility(View.VISIBLE);
                descView.setText(entity.desc);
            } else {
                descView.setVisibility(View.GONE);
            }

            //已展开过时，仍然保持展开
            if (lineCount != 0) {
                descView.setLines(lineCount);
                showMoreView.setVisibility(GONE);
            }

            //TextView的getLineCount在runnable执行时才可以获取值，在直接调用不可行。
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A description of fewer than two lines has nothing more to reveal, so the
                    // expand arrow is hidden.
                    if (descView.getLineCount() < 2) {
                        showMoreView.setVisibility(GONE);
                    }
                }
            }, 10);
        }

    }

    /**
     * 把视频的添加到相册里面显示，
     * 放在实力展示里。
     *
     * @param entity
     */
    private void addVideoAlbums(IntroduceEntity entity) {
        if (entity.video_img == null || entity.video_img.size() <= 0) {
            return;
        }

        for (VideoPicUploadEntity picVideoEntity : entity.video_img) {
            IntroduceEntity.PhotoAlbum album = new IntroduceEntity.PhotoAlbum();
            album.list = new ArrayList<>();
            // Type 0 uses p_url as the preview; type 1 uses pre_url as the preview and attaches
            // v_url as the video; any other type adds an album with an empty list.
            if (picVideoEntity.getFile_type() == 0) {
                album.list.add(new VideoPreviewEntity(picVideoEntity.getP_url(),"实力展示"));
            } else if (picVideoEntity.getFile_type() == 1) {
                VideoPreviewEntity videoPreviewEntity = new VideoPreviewEntity(picVideoEntity.getPre_url(),"实力展示");
                videoPreviewEntity.setV_url(picVideoEntity.getV_url());
                album.list.add(videoPreviewEntity);
            }
            album.album_name = "实力展示";
            albums.add(album);
        }


    }

    /**
     * A click goes to edit_url when it is present, or to the generic user-info editor, then
     * finishes the host; the cast requires context to be an Activity.
     */
    private void showOtherDesc(final IntroduceEntity entity) {
        otherDescLayout.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
        imgLayout.setVisibility(View.GONE);
        spaceLineView.setVisibility(GONE);
        showMoreView.setVisibility(GONE);
        descView.setVisibility(GONE);

        hintView.setText(Html.fromHtml(entity.other_desc));
        otherDescLayout.setOnClickListener(view -> {
            if (TextUtils.isEmpty(entity.edit_url)) {
                PluginWorkHelper.editUserInfo();
            } else {
                PluginWorkHelper.jump(entity.edit_url);
            }
            ((Activity) context).finish();
        });


    }

    /**
     * The adapter is built once, so isDefaultMode takes effect only on the first call; later calls
     * just refill imgLayout.
     */
    private void showImageList(boolean isDefaultMode) {
        if (imgAdapter == null) {
            imgAdapter = new HorizontalImgListAdapter(albums, getContext());
            imgAdapter.source = "introduce_img";
            imgAdapter.setAlbumMode(isDefaultMode);
        }
        imgAdapter.fillViews(imgLayout, albums);
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_user_introduce, this);
        imgLayout = (LinearLayout) findViewById(R.id.rv_auth_info_img);
        descView = (TextView) findViewById(R.id.tv_user_introduce_desc);
        titleView = (TextView) findViewById(R.id.tv_introduce_title);
        otherDescLayout = (RelativeLayout) findViewById(R.id.rl_user_introduce);
        hintView = (TextView) findViewById(R.id.tv_user_hint);
        showMoreView = findViewById(R.id.iv_user_introduce_show_more);
        spaceLineView = findViewById(R.id.view_space_line);
        showMoreView.setOnClickListener(view -> {
            expandDesc();
        });
    }

    /**
     * Static, so an expanded line count is shared by every instance of this view.
     */
    public static int lineCount = 0;

    /**
     * After 50 ms it refreshes the list adapter of the host UserCardActivity so the taller row is
     * measured again; the cast assumes that host.
     */
    final void expandDesc() {
        lineCount = descView.getLineCount();
        descView.setLines(lineCount);
        showMoreView.setVisibility(GONE);
        //描述展开后刷新列表
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ((UserCardActivity) getContext()).adapter.notifyDataSetChanged();
            }
        }, 50);
    }
}
