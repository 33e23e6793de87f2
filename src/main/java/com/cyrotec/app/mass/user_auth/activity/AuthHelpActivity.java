/*
 * Shows a scrolling list of sample images for one authentication type, chosen by the "type" and
 * "index" string extras that getIntnet2me writes. onCreate does not call the superclass directly.
 * It wraps its body in an AuthHelpOnCreateClosure with a join point built from onCreatePart and
 * hands that to EventHandler.aroundPageMethod, so super.onCreate and setContentView happen only
 * through onCreateBody when the closure runs. initViews reads the extras, picks one of the five
 * image arrays and binds it through ImageAdapter. The close button finishes the activity through
 * AuthHelpCloseListener.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.cyrotec.app.fetchers.api.EventHandler;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.plugin.common.adapter.YmtBaseAdapter;

import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 认证帮助页面，按认证类型展示示例图片
 */
@PageID(value = "page_verify_help")
@PageName(value = "认证帮助|认证帮助页面")
public class AuthHelpActivity extends UserAuthActivity {
    /**
     * Assigned in initViews from lv_auth_helper_list in the activity_auth_helper layout.
     */
    private ListView listView;
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    /**
     * Each array below is the image sequence for one type value in initViews: 0 reminderImages, 1
     * operationLicenseImages, 2 authorizedPersonImages, 3 permitImages, 4 chainShopImages.
     * Arrays.asList wraps the array itself, so each adapter reads these shared static arrays
     * directly.
     */
    public static final Integer[] reminderImages = new Integer[]{
            R.drawable.real_name_auth_reminder_1,
            R.drawable.real_name_auth_reminder_2};

    public static final Integer[] operationLicenseImages = new Integer[]{
            R.drawable.business_auth_sample_operation_license,
            R.drawable.business_auth_sample_idcard_in_hand};

    public static final Integer[] authorizedPersonImages = new Integer[]{
            R.drawable.business_auth_sample_operation_license,
            R.drawable.business_auth_sample_id_card_authorized_person,
            R.drawable.business_auth_sample_authorization};
    public static final Integer[] permitImages = new Integer[]{
            R.drawable.business_auth_sample_operation_license,
            R.drawable.business_auth_sample_permit};

    public static final Integer[] chainShopImages = new Integer[]{
            R.drawable.business_auth_sample_operation_license, R.drawable.business_auth_sample_chain_shop_contract};

    /**
     * Filled once by the static initializer before any instance exists, then passed to
     * Factory.makeJP on every onCreate call.
     */
    private static JoinPoint.StaticPart onCreatePart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AuthHelpActivity.java", AuthHelpActivity.class);
        onCreatePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.cyrotec.app.mass.user_auth.activity.AuthHelpActivity", "android.os.Bundle", "bundle", "", "void"), 85);
    }

    @Override
    public void onCreate(Bundle bundle) {

        // The state order (activity, bundle, join point) must match the indices that
        // AuthHelpOnCreateClosure.run casts. The body runs only through that closure.
        EventHandler.getInstance().aroundPageMethod(new AuthHelpOnCreateClosure(new Object[]{this, bundle, Factory.makeJP(onCreatePart, this, this, bundle)}).linkClosureAndJoinPoint(69648));
    }

    static final void onCreateBody(AuthHelpActivity authHelpActivity, Bundle bundle, JoinPoint jp) {
        authHelpActivity.super_onCreate(bundle);
        authHelpActivity.setContentView(R.layout.activity_auth_helper);
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.lv_auth_helper_list);
        findViewById(R.id.tv_auth_helper_close).setOnClickListener(new AuthHelpCloseListener(this));

        // Both extras are stored as strings and parsed here. A missing or non-numeric extra makes
        // parseInt throw NumberFormatException during setup.
        int type = Integer.parseInt(getIntent().getStringExtra("type"));
        int index = Integer.parseInt(getIntent().getStringExtra("index"));
        Integer[] images = null;
        // Example: getIntnet2me(2, 1) selects authorizedPersonImages and positions the list on its
        // second image. Any type outside 0 to 4 throws RuntimeException.
        switch (type) {
            case TYPE_ZERO:
                images = reminderImages;
                break;
            case TYPE_ONE:
                images = operationLicenseImages;
                break;
            case 2:
                images = authorizedPersonImages;
                break;
            case 3:
                images = permitImages;
                break;
            case 4:
                images = chainShopImages;
                break;
            default:
                throw new RuntimeException("auth type is not case");
        }
        listView.setAdapter(new ImageAdapter(Arrays.asList(images), getPageContext()));
        // Positions the list so the image at index comes first; index 0 leaves it at the top.
        listView.setSelection(index);
    }

    /**
     * Each row is a single ImageView that is reused through convertView; the list and context come
     * from YmtBaseAdapter.
     */
    class ImageAdapter extends YmtBaseAdapter<Integer> {
        public ImageAdapter(List<Integer> integers, Context context) {
            super(integers, context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // Casting a recycled row to ImageView holds because getView only ever returns
            // ImageViews.
            if (convertView == null) {
                imageView = new ImageView(getContext());
            } else {
                imageView = (ImageView) convertView;
            }
            Integer image = getList().get(position);
            // A null or 0 resource id sets no image and instead sizes the row to full screen width
            // by half the screen height. A real id gets full width, with the height wrapped to the
            // picture.
            if (image != null && image != 0) {
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setImageResource(image);
            } else {
                imageView.setLayoutParams(new AbsListView.LayoutParams(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight() / 2));
            }
            return imageView;
        }
    }

    public static
    Intent getIntnet2me(int type, int index) {
        Intent intent = createIntent(AuthHelpActivity.class);
        intent.putExtra("type", "" + type);
        intent.putExtra("index", "" + index);
        return intent;
    }

    /**
     * Lets the static onCreateBody reach the superclass onCreate, since a static method has no
     * super reference of its own.
     */
    private void super_onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
