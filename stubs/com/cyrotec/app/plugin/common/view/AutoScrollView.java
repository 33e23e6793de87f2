// Stand-in for the loading app's comment ticker: shows its lines (HTML) one under another and asks
// for more lines when it is scrolled to the end, until told there are no more.
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrotec.app.plugin.common.entity.ScrollViewEntity;

import java.util.List;

public class AutoScrollView extends ScrollView {
    private final LinearLayout lines;
    private LoadMore loadMore;
    private boolean hasMore = true;

    public AutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lines = new LinearLayout(context);
        lines.setOrientation(LinearLayout.VERTICAL);
        addView(lines);
    }

    public void setTipList(List<ScrollViewEntity> tips) {
        lines.removeAllViews();
        hasMore = true;
        updateList(tips);
    }

    public void updateList(List<ScrollViewEntity> tips) {
        for (ScrollViewEntity tip : tips) {
            TextView line = new TextView(getContext());
            line.setText(Html.fromHtml(tip.tip));
            line.setTextColor(Color.WHITE);
            lines.addView(line);
        }
    }

    public void setLoadMoreCallback(LoadMore loadMore) {
        this.loadMore = loadMore;
    }

    public void canncelLoadReadMore() {
        hasMore = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (hasMore && loadMore != null && t + getHeight() >= lines.getHeight()) {
            loadMore.LoadMore();
        }
    }

    public interface LoadMore {
        void LoadMore();
    }
}
