/*
 * Checks the DataStore with no screen involved: persistence across a simulated restart, the viewed
 * time recorded when a channel is added, category-name validation for adding and renaming, and
 * channel order through removals, moves and category deletion. Tests build channels with found and
 * read a category's channel order through ids.
 */
package unnamed;

import com.lantevex.favtube.youtube.models.CategoryModel;
import com.lantevex.favtube.youtube.models.ChannelModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class DataStoreTest extends AppTest {

    private static List<String> ids(String category) {
        List<String> ids = new ArrayList<>();
        for (ChannelModel channel : store().getCategory(category).getChannels()) {
            ids.add(channel.getID());
        }
        return ids;
    }

    /**
     * The four-argument constructor leaves the playlist id unset; tests set one themselves where
     * they need it.
     */
    private static ChannelModel found(String id) {
        return new ChannelModel(id, "name " + id, "description", "thumb");
    }

    @Test
    public void keepsWhatIsWrittenAcrossARestart() {
        store().addCategory("News");
        store().addCategory("Music");
        store().addCategory("Jazz");
        ChannelModel channel = found("UCmusic01");
        store().addChannel(channel, store().getCategoryIndex("Music"));
        // The playlist id is set after the channel was added and then saved, and the restart below
        // checks that the saved value comes back.
        channel.setPlaylistID("UUmusic01");
        store().saveChannel(channel, 0);
        store().setNotification("Music", true);
        store().renameCategory("News", "World");
        store().setLastWatchedDate("UCmusic01", "2026-02-03T04:05:06");

        // Every check below reads through a new store object, so only persisted state can satisfy
        // them.
        restartStore();
        // Names come back sorted, so World, the renamed News, now follows Music; index 1 of the
        // category list is therefore Music.
        assertEquals(Arrays.asList("Jazz", "Music", "World"), Arrays.asList(store().getCategoryNames()));
        CategoryModel music = store().getCategoryList().get(1);
        assertTrue(music.isNotification());
        assertFalse(store().getCategory("World").isNotification());
        ChannelModel stored = store().getChannel("UCmusic01");
        assertEquals("name UCmusic01", stored.getName());
        assertEquals("UUmusic01", stored.getPlaylistID());
        assertEquals("Music", stored.getCategory().getName());
        // A reloaded channel points back to the very category object that holds it, not to a copy.
        assertSame(music, music.getChannels().get(0).getCategory());
        // findChannel matches a new object by channel id, returning the stored channel with its
        // category, or null for an unknown id.
        assertEquals("Music", store().findChannel(found("UCmusic01")).getCategory().getName());
        assertNull(store().findChannel(found("UCmusic02")));
        assertEquals("2026-02-03T04:05:06", store().getLastWatchedDate("UCmusic01"));
    }

    @Test
    public void aChannelIsViewedUpToTheMomentItIsAdded() {
        store().addCategory("Music");
        // The stored date has whole seconds only, so the lower bound allows one second of slack.
        long before = System.currentTimeMillis() - 1000;
        store().addChannel(found("UCmusic01"), 0);
        long viewed = TimeConverter.parseDate(store().getLastWatchedDate("UCmusic01")).getTime();
        assertTrue(viewed >= before && viewed <= System.currentTimeMillis());
    }

    @Test
    public void judgesNewNamesAndRenamesAgainstTheOtherCategories() {
        store().addCategory("Music");
        store().addCategory("News");
        assertFalse(store().checkCategoryName(""));
        assertFalse(store().checkCategoryName("Music"));
        assertTrue(store().checkCategoryName("Jazz"));
        // Index 0 is Music: renaming it to its own name passes, to News, held by index 1, fails,
        // and index 1 may take any name no other category holds.
        assertTrue(store().checkCategoryRename("Music", 0));
        assertFalse(store().checkCategoryRename("News", 0));
        assertFalse(store().checkCategoryRename("", 0));
        assertTrue(store().checkCategoryRename("Pop", 1));
    }

    @Test
    public void keepsChannelPlacesThroughMovesAndRemovals() {
        store().addCategory("Music");
        store().addCategory("News");
        // A, B and C go into Music, index 0, in turn; after removing B and adding D the order is
        // A, C, D, so new channels are appended.
        for (String id : Arrays.asList("A", "B", "C")) {
            store().addChannel(found(id), 0);
        }
        store().removeChannel(store().getChannel("B"));
        store().addChannel(found("D"), 0);
        assertEquals(Arrays.asList("A", "C", "D"), ids("Music"));

        // moveChannel takes a category index: A moves to News, and C, moved within Music, goes to
        // the end, turning C, D into D, C.
        store().moveChannel(store().getChannel("A"), 1);
        store().moveChannel(store().getChannel("C"), 0);
        assertEquals(Arrays.asList("D", "C"), ids("Music"));
        assertEquals(Arrays.asList("A"), ids("News"));

        // Removing a category deletes its channels from the store as well and leaves the other
        // categories untouched.
        store().removeCategory("Music");
        assertNull(store().getChannel("D"));
        assertEquals(Arrays.asList("A"), ids("News"));
    }
}
