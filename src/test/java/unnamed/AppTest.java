/*
 * Base class for Robolectric tests of the app: once per test class it starts a local
 * YouTubeApiServer and points YouTubeService's base URL at it, and after every test it closes the
 * shared DataStore. The static helpers act on the UI as a user would: seeding channels, pumping
 * the main looper until asynchronous loads finish, reading the visible text of rows, swiping list
 * rows to reach their menu, and typing into or pressing buttons of the latest dialog. Subclasses
 * build an activity, act through these helpers, then wait or idle before asserting.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lantevex.favtube.youtube.models.ChannelModel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import youtubeapi.YouTubeApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the YouTube Data API stand-in, with helpers that act as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static YouTubeApiServer server;

    @BeforeClass
    public static void startApi() throws Exception {
        // The base URL is read back from the started server below rather than built from the port
        // argument.
        server = YouTubeApiServer.start(0, "stubs/youtube-api/youtube-data.tsv");
        // YouTubeService reads this property on every request, so setting it here sends all API
        // calls made by the app under test to the local server.
        System.setProperty("youtube.api.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopApi() {
        server.stop();
    }

    @After
    public void closeStore() {
        // JUnit runs this after every test, failed ones included, so no test leaves the store open
        // for the next.
        store().close();
    }

    static DataStore store() {
        return DataStore.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Drops the store's instance, as a restart of the app does.
     */
    static void restartStore() {
        store().close();
        // The static field named instance is cleared by reflection, so the next store() call
        // cannot hand back the dropped object and must work from what was persisted.
        ReflectionHelpers.setStaticField(DataStore.class, "instance", null);
    }

    /**
     * Stores a channel of the stand-in's data in the category, last viewed at the given date.
     */
    static ChannelModel storeChannel(String category, String id, String name, String playlistId, String lastViewed) {
        ChannelModel channel = new ChannelModel("thumb", id, playlistId, name, "about " + name, null);
        // The category is found by name through its index, so it must already exist; the date is
        // set after adding because adding a channel records its own viewed time.
        store().addChannel(channel, store().getCategoryIndex(category));
        store().setLastWatchedDate(id, lastViewed);
        return channel;
    }

    /**
     * Runs the main looper until the condition holds; work on background threads is waited for.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times with 20 ms sleeps, so background work gets about ten seconds, 500
        // × 20 ms, before the final check.
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // Checks once more after the last sleep, so a condition that turned true during it still
        // passes; otherwise the test fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The visible texts of a view, joined with " | ".
     */
    static String texts(View view) {
        // Views that are not visible contribute nothing, so hidden labels never show up in row
        // strings.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // Empty child texts are skipped so separators never double: a row holding a title, a gone
        // subtitle and a count "2" yields "title | 2".
        ArrayList<String> parts = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String part = texts(((ViewGroup) view).getChildAt(i));
                if (!part.isEmpty()) {
                    parts.add(part);
                }
            }
        }
        return String.join(" | ", parts);
    }

    static String row(ListView list, int position) {
        // Asks the adapter for a fresh view instead of reading an on-screen child, so rows
        // scrolled out of view can be read too.
        return texts(list.getAdapter().getView(position, null, list));
    }

    /**
     * Swipes the row to the left and taps the menu item at index.
     */
    static void swipeAndTap(ListView list, int position, int index) {
        idle();
        // Turns the adapter position into a child index, since getChildAt counts only the rows
        // currently shown.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // Starts three quarters across the row at mid-height; moves of 50, 100 and 150 pixels to
        // the left follow, and the up event lands 200 pixels left of the start.
        float x = row.getLeft() + row.getWidth() * 3 / 4f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 3; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x - 50 * step, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, x - 200, y, 0));
        ArrayList<View> items = new ArrayList<>();
        // Menu buttons are found by the content description "swipe_menu_item_" plus the index;
        // get(0) throws if the swipe did not open the menu.
        list.findViewsWithText(items, "swipe_menu_item_" + index, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        items.get(0).performClick();
        // Advances the looper clock by 400 ms so that work posted with a delay after the tap has
        // run before the caller asserts.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    }

    static MaterialDialog dialog() {
        idle();
        // Returns whichever dialog was shown last, so the step before must have opened the dialog
        // the caller means.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Types into the latest input dialog; tells whether its OK button is enabled then.
     */
    static boolean type(String text) {
        MaterialDialog dialog = dialog();
        dialog.getInputEditText().setText(text);
        // The enabled state is read straight after setText, so it reflects how the dialog judged
        // the typed text.
        return dialog.getActionButton(DialogAction.POSITIVE).isEnabled();
    }

    static void press(DialogAction action) {
        dialog().getActionButton(action).performClick();
        // Idles after the click so work posted by the button has run before the next step.
        idle();
    }
}
