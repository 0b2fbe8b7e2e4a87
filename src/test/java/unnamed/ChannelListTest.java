/*
 * Tests the channel list screen opened for the Music category with two stored channels whose
 * last-viewed dates differ. storeMusic seeds the Music and Rock categories, stores the channels,
 * starts the activity with the category extra and waits until both rows show their new-video
 * counts, so every test begins from a loaded list. The tests move a channel to an existing or a
 * new category, delete one, and open a channel's videos, then feed the watched date back through
 * the activity result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.lantevex.favtube.ui.activities.ChannelListActivity;
import com.lantevex.favtube.ui.activities.VideoListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChannelListTest extends AppTest {

    private ActivityController<ChannelListActivity> controller;
    private ListView list;

    @Before
    public void storeMusic() throws Exception {
        store().addCategory("Music");
        store().addCategory("Rock");
        storeChannel("Music", "UCmusic03", "Rock Corner", "UUmusic03", "2026-01-01T00:00:00");
        // Stored without a playlist id; the first test expects the screen to fill in UUmusic02
        // while loading.
        storeChannel("Music", "UCmusic02", "Jazz Music Hub", null, "2025-01-01T00:00:00");
        controller = Robolectric.buildActivity(ChannelListActivity.class,
                new Intent().putExtra("category", "Music")).setup();
        idle();
        list = (ListView) controller.get().findViewById(android.R.id.list);
        // A loaded row ends with its count and "new" on a second line, which tells it apart from a
        // row still waiting for its count.
        waitUntil(() -> row(list, 0).endsWith("| 1\nnew") && row(list, 1).endsWith("| 2\nnew"));
    }

    @Test
    public void listsTheChannelsWithTheirNewsCounts() {
        assertEquals("Music", controller.get().getTitle().toString());
        assertEquals("Rock Corner | about Rock Corner | 1\nnew", row(list, 0));
        assertEquals("Jazz Music Hub | about Jazz Music Hub | 2\nnew", row(list, 1));
        assertEquals("UUmusic02", store().getChannel("UCmusic02").getPlaylistID());
    }

    @Test
    public void movesAChannelToAnotherOrANewCategory() throws Exception {
        swipeAndTap(list, 0, 0);
        // The move dialog preselects the channel's current category; choices are sorted by name,
        // so Music is index 0 and Rock index 1.
        assertEquals(0, dialog().getSelectedIndex());
        ListView choices = dialog().getListView();
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        press(DialogAction.POSITIVE);
        // The store shows the move at once, but the list drops the row only after an asynchronous
        // reload, hence the wait.
        assertEquals("UCmusic03", store().getCategory("Rock").getChannels().get(0).getID());
        waitUntil(() -> list.getCount() == 1 && row(list, 0).startsWith("Jazz Music Hub"));

        swipeAndTap(list, 0, 0);
        // The neutral button opens the new-category input; after OK the channel goes straight into
        // Blues, which sorts first by name.
        press(DialogAction.NEUTRAL);
        assertTrue(type("Blues"));
        press(DialogAction.POSITIVE);
        assertEquals(Arrays.asList("Blues", "Music", "Rock"), Arrays.asList(store().getCategoryNames()));
        assertEquals("UCmusic02", store().getCategory("Blues").getChannels().get(0).getID());
        // Music is left with no channels and the screen with no rows.
        assertEquals(0, store().getCategory("Music").getChannels().size());
        assertEquals(0, list.getCount());
    }

    @Test
    public void deletesAChannel() throws Exception {
        // Index 1 of the swipe menu deletes without another dialog; the store shows it at once
        // while the list catches up asynchronously.
        swipeAndTap(list, 0, 1);
        assertEquals(1, store().getCategory("Music").getChannels().size());
        assertEquals("UCmusic02", store().getCategory("Music").getChannels().get(0).getID());
        waitUntil(() -> list.getCount() == 1 && row(list, 0).startsWith("Jazz Music Hub"));
    }

    @Test
    public void opensTheVideosAndTakesTheWatchedDateBack() throws Exception {
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("UCmusic03", started.getStringExtra("channelID"));

        // The activity is paused and stopped before the result arrives, then restarted and
        // resumed, as when the user returns from the video list.
        controller.pause().stop();
        // The result names the channel and the newest watched date; the channel list must store
        // that date for this channel.
        shadowOf(controller.get()).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra("lastPostedDate", "2026-11-16T07:22:13").putExtra("channelID", "UCmusic03"));
        controller.restart().resume();
        assertEquals("2026-11-16T07:22:13", store().getLastWatchedDate("UCmusic03"));
        // With the later date no video counts as new, so the row shows only name and description.
        waitUntil(() -> row(list, 0).equals("Rock Corner | about Rock Corner"));
    }
}
