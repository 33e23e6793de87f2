/*
 * Card section that shows a user's authenticated items as a synopsis list plus a row of their
 * images. On the viewer's own card with nothing authenticated, it shows a hint and a button to go
 * authenticate instead. The constructor inflates the layout and wires the listeners. setData then
 * filters the entity into authList and photoAlbums, which the two adapters read, so both lists are
 * cleared and refilled in place rather than replaced. Clicks on the view or on a list item open
 * the auth center, and the button starts authentication; the view and button clicks pass through
 * EventHandler advices.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.activity.UserCardActivity;
import com.cyrotec.app.mass.user_auth.adapter.AuthSynopsisAdapter;
import com.cyrotec.app.mass.user_auth.adapter.HorizontalImgListAdapter;
import com.cyrotec.app.mass.user_auth.apiEntity.AuthInfoEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.IntroduceEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.VideoPreviewEntity;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.view.ExpandableHeightListView;

import java.util.ArrayList;
import java.util.List;

public class UserAuthInfoView  extends FrameLayout{
    /**
     * Both lists are filled only by loadAuthData, which clears them first, and they are the lists
     * the adapters are built with.
     */
    private final List<AuthInfoEntity.DataEntity> authList = new ArrayList<>();
    private final List<IntroduceEntity.PhotoAlbum> photoAlbums = new ArrayList<>();
    private ListView synopsisListView;
    private LinearLayout imageLayout;
    private TextView hintText;
    private Button goAuthButton;
    private long userId;
    private AuthSynopsisAdapter synopsisAdapter;
    private HorizontalImgListAdapter imageAdapter;

    public UserAuthInfoView(Context context) {
        // Delegates with null data and a userId of 0, so setData returns at once and all four
        // child views keep their layout-defined visibility.
        this(context,null,0);
    }
    public UserAuthInfoView(Context context, AuthInfoEntity data,long userId) {
        super(context);
        this.userId = userId;
        initViews();
        setData(data);
    }
    public void setData(AuthInfoEntity data) {
        if (data == null){
            return;
        }

        loadAuthData(data);

        // Nothing authenticated on the own card: offer the way to authenticate
        if (authList.size() == 0 && userId == UserInfoManager.getInstance().getUid()) {
            showEmptyState();
        } else {
            // Reached for any non-empty result and also for another user's card with no
            // authenticated items, where the list and image row are shown empty.
            synopsisListView.setVisibility(VISIBLE);
            imageLayout.setVisibility(VISIBLE);
            hintText.setVisibility(GONE);
            goAuthButton.setVisibility(GONE);

            // The adapter is created on the first call that reaches this branch and only notified
            // afterwards, since it was built over the same authList instance that loadAuthData
            // refills.
            if (synopsisAdapter == null) {
                synopsisAdapter = new AuthSynopsisAdapter(authList, getContext());
                synopsisListView.setAdapter(synopsisAdapter);
            } else {
                synopsisAdapter.notifyDataSetChanged();
            }

            // Created once with a tracking source and non-album mode; fillViews then runs on every
            // call, passing the current photoAlbums into imageLayout.
            if (imageAdapter == null) {
                imageAdapter = new HorizontalImgListAdapter(photoAlbums, getContext());
                imageAdapter.source = UserCardActivity.source + "_auth_img";
                imageAdapter.setAlbumMode(false);
            }
            imageAdapter.fillViews(imageLayout, photoAlbums);
        }
    }

    private void showEmptyState(){
        hintText.setVisibility(VISIBLE);
        goAuthButton.setVisibility(VISIBLE);
        synopsisListView.setVisibility(GONE);
        imageLayout.setVisibility(GONE);
    }

    private void loadAuthData(AuthInfoEntity data) {
        authList.clear();
        photoAlbums.clear();
        // Only items with is_auth set are kept; data.data must be non-null or the loop throws.
        for (AuthInfoEntity.DataEntity item : data.data) {
            if (item.is_auth) {
                authList.add(item);
                // Each image of an authenticated item becomes its own single-entry album, so an
                // item with three URLs adds three albums. The tag is looked up once per item, and
                // its title labels each image when found, otherwise the fixed label is used.
                if (item.img != null && item.img.size() != 0) {
                    YmtTagEntity tagEntity = YmtTagsConfigManager.getInstance().getYmtTagById(1, item.id);
                    for (String url : item.img){
                        List<VideoPreviewEntity> imgUrlList = new ArrayList<>();
                        imgUrlList.add(new VideoPreviewEntity(url,tagEntity == null ? "认证图片":tagEntity.title));
                        IntroduceEntity.PhotoAlbum ph = new IntroduceEntity.PhotoAlbum(imgUrlList);
                        ph.album_name = "认证图片";
                        photoAlbums.add(ph);
                    }
                }
            }
        }
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_auth_info, this);
        synopsisListView = (ExpandableHeightListView) findViewById(R.id.lv_auth_info_synopsis);
        imageLayout = (LinearLayout) findViewById(R.id.rv_auth_info_img);
        hintText = (TextView) findViewById(R.id.tv_auth_info_hint);
        goAuthButton = (Button) findViewById(R.id.bt_auth_info_goauth);
        // Any click on the view itself opens the auth center through UserAuthInfoView$1.
        setOnClickListener(new UserAuthInfoView$1(this));
        // Item clicks ignore the emitted position and also open the auth center.
        RxAdapterView.itemClicks(synopsisListView).subscribe(integer -> jumpAuthCenter());
        goAuthButton.setOnClickListener(UserAuthInfoView$$Lambda$2.of(this));
    }

    /**
     * Package-visible so UserAuthInfoView$1 can call it from its click body.
     */
    final void jumpAuthCenter() {
        PluginWorkHelper.jump("page_auth_center");
    }
}
