/*
 * Drives the category list screen through Robolectric: launching it, adding categories through the
 * toolbar menu and the input dialog, renaming and deleting from the swipe menu, toggling a row's
 * notification switch, opening a category's channel list, and refreshing the new-video counts.
 * Each test calls launch, which must run before any helper that reads the list or the activity
 * field. Results are checked both on screen, through row texts, and in the DataStore, so a change
 * to the adapter layout or to the store's ordering shows up here.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.lantevex.favtube.admob.R;
import com.lantevex.favtube.ui.activities.CategoryListActivity;
import com.lantevex.favtube.ui.activities.ChannelListActivity;
import com.lantevex.favtube.youtube.models.CategoryModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoryListTest extends AppTest {

    private CategoryListActivity activity;

    private ListView launch() {
        activity = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
        idle();
        return (ListView) activity.findViewById(android.R.id.list);
    }

    /**
     * The assertion makes sure the name was accepted before OK is pressed, so a rejected name
     * fails here rather than in a later check.
     */
    private void addCategory(String name) {
        shadowOf(activity).clickMenuItem(R.id.action_add);
        assertTrue(type(name));
        press(DialogAction.POSITIVE);
    }

    @Test
    public void addsCategoriesAndListsThemByName() {
        ListView list = launch();
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
        assertEquals(activity.getString(R.string.empty_category_list), texts(list.getEmptyView()));

        addCategory("News");
        addCategory("Music");

        // Rows come out sorted by name, not by insertion: News was added first, yet Music is row
        // 0, and the store's name list has the same order.
        assertEquals(2, list.getCount());
        assertEquals("Music", row(list, 0));
        assertEquals("News", row(list, 1));
        assertEquals(Arrays.asList("Music", "News"), Arrays.asList(store().getCategoryNames()));
    }

    @Test
    public void refusesEmptyAndDuplicateNames() {
        launch();
        addCategory("Music");
        shadowOf(activity).clickMenuItem(R.id.action_add);

        // An empty name disables OK without any message, while a duplicate disables it and shows
        // the wrong-category message; the same dialog stays open through all three checks.
        assertFalse(type(""));
        assertEquals("", dialog().getContentView().getText().toString());
        assertFalse(type("Music"));
        assertEquals(activity.getString(R.string.message_wrong_category), dialog().getContentView().getText().toString());
        assertTrue(type("Jazz"));
    }

    @Test
    public void renamesAndDeletesFromTheSwipeMenu() {
        ListView list = launch();
        addCategory("Music");
        addCategory("News");

        // Index 0 of the swipe menu opens the rename dialog, prefilled with the row's current
        // name.
        swipeAndTap(list, 1, 0);
        assertEquals("News", dialog().getInputEditText().getText().toString());
        // Keeping its own name is accepted but taking another category's name is not, so the
        // rename check leaves out the category being renamed.
        assertTrue(type("News"));
        assertFalse(type("Music"));
        assertTrue(type("World"));
        press(DialogAction.POSITIVE);
        assertEquals(Arrays.asList("Music", "World"), Arrays.asList(store().getCategoryNames()));
        assertEquals("World", row(list, 1));

        // Index 1 of the swipe menu deletes Music, now row 0, with no further dialog step before
        // the store and list are checked.
        swipeAndTap(list, 0, 1);
        assertEquals(Arrays.asList("World"), Arrays.asList(store().getCategoryNames()));
        assertEquals("World", row(list, 0));
    }

    @Test
    public void keepsTheNotificationFlagOfATouchedSwitch() {
        ListView list = launch();
        addCategory("Music");
        idle();
        SwitchCompat notify = (SwitchCompat) list.getChildAt(0).findViewById(R.id.category_swicher);
        // A down and an up at the same point, 10 ms apart, are dispatched as a tap, so the
        // switch's own touch handling sets the flag.
        notify.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        notify.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();

        assertTrue(notify.isChecked());
        // After the restart the flag is read both by name and through the category list, so both
        // lookups must see the persisted value.
        restartStore();
        assertTrue(store().getCategory("Music").isNotification());
        assertTrue(store().getCategoryList().get(0).isNotification());
    }

    @Test
    public void opensTheChannelListOfATappedCategory() {
        ListView list = launch();
        addCategory("Music");
        // Music is the only row, so the started intent must carry Music in its category extra.
        list.performItemClick(list.getChildAt(0), 0, 0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Music", started.getStringExtra("category"));
    }

    @Test
    public void countsNewVideosAndRecountsOnPullToRefresh() throws Exception {
        store().addCategory("Music");
        storeChannel("Music", "UCmusic03", "Rock Corner", "UUmusic03", "2026-01-01T00:00:00");
        ListView list = launch();
        // A category row shows its name, its channel names and the total new-video count; the
        // count arrives after background requests, hence the wait.
        waitUntil(() -> row(list, 0).equals("Music | Rock Corner | 1"));

        // Moving the channel's last-viewed date earlier makes one more of the server's videos
        // count as new, so the recount must show 2.
        store().setLastWatchedDate("UCmusic03", "2025-01-01T00:00:00");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.findViewById(R.id.category_swipeetorefresh_layout);
        // The listener is taken from the layout's private field mListener and called directly
        // instead of performing a pull gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // The spinner must show at once, before the recount finishes.
        assertTrue(refresh.isRefreshing());
        waitUntil(() -> row(list, 0).equals("Music | Rock Corner | 2"));
    }

    @Test
    public void showsCountsAbove99AsMore99() {
        launch();
        // The adapter is built apart from the screen; launch still runs first so the activity can
        // serve as the ListView's context.
        CategoryAdapter adapter = new CategoryAdapter();
        CategoryModel category = new CategoryModel("Music");
        category.setNewsCount(150);
        adapter.setCategories(Arrays.asList(category, new CategoryModel("News")));
        ListView list = new ListView(activity);

        // A count of 150 shows as "99+", and a category with no count set shows only its name,
        // since its count view adds no text.
        assertEquals("Music | 99+", texts(adapter.getView(0, null, list)));
        assertEquals("News", texts(adapter.getView(1, null, list)));
    }
}
