/*
 * Builds a HorizontalImgListAdapter over the two albums parsed from ALBUMS, clicks its second
 * album inside a plain host activity, and starts the viewer with the intent that the click
 * produced. The viewer pages through the entries of all albums in order. The first album's two
 * entries are pages 0 and 1, and the second album's single entry is page 2. The subtitle in the
 * title bar shows the album name with the position inside that album over the album's size.
 */
package com.cyrotec.app.mass.user_auth.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyrotec.app.mass.user_auth.PluginTest;
import com.cyrotec.app.mass.user_auth.R;
import com.cyrotec.app.mass.user_auth.adapter.HorizontalImgListAdapter;
import com.cyrotec.app.mass.user_auth.apiEntity.IntroduceEntity;
import com.cyrotec.app.plugin.common.adapter.CommonFragmentAdapter;
import com.cyrotec.app.util.JsonHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImgAndVideoShowActivityTest extends PluginTest {
    /**
     * Only the second album's entry has a v_url and a desc, which is why its page shows a video
     * view and a caption.
     */
    private static final String ALBUMS = "[{\"album_name\":\"车间\",\"list\":[{\"pre_url\":\"a.jpg\"},{\"pre_url\":\"b.jpg\"}]},"
            + "{\"album_name\":\"仓库\",\"list\":[{\"pre_url\":\"c.jpg\",\"v_url\":\"c.mp4\",\"desc\":\"装车\"}]}]";

    @Test
    public void anAlbumTapShowsItsFirstEntryAndPagingMovesTheAlbumCounter() {
        List<IntroduceEntity.PhotoAlbum> albums = JsonHelper.fromJsonToList(ALBUMS, IntroduceEntity.PhotoAlbum[].class);
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        HorizontalImgListAdapter adapter = new HorizontalImgListAdapter(albums, card);
        adapter.setAlbumMode(true);
        // In album mode, position 1 is the second album. Passing null for convertView and parent
        // makes the adapter build a fresh view.
        adapter.getView(1, null, null).performClick();

        ImgAndVideoShowActivity viewer = Robolectric.buildActivity(ImgAndVideoShowActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = viewer.findViewById(R.id.vp_img_video_page);
        // Page 2 is reached by skipping the first album's two entries and taking index 0 of the
        // second album.
        assertEquals(2, pager.getCurrentItem());
        TextView subTitle = viewer.getTitleBar().getMenuView();
        assertEquals("仓库 1/1", subTitle.getText().toString());
        // The page is taken from the fragment adapter and its view is inspected; the video view is
        // visible because this entry has a v_url.
        View page = ((CommonFragmentAdapter) pager.getAdapter()).getItem(2).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.pvv_video).getVisibility());
        assertEquals("装车", ((TextView) page.findViewById(R.id.tv_desc)).getText().toString());

        // Page 1 is the second entry of the first album, so the subtitle changes to that album's
        // name with "2/2".
        pager.setCurrentItem(1);
        assertEquals("车间 2/2", subTitle.getText().toString());
    }
}
