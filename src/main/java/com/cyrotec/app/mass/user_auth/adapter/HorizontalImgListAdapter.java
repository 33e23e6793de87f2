/*
 * Shows photo albums as thumbnails and opens the full image and video viewer on a tap. getView
 * shows the first preview of each album. In album mode it also shows the album name; otherwise it
 * shows a play icon when that preview has a video URL. Each item gets an AlbumItemClickListener
 * that carries its position. fillViews calls getView directly against a plain ViewGroup and reuses
 * existing children by index. onItemClick turns a position into a flat image index across all
 * albums.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.ImgAndVideoShowActivity;
import com.cyrotec.app.mass.user_auth.activity.UserCardActivity;
import com.cyrotec.app.mass.user_auth.apiEntity.IntroduceEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.VideoPreviewEntity;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;

import java.util.List;

public class HorizontalImgListAdapter extends YmtBaseAdapter<IntroduceEntity.PhotoAlbum> {

    /**
     * Tracking label passed to UserCardActivity.onTrackEvent on a tap.
     */
    public String source;
    /**
     * Set through setAlbumMode. It switches getView between the album layout and the single-image
     * layout and is passed on to the viewer.
     */
    boolean albumMode;

    public HorizontalImgListAdapter(List<IntroduceEntity.PhotoAlbum> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_img, null);
        }
        ImageView imgView = (ImageView) ViewHolderUtil.get(convertView, R.id.iv_item_img);
        TextView text = (TextView) ViewHolderUtil.get(convertView, R.id.tv_item_text);

        // Every album needs at least one preview, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        VideoPreviewEntity videoPreviewEntity = mList.get(position).list.get(0);
        if (albumMode) {
            ViewHolderUtil.get(convertView, R.id.ll_item_album).setVisibility(View.VISIBLE);
            imgView.setVisibility(View.GONE);
            // In album mode the picture loads into the album frame's own ImageView, and the plain
            // one is hidden.
            imgView = (ImageView) ViewHolderUtil.get(convertView, R.id.iv_item_img_album);

            getContext().getResources().getDimensionPixelSize(R.dimen.px_4);
            text.setText(getItem(position).album_name);
            text.setVisibility(View.VISIBLE);
        } else {
            // The play icon shows only when the first preview has a video URL. Both branches set
            // it, because reused views keep the last visibility.
            if (!TextUtils.isEmpty(videoPreviewEntity.getV_url())) {
                ViewHolderUtil.get(convertView, R.id.iv_preview_icon).setVisibility(View.VISIBLE);
            } else {
                ViewHolderUtil.get(convertView, R.id.iv_preview_icon).setVisibility(View.GONE);
            }
        }
        ImageLoadManager.loadImage(getContext(), videoPreviewEntity.getPre_url(), imgView);

        // A new listener is attached on every bind, so a reused view always reports its current
        // position.
        convertView.setOnClickListener(AlbumItemClickListener.create(this, position));

        return convertView;
    }

    // Opens the image viewer at the first image of the clicked album.
    static void onItemClick(HorizontalImgListAdapter adapter, int position, View view) {
        adapter.getContext()
                .startActivity(ImgAndVideoShowActivity.getIntent2me(adapter.getList(), null, true,
                adapter.countImagesBefore(position), adapter.albumMode));
        // The tracking event is sent only when the adapter's context is a UserCardActivity.
        if (adapter.getContext() instanceof UserCardActivity) {
            ((UserCardActivity) adapter.getContext()).onTrackEvent("click", adapter.source);
        }
    }

    /**
     * Adds up the preview counts of all albums before position, which gives the flat index of the
     * tapped album's first image; for example, albums with 3, 2 and 4 previews and position 2 give
     * 3 + 2 = 5.
     */
    private int countImagesBefore(int position) {
        int count = 0;
        for (int i = 0; i < position; i++)
            count += getItem(i).list.size();
        return count;
    }

    public void fillViews(ViewGroup parent, List<IntroduceEntity.PhotoAlbum> list) {
        setList(list);
        // Only indexes 0 to getCount()-1 are added or rebound; children past the new count stay in
        // parent unchanged.
        for (int i = 0; i < getCount(); i++) {
            View convertView = parent.getChildAt(i);
            if (convertView == null) {
                parent.addView(getView(i, null, parent));
            } else {
                getView(i, convertView, parent);
            }
        }
    }

    public void setAlbumMode(boolean albumMode) {
        this.albumMode = albumMode;
    }
}
