/*
 * Shows the comments a user has received, loaded page by page from the evaluation API for the
 * customer id passed in the launch intent. initViews parses that id and wires a RecyclerView whose
 * scroll listener calls loadComments for more items. makeData triggers a load with the current
 * filter fields. Each response can fill the summary score and the four level filter buttons
 * (once), rebuild the option chips and append to the shared comments list. Level and option clicks
 * reset paging and reload through the same method. The loading and noMore flags stop duplicate or
 * useless page requests.
 */
package com.cyrotec.app.mass.user_auth.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.PageID;
import com.cyrotec.app.mass.PageName;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.UserAuthActivity;
import com.cyrotec.app.mass.user_auth.adapter.UserCommentListAdapter;
import com.cyrotec.app.mass.user_auth.api.EvaluationApi.UserCommentListRequest;
import com.cyrotec.app.mass.user_auth.api.EvaluationApi.UserCommentListResponse;
import com.cyrotec.app.mass.user_auth.apiEntity.UserCommentListItemEntity.UserCommentDetailEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserCommentListItemEntity.UserCommentGeneralEntity;
import com.cyrotec.app.mass.user_auth.apiEntity.UserCommentListItemEntity.UserCommentOptionEntity;
import com.cyrotec.app.mass.util.DisplayUtil;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.plugin.common.view.FlowRadioGroup;
import com.cyrotec.app.util.StatServiceUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;

/**
 * 评价列表界面
 */
@PageName(a = "用户评价列表|用户评价列表")
@PageID(a = "page_comment_receive")
public class UserReceivedCommentListActivity extends UserAuthActivity {
    View commentLine;
    UserCommentListAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Parsed from the "customer_id" string extra in initViews; every request sends it.
     */
    long customerId;//被评价人user_id
    private ImageView starImage;
    private TextView scoreText;
    private FlowRadioGroup optionGroup;
    /**
     * Offset of the next request, not a page number: 0 for a fresh load, otherwise the count of
     * comments already held.
     */
    int page = 0;
    private final int pageSize = 10;
    /**
     * Selected level filter, 0 to 3 from the summary buttons; set to -1 after an option click so
     * the next level click always counts as a change.
     */
    int levelIndex = 0;//点击总评传入的值
    /**
     * Selected option id; set to -1 after a level click so the next option click always counts as
     * a change.
     */
    int optionId = 0;//点击option选项传递的值
    /**
     * Accumulates every loaded page and is handed to the adapter whole; it is cleared only when a
     * page-0 response arrives.
     */
    ArrayList<UserCommentDetailEntity> comments = new ArrayList<>();
    /**
     * When true, the option chips are rebuilt from the next response.
     */
    boolean needOptions = true;
    /**
     * Cleared by initGeneralRadio, so the summary score and level buttons come from the first
     * successful response only.
     */
    boolean needGeneral = true;
    /**
     * Set while a request is pending so the scroll listener does not start a second one.
     */
    boolean loading = false;
    /**
     * Set when a later page comes back empty; reset by any page-0 load.
     */
    boolean noMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_received_comment_list);
    }

    @Override
    protected void initViews() {
        try {
            // Long.parseLong also throws NumberFormatException for a null string, so a missing
            // extra reaches the same error path.
            customerId = Long.parseLong(getIntent().getStringExtra("customer_id"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.show("参数错误");
            // finish() does not return from this method, so the view setup below still runs.
            UserReceivedCommentListActivity.this.finish();
        }


        starImage = (ImageView) findViewById(R.id.iv_user_comment_star);
        setTitleText(getString(R.string.get_comment));
        scoreText = (TextView) findViewById(R.id.tv_user_comment_general_score);
        optionGroup = (FlowRadioGroup) findViewById(R.id.frg_user_comment_options);
        commentLine = findViewById(R.id.user_comment_line);
        recyclerView = (RecyclerView) findViewById(R.id.rv_user_comment_list);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new UserCommentListAdapter(getContext(), manager);
        adapter.setEmptyView(createEmptyView());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll so the idle check can tell whether the last adapter item is
            // on screen.
            private int lastVisiblePosition;
            // Becomes true only after a downward scroll, so no extra page loads before the user
            // has scrolled down.
            private boolean canLoadMore;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView1, int newState) {
                super.onScrollStateChanged(recyclerView1, newState);
                // Loads more only when scrolling has stopped, the adapter has more than one item,
                // the last item is visible, the user has scrolled down and no request is pending.
                // The list must also not be known to be exhausted.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.getItemCount() > 1 && (lastVisiblePosition + 1) == adapter.getItemCount() && canLoadMore && !loading && !noMore) {
                    // The offset is the number of comments held: with 20 loaded, the next request
                    // asks for items from offset 20.
                    page = comments.size();
                    loadComments(page, pageSize, customerId, levelIndex, optionId);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {
                super.onScrolled(recyclerView1, dx, dy);
                lastVisiblePosition = manager.findLastVisibleItemPosition();
                if (dy > 0) {
                    canLoadMore = true;
                    // Shows the adapter footer while the user scrolls down; it is turned off again
                    // when a later page comes back empty.
                    adapter.setFooterViewEnabled(true);
                }
            }
        });

    }

    /**
     * Builds the adapter's empty-state view: a full-size panel with the "no comments" text and its
     * button hidden.
     */
    private View createEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list_data, null);
        view.setBackgroundResource(R.color.color_bg_eee);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) view.findViewById(R.id.tv_no_data)).setText(getString(R.string.none_comment));
        view.findViewById(R.id.btn_no_data).setVisibility(View.GONE);
        return view;
    }

    /**
     * The parameters shadow the fields of the same names, so the -1 mapping below changes only
     * what is sent. A filter field set to -1 keeps that value. Only page 0 resets noMore and shows
     * the blocking progress dialog; later pages load behind the footer.
     */
    final void loadComments(final int page, int pageSize, long customerId, int levelIndex, int optionId) {
        if (page == 0) {
            noMore = false;
            DialogHelper.showProgressDialog(getContext());
        }
        loading = true;
        // A -1 filter means "not selected" and is sent as 0.
        levelIndex = levelIndex == -1 ? 0 : levelIndex;
        optionId = optionId == -1 ? 0 : optionId;
        api.fetch(new UserCommentListRequest(page, pageSize, customerId, levelIndex, optionId), new APICallback() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                commentLine.setVisibility(View.VISIBLE);
                // Cleared before the error check, so a failed request does not block the next
                // scroll-triggered load.
                loading = false;
                // On an error status the list and flags keep their previous contents; only the
                // dialog is closed.
                if (response.isStatusError()) {
                    DialogHelper.dismissProgressDialog();
                    return;
                }
                UserCommentListResponse userResponse = (UserCommentListResponse) response;
                if (page == 0) {
                    // Cleared here, not when the request starts, so the old list stays visible
                    // until new data arrives.
                    comments.clear();
                }
                if (needGeneral) {
                    showGeneralScore(userResponse.getGeneral());
                    initGeneralRadio(userResponse.getGeneral());
                }
                ArrayList<UserCommentDetailEntity> comments1 = userResponse.getComments();
                if (comments1 != null && comments1.size() > 0) {
                    comments.addAll(comments1);
                } else if (page > 0) {
                    noMore = true;
                    adapter.setFooterViewEnabled(false);
                } else if (page == 0) {
                    commentLine.setVisibility(View.GONE);
                }

                adapter.updateData(comments);

                if (needOptions) {
                    initFlowRadioGroup(userResponse.getOptions());
                }

                DialogHelper.dismissProgressDialog();
            }
        });
    }

    /**
     * Adds the four level buttons (all, good, medium, bad) as the first four children of
     * optionGroup; initFlowRadioGroup keeps those four indexes when it rebuilds the chips. The
     * minimum width splits the screen width minus 200 px into four: on a 1080 px screen each
     * button gets at least 220 px.
     */
    public void initGeneralRadio(UserCommentGeneralEntity general) {
        int minWidth = (DisplayUtil.getScreenWidth() - 200) / 4;
        for (int i = 0; i < 4; i++) {
            RadioButton radioButton = (RadioButton) (View.inflate(this, R.layout.comment_radio_layout, null));
            RadioGroup.MarginLayoutParams params = new RadioGroup.MarginLayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.px_20);
            // With no comments at all the buttons show bare labels, have no click handler and none
            // is checked.
            if (general.total_count == 0) {//无评价时不可点击
                radioButton.setClickable(false);
                if (i == 0) {
                    radioButton.setText(getResources().getString(R.string.all_comment));
                } else if (i == 1) {
                    radioButton.setText(getResources().getString(R.string.good_comment));
                } else if (i == 2) {
                    radioButton.setText(getResources().getString(R.string.medium_comment));
                } else if (i == 3) {
                    radioButton.setText(getResources().getString(R.string.bad_comment));
                }
            } else {
                if (i == 0) {
                    setRadioText(radioButton, getResources().getString(R.string.all_comment), String.valueOf(general.total_count));
                } else if (i == 1) {
                    setRadioText(radioButton, getResources().getString(R.string.good_comment), String.valueOf(general.good_count));
                } else if (i == 2) {
                    setRadioText(radioButton, getResources().getString(R.string.medium_comment), String.valueOf(general.medium_count));
                } else if (i == 3) {
                    setRadioText(radioButton, getResources().getString(R.string.bad_comment), String.valueOf(general.bad_count));
                }
                // Copies the loop index into a final local so each listener keeps its own level.
                final int level = i;
                radioButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        page = 0;
                        optionId = -1;
                        needOptions = true;//点击总评,则需要option
                        // Reloads only on a change of level; levelIndex starts at 0, so tapping
                        // "all" first does not reload. The click is tracked either way.
                        if (levelIndex != level) {
                            levelIndex = level;
                            // Passes option 0 so the level filter is applied without an option
                            // filter.
                            loadComments(page, pageSize, customerId, levelIndex, 0);
                        }
                        switch (level) {
                            case 0: {
                                StatServiceUtil.trackEvent("user_received_comment_page", "click", "all_comment", null, null);
                            }
                            break;
                            case 1: {
                                StatServiceUtil.trackEvent("user_received_comment_page", "click", "good_comment", null, null);
                            }
                            break;
                            case 2: {
                                StatServiceUtil.trackEvent("user_received_comment_page", "click", "medium_comment", null, null);
                            }
                            break;
                            case 3: {
                                StatServiceUtil.trackEvent("user_received_comment_page", "click", "bad_comment", null, null);
                            }
                            break;
                        }
                    }
                });
            }
            radioButton.setLayoutParams(params);
            radioButton.setMinWidth(minWidth);
            radioButton.setPadding(0, getResources().getDimensionPixelSize(R.dimen.px_12), 0, getResources().getDimensionPixelSize(R.dimen.px_12));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.px_28));
            radioButton.setGravity(Gravity.CENTER);
            optionGroup.addView(radioButton);
        }
        if (general.total_count != 0) {
            ((RadioButton) optionGroup.getChildAt(0)).setChecked(true);
        }
        needGeneral = false;//总评只初始化一次
    }

    /**
     * Removes every child after index 3, keeping the four level buttons, then appends one chip per
     * option. Highlighted options (is_highlight not 0) use a separate layout; each chip shows its
     * name and count.
     */
    public void initFlowRadioGroup(ArrayList<UserCommentOptionEntity> options) {
        if (optionGroup.getChildCount() > 4) {
            for (int i = optionGroup.getChildCount() - 1; i > 3; i--)
                optionGroup.removeViewAt(i);
        }
        for (final UserCommentOptionEntity option : options) {
            RadioButton radioButton = null;
            if (option.is_highlight == 0) {
                radioButton = (RadioButton) (View.inflate(this, R.layout.comment_radio_layout, null));
            } else {
                radioButton = (RadioButton) (View.inflate(this, R.layout.comment_radio_bad_layout, null));
            }
            RadioGroup.MarginLayoutParams params = new RadioGroup.MarginLayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.px_20);
            radioButton.setLayoutParams(params);
            setRadioText(radioButton, option.option_name, String.valueOf(option.count));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.px_28));
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setPadding(getResources().getDimensionPixelSize(R.dimen.px_18), getResources().getDimensionPixelSize(R.dimen.px_12), getResources().getDimensionPixelSize(R.dimen.px_18), getResources().getDimensionPixelSize(R.dimen.px_12));
            optionGroup.addView(radioButton);

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page = 0;
                    levelIndex = -1;
                    // The option chips stay as they are, since they are what the user picked from.
                    needOptions = false;//点击option,不需要重新设置option选项
                    // Reloads only when a different option is chosen; the level filter is sent as
                    // 0 (all).
                    if (optionId != option.option_id) {
                        optionId = option.option_id;
                        loadComments(page, pageSize, customerId, 0, optionId);
                    }
                    StatServiceUtil.trackEvent("user_received_comment_page", "click_option", option.option_name, null, null);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests with the current page and filter fields; -1 filters are sent as 0 by loadComments.
     */
    protected void makeData() {
        loadComments(page, pageSize, customerId, levelIndex, optionId);
    }

    /**
     * 显示综合评分
     */
    private void showGeneralScore(UserCommentGeneralEntity general) {
        // A score string of exactly "0" hides the score text.
        if (general.show_score5.equals("0")) {
            scoreText.setVisibility(View.GONE);
        } else {
            scoreText.setVisibility(View.VISIBLE);
            scoreText.setText(general.show_score5);
        }
        // Star counts 0 to 5 pick a matching drawable; any other value leaves the current
        // background as it is.
        switch (general.show_star5) {
            case 0: {
                starImage.setBackgroundResource(R.drawable.user_comment_level0);
            }
            break;
            case 1: {
                starImage.setBackgroundResource(R.drawable.user_comment_level1);
            }
            break;
            case 2: {
                starImage.setBackgroundResource(R.drawable.user_comment_level2);
            }
            break;
            case 3: {
                starImage.setBackgroundResource(R.drawable.user_comment_level3);
            }
            break;
            case 4: {
                starImage.setBackgroundResource(R.drawable.user_comment_level4);
            }
            break;
            case 5: {
                starImage.setBackgroundResource(R.drawable.user_comment_level5);
            }
            break;
        }
    }

    /**
     * Produces "label (n)" and shrinks the count part with a smaller absolute size. For text
     * "Good" and number "12" the string is "Good (12)", and the span covers indexes 4 to 9, the "
     * (12)".
     */
    private void setRadioText(RadioButton radioButton, String text, String number) {
        String totalStr = text + " (" + number + ")";
        SpannableString spannableString = new SpannableString(totalStr);
        spannableString.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.px_24)), text.length(), totalStr.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        radioButton.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onBackPressed(View view) {
        super.onBackPressed(view);
        // The back click is tracked after the superclass has handled it.
        StatServiceUtil.trackEvent("user_received_comment_page", "back_click", "back", null, null);
    }

    /**
     * The customer id goes into the intent as a string; initViews parses it back into a long.
     */
    public static Intent getIntent2Me(String customerId) {
        Intent intent = createIntent(UserReceivedCommentListActivity.class);
        intent.putExtra("customer_id", customerId);
        return intent;
    }
}
