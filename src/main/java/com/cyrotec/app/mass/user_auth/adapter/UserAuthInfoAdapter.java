/*
 * Lists a user's authentication entries under headers for passed and not-passed entries. Each row
 * shows a tag icon, name and description, an optional jump link, a photo strip and a nested list
 * of details. The constructor and updateList count the entries in each state, and bindItem puts
 * those counts into the headers. Tag data comes from YmtTagsConfigManager by entry id; when no tag
 * is found, only the header is bound. AuthInfoHolder caches a row's child views in the view tag,
 * so getView binds without looking them up again.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.AuthInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.IntroduceEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.VideoPreviewEntity;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;

import java.util.ArrayList;
import java.util.List;

public class UserAuthInfoAdapter extends YmtBaseAdapter<AuthInfoEntity.DataEntity> {
    /**
     * Text put before both header labels; set through setTitlePrefix.
     */
    String titlePrefix;
    /**
     * countAuthStates recomputes these when the list comes through the constructor or updateList;
     * bindItem shows them in the headers.
     */
    int authorizedCount;
    int unauthorizedCount;
    /**
     * One image adapter, created for the first row with photos and reused for every later row;
     * each fillViews call replaces its list.
     */
    private HorizontalImgListAdapter imgAdapter;
    public UserAuthInfoAdapter(List<AuthInfoEntity.DataEntity> list, Context context) {
        super(list, context);
        countAuthStates();
    }

    public void bindItem(AuthInfoHolder holder,int position) {
        AuthInfoEntity.DataEntity data = mList.get(position);
        // A header shows on row 0 and wherever is_auth differs from the row before, so entries of
        // one state should be next to each other. For example, states true, true, false put
        // headers on rows 0 and 2.
        if (position == 0 || mList.get(position - 1).is_auth != data.is_auth) {
            // The headers read "passed authentications (n)" or "not-passed authentications (n)"
            // after the prefix, where n is the matching count.
            holder.titleView.setText(data.is_auth ? (titlePrefix + "已通过的认证(" + authorizedCount + ")") : (titlePrefix + "未通过的认证(" + unauthorizedCount + ")"));
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        YmtTagEntity tag = YmtTagsConfigManager.getInstance().getYmtTagById(1, data.id);
        if (tag != null) {
            String title = tag.title;
            ImageLoadManager.loadImage(getContext(), tag.big_icon, holder.iconView);
            holder.nameView.setText(title);
            holder.descView.setText(tag.desc);
            // The link is wired and shown only when the tag has a target URL. Otherwise it is
            // hidden, so a reused row doesn't keep an old link visible.
            if (!TextUtils.isEmpty(tag.target_url)) {
                holder.goAuthView.setOnClickListener(new AuthItemClickListener(UserAuthInfoAdapter.this, title, tag));
                holder.goAuthView.setVisibility(View.VISIBLE);
            } else {
                holder.goAuthView.setVisibility(View.GONE);
            }
            if (data.img != null && data.img.size() > 0) {
                // Each image URL becomes its own one-photo album named after the tag title, so the
                // strip shows one thumbnail per image.
                List<IntroduceEntity.PhotoAlbum> mPhotolist = buildAlbums(title, data.img);
                if (imgAdapter == null) imgAdapter = new HorizontalImgListAdapter(mPhotolist,getContext());
                if (mPhotolist != null && mPhotolist.size() > 0) {
                    imgAdapter.fillViews(holder.imgContainer, mPhotolist);
                    imgAdapter.source = "auth_info_img";
                }
                holder.imgContainer.setVisibility(View.VISIBLE);
            } else {
                holder.imgContainer.setVisibility(View.GONE);
            }
            // Each bind creates a new nested adapter over the entry's info list.
            holder.listView.setAdapter(new AuthInfoItemAdapter(data.info,getContext()));
        }
    }

    /**
     * Returns an empty list, never null, when imgUrls is null; for example, two URLs give two
     * albums that each hold one VideoPreviewEntity.
     */
    private List<IntroduceEntity.PhotoAlbum> buildAlbums(String album_name, List<String> imgUrls) {
        List<IntroduceEntity.PhotoAlbum> albums = new ArrayList<>();
        if (imgUrls == null) return albums;
        for (String imgUrl : imgUrls) {
            ArrayList<VideoPreviewEntity> list = new ArrayList<>();
            list.add(new VideoPreviewEntity(imgUrl, album_name));
            IntroduceEntity.PhotoAlbum album = new IntroduceEntity.PhotoAlbum();
            album.album_name = album_name;
            album.list = list;
            albums.add(album);
        }
        return albums;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_auth_info, null);
            // The holder is attached once when the row is inflated; reused rows get it back from
            // getTag.
            convertView.setTag(new AuthInfoHolder(convertView));
        }

        AuthInfoHolder holder = (AuthInfoHolder)convertView.getTag();
        bindItem(holder,position);
        return convertView;
    }

    /**
     * Both counters restart at zero, so calling this again after a list change does not add to the
     * old totals.
     */
    private void countAuthStates() {
        authorizedCount = 0;
        unauthorizedCount = 0;
        List<AuthInfoEntity.DataEntity> list = getList();
        for (AuthInfoEntity.DataEntity item : list) {
            if (item.is_auth) authorizedCount++;
            else unauthorizedCount++;
        }
    }

    public void setTitlePrefix(String titlePrefix){
        this.titlePrefix = titlePrefix;
    }

    /**
     * The counts are recomputed from the new list before notifyDataSetChanged makes the rows
     * rebind their headers.
     */
    public void updateList(List<AuthInfoEntity.DataEntity> list) {
        setList(list);
        countAuthStates();
        notifyDataSetChanged();
    }

    public static class AuthInfoHolder {
        TextView titleView;
        TextView nameView;
        TextView goAuthView;
        TextView descView;
        ImageView iconView;
        ListView listView;
        LinearLayout imgContainer;
        public AuthInfoHolder(View convertView) {
            titleView = (TextView) convertView.findViewById(R.id.tv_auth_info_title);
            nameView = (TextView) convertView.findViewById(R.id.tv_auth_info_name);
            goAuthView = (TextView) convertView.findViewById(R.id.tv_auth_info_goauth);
            descView = (TextView) convertView.findViewById(R.id.tv_auth_info_desc);
            iconView = (ImageView) convertView.findViewById(R.id.iv_auth_info_icon);
            listView = (ListView) convertView.findViewById(R.id.lv_auth_info_list);
            imgContainer = (LinearLayout) convertView.findViewById(R.id.rv_auth_info_img);
        }
    }
}
