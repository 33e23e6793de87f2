/*
 * Shows a grid of pictures followed by videos. updateData rebuilds the items from picture URLs and
 * video entities, marking pictures url_type 0 and videos url_type 1, and keeps the URL list for
 * the full-size viewer. getView shows a play icon on video cells, loads a square preview and
 * attaches a HistoryPicAdapter$1 handler to each cell.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.util.PicUtil;

import java.util.ArrayList;

public class HistoryPicAdapter extends BaseAdapter {
    Context context;
    private ArrayList<VideoPicPreviewEntity> items = new ArrayList<>();
    private ViewHolder viewHolder;
    /**
     * The list passed to updateData, held by reference; HistoryPicAdapter$1 reads it at click
     * time, so later changes to the caller's list show up there.
     */
    ArrayList<String> picUrls;

    public HistoryPicAdapter(Context c) {
        this.context = c;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        VideoPicPreviewEntity entity = (VideoPicPreviewEntity) getItem(i);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.grid_item_user_comment_imgs, null);
            // The holder is stored in the view's tag so recycled views skip findViewById.
            viewHolder = new ViewHolder();
            viewHolder.playIcon = view.findViewById(R.id.iv_play);
            viewHolder.previewImage = view.findViewById(R.id.iv_preview);
            view.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) view.getTag();
        if (entity.getUrl_type() == 0) {
            viewHolder.playIcon.setVisibility(View.GONE);
        } else {
            viewHolder.playIcon.setVisibility(View.VISIBLE);
        }

        int width = view.getResources().getDimensionPixelSize(R.dimen.px_140);
        int height = view.getResources().getDimensionPixelSize(R.dimen.px_140);

        // Both sides come from px_140, so the preview URL requests a square scale.
        ImageLoadManager.loadImage(context, PicUtil.PicUrl4Scale(entity.getPre_url(), width, height), viewHolder.previewImage, R.drawable.default_supply_icon, R.drawable.default_supply_icon);

        // A new listener on every bind keeps a recycled view tied to its current entity and
        // position.
        viewHolder.previewImage.setOnClickListener(new HistoryPicAdapter$1(this, entity, i));
        return view;
    }

    private class ViewHolder {
        public ImageView previewImage;
        public ImageView playIcon;
    }


    /**
     * Returns true only if at least one picture or video was added; null or empty lists for both
     * give false and an empty grid. The passed video entities are modified in place, each with
     * url_type set to 1.
     */
    public boolean updateData(ArrayList<String> arrayList, ArrayList<VideoPicPreviewEntity> videoList) {
        // Clearing first makes each call replace the whole content instead of appending.
        items.clear();
        picUrls = arrayList;
        boolean b = false;
        if (picUrls != null) {
            for (String url : picUrls) {
                VideoPicPreviewEntity entity = new VideoPicPreviewEntity();
                entity.setUrl_type(0);
                entity.setPre_url(url);
                items.add(entity);
                b = true;
            }
        }
        if (videoList != null) {
            for (VideoPicPreviewEntity entity : videoList) {
                entity.setUrl_type(1);
                items.add(entity);
                b = true;
            }
        }

        notifyDataSetChanged();
        return b;
    }

}
