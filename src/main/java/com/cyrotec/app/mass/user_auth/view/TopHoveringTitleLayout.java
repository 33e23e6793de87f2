/*
 * A FrameLayout that keeps a copy of one RecyclerView row pinned above the list. onMeasure takes
 * the RecyclerView as the first child, adds a LinearLayout hover container on top of it, and
 * installs a scroll listener and an adapter observer. On each scroll or data change, the code
 * either finds the row tagged TAG_TOP_HOVER_NO_TITLE and shows a fresh copy once it comes within
 * px_96 of the top, or compares the first visible position with titlePosition. showTitleAt builds
 * the copy by calling the adapter's create and bind methods directly, and records titlePosition.
 */
package com.cyrotec.app.mass.user_auth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.util.ReflectUtil;

public class TopHoveringTitleLayout extends FrameLayout {
    public static final String TAG_TOP_HOVER = "top_hover";
    public static final String TAG_TOP_HOVER_NO_TITLE = "top_hover_no_title";
    /**
     * The adapter position of the row last copied into the container. It stays -1 until
     * showTitleAt succeeds, and -1 makes onDataChanged use its delayed lookup.
     */
    int titlePosition = -1;
    RecyclerView recyclerView;
    /**
     * The adapter position of the tagged row when it was last found near the top.
     */
    int hoverPosition;
    ViewGroup hoverContainer;
    private RecyclerView.OnScrollListener hoverScrollListener;
    private RecyclerView.AdapterDataObserver dataObserver;

    public TopHoveringTitleLayout(Context context) {
        super(context);

        init();
    }

    public TopHoveringTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    protected void init() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first child must be a RecyclerView that already has an adapter, because
        // bindScrollListener registers an observer on that adapter; any other first child makes
        // measuring throw.
        if (recyclerView == null) {
            View v = getChildAt(0);
            if (v instanceof RecyclerView) {
                recyclerView = (RecyclerView) v;
            } else {
                throw new IllegalStateException("TopHoveringLayout's child must be RecyclerView");
            }
        }

        if (hoverContainer == null) {
            hoverContainer = new LinearLayout(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            hoverContainer.setLayoutParams(lp);
            // Added after the RecyclerView, the container is drawn above it in the frame.
            addView(hoverContainer);
        }
        // This runs on every measure pass; bindScrollListener returns early once its own listener
        // is installed.
        bindScrollListener(recyclerView);

        // The frame must hold exactly the RecyclerView and the container, so any extra child
        // declared in XML makes this throw outside the layout editor.
        if (getChildCount() != 2 && !isInEditMode()) {
            throw new IllegalStateException("TopHoveringLayout can host max two direct child");
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void bindScrollListener(RecyclerView recyclerView) {
        // Reads RecyclerView's mScrollListener field by reflection, the slot that
        // setOnScrollListener fills, so a listener installed earlier is kept and each callback is
        // forwarded to it.
        RecyclerView.OnScrollListener listener = (RecyclerView.OnScrollListener) ReflectUtil.getFieldValue(recyclerView, "mScrollListener");
        // When the slot already holds this layout's own listener, binding has been done and
        // nothing is registered again.
        if (hoverScrollListener != null && listener == hoverScrollListener) {
            return;
        }
        dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                onDataChanged(recyclerView);
            }
        };
        recyclerView.getAdapter().registerAdapterDataObserver(dataObserver);
        hoverScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (listener != null) {
                    listener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (listener != null) {
                    listener.onScrolled(recyclerView, dx, dy);
                }
                // When the tagged row is laid out, it takes priority, and its top in pixels is
                // compared with px_96.
                View findView = recyclerView.findViewWithTag(TAG_TOP_HOVER_NO_TITLE);

                if (findView != null) {
                    // For a threshold of 96 px, a tagged row whose top is at 80 px is copied and
                    // shown, while one at 120 px hides the container.
                    if (findView.getTop() <= getResources().getDimensionPixelSize(R.dimen.px_96)) {
                        hoverPosition = recyclerView.getChildAdapterPosition(findView);
                        showTitleAt(recyclerView, hoverPosition);
                        hoverContainer.setVisibility(VISIBLE);
                        LogUtil.log("show1");
                    } else {
                        hoverContainer.setVisibility(GONE);
                        LogUtil.log("hide1");
                    }

                } else {
                    // Without the tagged row on screen, the container shows once the first visible
                    // item reaches titlePosition; the cast requires a LinearLayoutManager. While
                    // titlePosition is still -1 every position passes, so the container is shown
                    // with nothing in it.
                    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (position >= titlePosition) {
                        hoverContainer.setVisibility(VISIBLE);
                        LogUtil.log("show2");
                    } else {
                        hoverContainer.setVisibility(GONE);
                        LogUtil.log("hide2");
                    }
                }
            }
        };
        // setOnScrollListener replaces whatever was in the slot, which is why the old listener was
        // captured above and forwarded to.
        recyclerView.setOnScrollListener(hoverScrollListener);
    }

    final void onDataChanged(final RecyclerView recyclerView) {
        if (titlePosition != -1) {
            // Once a title is known, the copy is rebuilt at the same position so it shows the new
            // data.
            showTitleAt(recyclerView, titlePosition);
        } else {
            // The 100 ms delay lets the RecyclerView lay out the changed items before the tagged
            // row is searched for.
            postDelayed(() -> {
                View findView1 = recyclerView.findViewWithTag(TAG_TOP_HOVER_NO_TITLE);

                if (findView1 != null) {
                    if (findView1.getTop() <= getResources().getDimensionPixelSize(R.dimen.px_96)) {
                        hoverPosition = recyclerView.getChildAdapterPosition(findView1);
                        showTitleAt(recyclerView, hoverPosition);
                        hoverContainer.setVisibility(VISIBLE);
                        LogUtil.log("show3");
                    } else {
                        hoverContainer.setVisibility(GONE);
                        LogUtil.log("hide3");
                    }

                } else {
                    int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (position >= titlePosition) {
                        hoverContainer.setVisibility(VISIBLE);
                        LogUtil.log("show4");
                    } else {
                        hoverContainer.setVisibility(GONE);
                        LogUtil.log("hide4");
                    }
                }
            }, 100);
        }
    }

    final void showTitleAt(final RecyclerView recyclerView, final int position) {
        // The copy replaces the one shown before, which each scroll would otherwise stack up.
        hoverContainer.removeAllViews();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Positions past the end, and the no-position (-1) of a child not yet laid out again after
        // a data change, are ignored, and titlePosition stays unchanged.
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        // Creating and binding a holder directly gives a separate copy that takes no part in the
        // RecyclerView's recycling.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(recyclerView, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        // The copied row must contain a view tagged title_bar, which is made visible in the copy;
        // a row without one throws here.
        holder.itemView.findViewWithTag("title_bar").setVisibility(View.VISIBLE);
        hoverContainer.addView(holder.itemView);
        titlePosition = position;
    }

}
