/*
 * Bottom sheet listing a user's business features, each row showing the icon, title and
 * description of a tag looked up by the feature's integer id. Construction inflates the content
 * view and makes a tap on it dismiss the dialog. showFeatures then builds and shows the DialogPlus
 * only when the entity holds at least one id. It returns this for chaining, which show2 relies on.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.apiEntity.BusinessFeatureEntity;
import com.cyrotec.app.plugin.common.util.ViewHolderUtil;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;
import com.cyrotec.app.plugin.common.entity.YmtTagEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.YmtTagsConfigManager;
import com.cyrotec.app.plugin.common.view.DialogPlus;

import java.util.List;

public class UserBusinessFeatureDialog {
    Activity activity;
    DialogPlus dialog;
    private ListView featureList;
    private View dialogView;

    /**
     * Returns the helper even when nothing was shown, so its dialog may still be null afterwards.
     */
    public static UserBusinessFeatureDialog show2(Activity activity, BusinessFeatureEntity data){
        return new UserBusinessFeatureDialog(activity).showFeatures(data);
    }
    public UserBusinessFeatureDialog(Activity activity){
        this.activity = activity;
        initViews();
    }

    private void initViews() {
        dialogView = View.inflate(activity, R.layout.dialog_user_business_feature, null);
        featureList = (ListView) dialogView.findViewById(R.id.lv_user_business_feature_list);
        // The filter drops taps made before the dialog exists or after it is hidden, so dismiss is
        // only called on a showing dialog.
        RxView.clicks(dialogView).filter(v -> dialog != null && dialog.isShowing()).subscribe(v -> dialog.dismiss());
    }

    public UserBusinessFeatureDialog showFeatures(BusinessFeatureEntity data){
        // For a null entity, a null list or an empty list, no adapter is set and no dialog is
        // created.
        if (data == null || data.getData() == null || data.getData().size() == 0){
            return this;
        }
        featureList.setAdapter(new UserBusinessFeatureAdapter(data.getData(),activity));
        // A new DialogPlus is built on every call that passes the check, replacing the field the
        // tap handler dismisses.
        dialog = new DialogPlus.Builder(activity)
                .setBackgroundColorResourceId(R.color.color_66999999)
                .setGravity(DialogPlus.Gravity.BOTTOM)
                .setContentHolder(new DialogPlus.ViewHolder(dialogView))
                .create().show();
        return this;
    }

    private class UserBusinessFeatureAdapter extends YmtBaseAdapter<Integer>{
        public UserBusinessFeatureAdapter(List<Integer> dataList, Context context) {
            super(dataList, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when no recycled view is offered; ViewHolderUtil.get then
            // looks up this row's child views.
            if (convertView == null){
                convertView = View.inflate(getContext(), R.layout.item_business_feature_info, null);
            }
            ImageView imageView = ViewHolderUtil.get(convertView,R.id.iv_business_feature_icon);
            TextView featureName = ViewHolderUtil.get(convertView,R.id.tv_business_feature_name);
            TextView featureDesc = ViewHolderUtil.get(convertView,R.id.tv_business_feature_desc);
            YmtTagEntity tagEntity = YmtTagsConfigManager.getInstance().getYmtTagById(9,getItem(position));
            // Without a matching tag, the row's icon and texts are left untouched.
            if (tagEntity != null) {
                ImageLoadManager.loadImage(getContext(), tagEntity.big_icon, imageView);
                featureDesc.setText(tagEntity.desc);
                featureName.setText(tagEntity.title);
            }
            return convertView;
        }
    }
}
