package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.fragment.LiveChannelFragment;
import com.cyrotec.app.mass.user_auth.apiEntity.PublishActionEntity;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

/**
 * Hosts one live channel list (LiveChannelFragment) and the publish button that the list sets up.
 */
public class LiveChannelActivity extends UserAuthActivity {
    public static int publishRequestCode = 11;
    private static final String CHANNEL_NAME = "channel_name";
    private static final String URL = "url";

    private String channelName;
    private ImageView publishButton;
    private boolean showPublishButton;

    public static Intent getIntent2Me(String channelName, String url) {
        Intent intent = newIntent(LiveChannelActivity.class);
        intent.putExtra(CHANNEL_NAME, channelName);
        intent.putExtra(URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelName = getIntent().getStringExtra(CHANNEL_NAME);
        setContentView(R.layout.activity_live_channel_layout);
        publishButton = (ImageView) findViewById(R.id.iv_publish_dynamic);
        if (savedInstanceState == null) {
            LiveChannelFragment fragment = new LiveChannelFragment();
            fragment.setArguments(LiveChannelFragment.newArgsByTypeAndUrl(channelName, getIntent().getStringExtra(URL)));
            getSupportFragmentManager().beginTransaction().add(R.id.rl_frgment, fragment).commit();
        }
    }

    /** The list is the page the host shows: it loads (again) each time the page comes to the front. */
    @Override
    protected void onResume() {
        super.onResume();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rl_frgment);
        if (fragment != null) {
            fragment.setUserVisibleHint(true);
        }
    }

    /** The channel the page shows; the list reloads after a payment only for its own channel. */
    public String getCurrentChannelName() {
        return channelName;
    }

    /** Without an action_url the button stays hidden; a tap opens the publish page for a result. */
    public void initPublishButton(final PublishActionEntity entity) {
        showPublishButton = entity != null && !TextUtils.isEmpty(entity.action_url);
        if (showPublishButton) {
            if (!TextUtils.isEmpty(entity.icon)) {
                ImageLoadManager.loadImage(this, entity.icon, publishButton);
            }
            publishButton.setOnClickListener(v -> PluginWorkHelper.jumpForResult(entity.action_url, publishRequestCode));
        }
        publishButton.setVisibility(showPublishButton ? View.VISIBLE : View.GONE);
    }

    public void showButton() {
        if (showPublishButton) {
            publishButton.setVisibility(View.VISIBLE);
        }
    }

    public void hideButton() {
        publishButton.setVisibility(View.GONE);
    }

    /** The page has no channel popup to close. */
    public void hideMoreChannelPopu() {
    }
}
