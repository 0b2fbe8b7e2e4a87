package unnamed;

import com.lantevex.favtube.youtube.models.ChannelModel;
import com.lantevex.favtube.youtube.models.VideoModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class YouTubeApiTest extends AppTest {

    /**
     * Waits for the stream's one value, delivered on the main thread.
     */
    private static <T> T await(rx.Observable<T> stream) throws Exception {
        List<T> values = new ArrayList<>();
        stream.subscribe(values::add);
        waitUntil(() -> !values.isEmpty());
        return values.get(0);
    }

    @Test
    public void channelPagerReturnsAQuerysChannelsPageByPage() throws Exception {
        ChannelPager pager = new ChannelPager();
        List<ChannelModel> first = await(pager.loadChannels("music", RuntimeEnvironment.getApplication()));
        assertEquals(20, first.size());
        assertEquals(24, pager.getTotalResults());
        assertEquals("Daily Music Box", first.get(0).getName());
        assertEquals("Fresh music every single day", first.get(0).getDescription());

        List<ChannelModel> second = await(pager.loadChannels("music", RuntimeEnvironment.getApplication()));
        assertEquals(4, second.size());
        assertEquals("UCcook01", second.get(3).getID());
    }

    @Test
    public void newsCheckerCountsOnlyVideosNewerThanTheLastViewedDate() {
        ChannelModel rock = new ChannelModel("thumb", "UCmusic03", "UUmusic03", "Rock Corner", "",
                TimeConverter.parseDate("2026-01-01T00:00:00"));
        assertEquals(1, (int) new ChannelNewsChecker().countNewVideos(rock).toBlocking().single());
        rock.setLastViewedPublished(TimeConverter.parseDate("2026-11-16T07:22:13"));
        assertEquals(0, (int) new ChannelNewsChecker().countNewVideos(rock).toBlocking().single());
        rock.setLastViewedPublished(TimeConverter.parseDate("2020-01-01T00:00:00"));
        assertEquals(2, (int) new ChannelNewsChecker().countNewVideos(rock).toBlocking().single());
    }

    @Test
    public void videoPagerTurnsPlaylistPagesIntoVideos() throws Exception {
        VideoPager pager = new VideoPager();
        assertTrue(pager.hasMore());
        List<VideoModel> first = await(pager.loadPage("UUmusic01", TimeConverter.parseDate("2026-03-11T10:34:00")));
        assertEquals(20, first.size());
        VideoModel newest = first.get(0);
        assertEquals("Daily Track 25", newest.getTitle());
        assertEquals("PT1M6S", newest.getDuration());
        assertEquals(19007, newest.getViews());
        assertEquals(380, newest.getLikes());
        assertEquals(21, newest.getDislikes());
        assertEquals("vid016", newest.getID());
        assertTrue(newest.isNew() && first.get(1).isNew());
        assertFalse(first.get(2).isNew());
        assertTrue(pager.hasMore());

        List<VideoModel> last = await(pager.loadPage("UUmusic01", TimeConverter.parseDate("2026-03-11T10:34:00")));
        assertEquals(5, last.size());
        assertEquals("Daily Track 1", last.get(4).getTitle());
        assertFalse(pager.hasMore());
    }

    @Test
    public void anAnswerOtherThanOkIsAnError() {
        try {
            YouTubeService.getInstance().getPlaylistPage("UUmusic01", "no such page").toBlocking().single();
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("HTTP 400"));
        }
    }
}
