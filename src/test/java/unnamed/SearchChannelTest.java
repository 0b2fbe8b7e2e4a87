/*
 * Tests channel search from the category screen's toolbar: expanding the search item and
 * submitting a query swaps in a SearchChannelFragment whose list is filled page by page from the
 * local API server. search creates the activity on first use and keeps the menu and search item in
 * fields, so later calls in the same test reuse the same screen. The tests cover loading a second
 * page, the empty-result text, and adding found channels to an existing or a new category, with
 * the category labels carried over to a fresh search and to the category list after the search
 * closes.
 */
package unnamed;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.lantevex.favtube.admob.R;
import com.lantevex.favtube.ui.activities.CategoryListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchChannelTest extends AppTest {

    private CategoryListActivity activity;
    private Menu menu;
    private MenuItem searchItem;

    private ListView search(String query) throws Exception {
        if (activity == null) {
            activity = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
            idle();
            // The menu is taken from the support toolbar under the appcompat action bar id, where
            // the search item lives.
            menu = ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
            searchItem = menu.findItem(R.id.action_search);
        }
        MenuItemCompat.expandActionView(searchItem);
        ((SearchView) MenuItemCompat.getActionView(searchItem)).setQuery(query, true);
        // Submitting the query replaces the fragment in the main container, which may complete
        // only after posted work runs, so the test waits for it.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_main)
                instanceof SearchChannelFragment);
        return ((SearchChannelFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_main)).getListView();
    }

    @Test
    public void listsMatchingChannelsPageByPage() throws Exception {
        ListView list = search("music");
        // The first page holds 20 rows, the same as YouTubeService.PAGE_SIZE.
        waitUntil(() -> list.getCount() == 20);
        assertEquals("Daily Music Box | Fresh music every single day", row(list, 0));
        // While the search is open, the add-category action is hidden.
        assertFalse(menu.findItem(R.id.action_add).isVisible());

        // Selecting the last row of the first page makes the list load the next page, which brings
        // it to 24 rows.
        list.setSelection(19);
        waitUntil(() -> list.getCount() == 24);
        assertEquals("Kitchen Beats | Cooking with music on", row(list, 23));
    }

    @Test
    public void showsTheEmptyTextWhenNothingMatches() throws Exception {
        ListView list = search("zzzqqq");
        waitUntil(() -> list.getEmptyView() != null && list.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.empty_search_channel_list), texts(list.getEmptyView()));
    }

    @Test
    public void addsFoundChannelsToCategories() throws Exception {
        store().addCategory("Music");
        ListView list = search("music");
        waitUntil(() -> list.getCount() == 20);

        list.getChildAt(0).findViewById(R.id.channel_add).performClick();
        // The category choice dialog opens with OK disabled until a category is picked.
        assertFalse(dialog().getActionButton(DialogAction.POSITIVE).isEnabled());
        ListView choices = dialog().getListView();
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        press(DialogAction.POSITIVE);
        // The row shows the chosen category at once, while the playlist id is filled in by a later
        // request, hence the wait.
        assertEquals("Daily Music Box | Fresh music every single day | Music", row(list, 0));
        waitUntil(() -> "UUmusic01".equals(store().getChannel("UCmusic01").getPlaylistID()));

        list.getChildAt(1).findViewById(R.id.channel_add).performClick();
        // The neutral button opens the new-category input, and after OK the channel is stored in
        // Jazz.
        press(DialogAction.NEUTRAL);
        assertTrue(type("Jazz"));
        press(DialogAction.POSITIVE);
        assertEquals(Arrays.asList("Jazz", "Music"), Arrays.asList(store().getCategoryNames()));
        assertEquals("UCmusic02", store().getCategory("Jazz").getChannels().get(0).getID());
        assertEquals("Jazz Music Hub | The best jazz tunes | Jazz", row(list, 1));

        // A fresh search for jazz must show the same label, so the label comes from the store and
        // not from the earlier result list.
        MenuItemCompat.collapseActionView(searchItem);
        ListView again = search("jazz");
        waitUntil(() -> again.getCount() == 1);
        assertEquals("Jazz Music Hub | The best jazz tunes | Jazz", row(again, 0));

        // Collapsing the search puts CategoryListFragment back in the container.
        MenuItemCompat.collapseActionView(searchItem);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_main)
                instanceof CategoryListFragment);
        ListView categories = (ListView) activity.findViewById(android.R.id.list);
        // Each category row lists its channel names, so Jazz shows Jazz Music Hub and Music shows
        // Daily Music Box.
        waitUntil(() -> row(categories, 0).equals("Jazz | Jazz Music Hub") && row(categories, 1).equals("Music | Daily Music Box"));
    }
}
