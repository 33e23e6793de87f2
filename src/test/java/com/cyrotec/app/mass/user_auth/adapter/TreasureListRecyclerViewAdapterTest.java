/*
 * Tests how the treasure list adapter orders its rows and binds a treasure. Extra views come first
 * with view type -3, then data rows of type 0, then a footer of type -2 that setShowFooter turns
 * off. A header of type -1 counts only while the data is empty. JUnit creates a new instance for
 * each test method, so each test gets a fresh adapter on a two-column staggered grid. Bound rows
 * are checked for picture ratio, tags, the buyout mark and the check time.
 */
package com.cyrotec.app.mass.user_auth.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.plugin.common.entity.TreasureListEntity;
import com.cyrotec.app.plugin.common.entity.TreasureTagItemEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TreasureListRecyclerViewAdapterTest extends PluginTest {
    private final TreasureListRecyclerViewAdapter adapter = new TreasureListRecyclerViewAdapter(RuntimeEnvironment.getApplication(),
            new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

    @Test
    public void extraRowsComeFirstTheFooterLastAndTheHeaderOnlyWithoutData() {
        adapter.setHeaderView(new View(RuntimeEnvironment.getApplication()));
        adapter.setData(new ArrayList<>());
        // Empty data with a header gives one row, the header.
        assertEquals(1, adapter.getItemCount());
        assertEquals(-1, adapter.getItemViewType(0));

        adapter.setData(Arrays.asList(new TreasureListEntity(), new TreasureListEntity()));
        adapter.addExtraView(new View(RuntimeEnvironment.getApplication()));
        // One extra view, two entities and the footer make 4; the header no longer counts.
        assertEquals(4, adapter.getItemCount());
        assertEquals(-3, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(2));
        assertEquals(-2, adapter.getItemViewType(3));
        adapter.setShowFooter(false);
        // Without the footer the count drops to 3.
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void showingTheFooterWithoutDataReportsNoNewRow() {
        int[] inserted = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] += count;
            }
        });
        // Toggling the footer on an empty list must not report an insert, since no footer row
        // appears when there is no data.
        adapter.setShowFooter(false);
        adapter.setShowFooter(true);
        assertEquals(0, adapter.getItemCount());
        assertEquals(0, inserted[0]);
    }

    @Test
    public void aRowKeepsThePicturesRatioTagsItAndShowsTheCheckTimeWhenReviewing() {
        TreasureListEntity entity = new TreasureListEntity();
        entity.width = 800;
        entity.height = 600;
        entity.check_time = 3;
        entity.is_buyout = 1;
        TreasureTagItemEntity tag = new TreasureTagItemEntity();
        tag.tag = "山货";
        entity.tag_list = List.of(tag);
        entity.video = List.of(new VideoPicUploadEntity());
        adapter.setData(new ArrayList<>(List.of(entity)));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);

        View row = holder.itemView;
        FrameLayout.LayoutParams image = (FrameLayout.LayoutParams) row.findViewById(R.id.iv_treasure).getLayoutParams();
        // Height keeps the 600/800 ratio of the width, so a width of 400 gives a height of 300.
        assertEquals(image.width * 600 / 800, image.height);
        // Each tag is shown with a leading #.
        assertEquals("#山货", ((TextView) ((LinearLayout) row.findViewById(R.id.ll_treasure_tags)).getChildAt(0)).getText().toString());
        // is_buyout 1 shows the buyout mark.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_bug_all).getVisibility());
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_check_time)).getText().toString());

        // Once the adapter is disabled, a rebind hides the check time.
        adapter.setEnabled(false);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, row.findViewById(R.id.tv_check_time).getVisibility());
    }

    @Test
    public void aReusedRowShowsTheNewTagsAndNoCheckTimeOfTheRowBefore() {
        TreasureListEntity tagged = new TreasureListEntity();
        TreasureTagItemEntity tag = new TreasureTagItemEntity();
        tag.tag = "山货";
        tagged.tag_list = List.of(tag);
        tagged.video = List.of(new VideoPicUploadEntity());
        // A blank, a tagged and a blank entity are bound in turn to one holder, as happens to a
        // recycled row.
        adapter.setData(new ArrayList<>(List.of(new TreasureListEntity(), tagged, new TreasureListEntity())));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // The tagged entity, which has a video, shows its tags and the check time.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.ll_treasure_tags).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_check_time).getVisibility());
        adapter.onBindViewHolder(holder, 2);
        // The next blank entity must not keep the check time shown by the row before it.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_check_time).getVisibility());
    }
}
