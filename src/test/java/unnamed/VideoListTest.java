package unnamed;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.lantevex.favtube.admob.R;
import com.lantevex.favtube.ui.activities.VideoListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoListTest extends AppTest {

    private VideoListActivity activity;
    private ListView list;
    private YouTubePlayerSupportFragment player;

    @Before
    public void openDailyMusicBox() throws Exception {
        store().addCategory("Music");
        storeChannel("Music", "UCmusic01", "Daily Music Box", "UUmusic01", "2026-03-01T00:00:00");
        activity = Robolectric.buildActivity(VideoListActivity.class,
                new Intent().putExtra("channelID", "UCmusic01")).setup().get();
        idle();
        list = (ListView) activity.findViewById(android.R.id.list);
        player = (YouTubePlayerSupportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.video_player);
        waitUntil(() -> list.getCount() == 20);
    }

    @Test
    public void showsThePagesOfTheChannelsVideos() throws Exception {
        assertTrue(row(list, 0).matches("Daily Track 25 \\| 1:06 \\| NEW \\| \\d+ \\w+ ago \\| 19007 views \\| 380 \\| 21"));
        assertTrue(row(list, 2).startsWith("Daily Track 23 | 1:02:25 | NEW | "));
        assertTrue(row(list, 3).startsWith("Daily Track 22 | 30:24 | "));
        assertFalse(row(list, 3).contains("NEW"));

        list.setSelection(19);
        waitUntil(() -> list.getCount() == 25);
        assertTrue(row(list, 24).startsWith("Daily Track 1 | 4:05 | "));
    }

    @Test
    public void playsATappedVideoAndStopsItOnASecondTap() {
        list.performItemClick(list.getChildAt(1), 1, 0);
        idle();
        assertEquals("vid005", player.getVideoId());
        assertEquals("Playing vid005", texts(player.getView()));
        assertTrue(((VideoAdapter) list.getAdapter()).getVideo(1).isSelected());

        list.performItemClick(list.getChildAt(1), 1, 0);
        idle();
        assertEquals("No video", texts(player.getView()));
        assertFalse(((VideoAdapter) list.getAdapter()).getVideo(1).isSelected());
    }

    @Test
    public void hidesTheListWhileThePlayerIsFullscreen() {
        View videos = activity.findViewById(R.id.category_swipeetorefresh_layout);
        player.setFullscreen(true);
        assertEquals(View.GONE, videos.getVisibility());
        assertFalse(activity.getSupportActionBar().isShowing());
        player.setFullscreen(false);
        assertEquals(View.VISIBLE, videos.getVisibility());
    }

    @Test
    public void stopsThePullToRefreshSpinner() {
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.findViewById(R.id.category_swipeetorefresh_layout);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        assertTrue(refresh.isRefreshing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void returnsTheNewestPostedDate() {
        activity.finish();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("2026-10-08T09:27:00", result.getStringExtra("lastPostedDate"));
        assertEquals("UCmusic01", result.getStringExtra("channelID"));
    }

    @Test
    public void showsAnEmptyPlaylistAndAPlaylistWithAPrivateVideoWithoutAnError() throws Exception {
        storeChannel("Music", "UCmusic07", "Classical Corner", "UUmusic07", "2026-03-01T00:00:00");
        storeChannel("Music", "UCmusic04", "Piano Music Hub", "UUmusic04", "2026-03-01T00:00:00");
        ListView empty = open("UCmusic07");
        waitUntil(() -> empty.getEmptyView() != null);
        ListView piano = open("UCmusic04");
        waitUntil(() -> piano.getEmptyView() != null);
        assertEquals(1, piano.getCount());
        assertTrue(row(piano, 0).startsWith("Piano Music Hub clip 1 | 5:30 | NEW | "));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static ListView open(String channelId) {
        return (ListView) Robolectric.buildActivity(VideoListActivity.class,
                new Intent().putExtra("channelID", channelId)).setup().get().findViewById(android.R.id.list);
    }
}
