/*
 * Tests the settings screen and the update alarm. The first test opens settings from the category
 * screen's menu, then toggles notifications and changes the check interval, asserting that an
 * alarm exists only while notifications are on, that its interval follows the chosen option, and
 * that the category switches on the other screen are enabled to match. The second test calls
 * AlarmReceiver directly and checks the notification text for categories with notifications on,
 * including a run with no new videos, where nothing may be posted.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.lantevex.favtube.admob.R;
import com.lantevex.favtube.ui.activities.CategoryListActivity;
import com.lantevex.favtube.ui.activities.SettingsActivity;
import com.lantevex.favtube.utils.alarm.AlarmReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    /**
     * Idles before the click so the rows exist, and after it so the preference's reaction has run.
     */
    private static void tap(ListView list, int position) {
        idle();
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    /**
     * Position 1 of the preference list is the interval preference, whose options appear as a
     * dialog list.
     */
    private static void chooseInterval(ListView preferences, int index) {
        tap(preferences, 1);
        tap(dialog().getListView(), index);
    }

    @Test
    public void schedulesTheUpdateAlarmWhileNotificationsAreOn() {
        store().addCategory("Music");
        CategoryListActivity categories = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
        shadowOf(categories).clickMenuItem(R.id.action_settings);
        Intent started = shadowOf(categories).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        ListView preferences = settings.getListView();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));
        ListView categoryList = (ListView) categories.findViewById(android.R.id.list);
        // Picking an interval while notifications are off schedules nothing.
        chooseInterval(preferences, 0);
        assertNull(alarms.getNextScheduledAlarm());

        tap(preferences, 0);
        assertEquals(settings.getString(R.string.setting_notify_enabled), SettingsActivity.getNotifyPreference(settings).getSummary());
        // With the first option, turning notifications on schedules a repeating alarm every 15
        // minutes, 900000 ms.
        assertEquals(15 * 60000L, alarms.getNextScheduledAlarm().getIntervalMs());
        idle();
        // The category screen, still alive behind settings, enables its notification switches once
        // notifications are on.
        assertTrue(categoryList.getChildAt(0).findViewById(R.id.category_swicher).isEnabled());

        chooseInterval(preferences, 1);
        // A new interval replaces the alarm instead of adding one: still a single alarm, now every
        // 60 minutes, 3600000 ms.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(60 * 60000L, alarms.getNextScheduledAlarm().getIntervalMs());

        tap(preferences, 0);
        assertEquals(settings.getString(R.string.setting_notify_disabled), SettingsActivity.getNotifyPreference(settings).getSummary());
        // Turning notifications off cancels the alarm, and the category switches are disabled
        // again.
        assertNull(alarms.getNextScheduledAlarm());
        idle();
        assertFalse(categoryList.getChildAt(0).findViewById(R.id.category_swicher).isEnabled());

        // The close button finishes the settings activity.
        settings.findViewById(R.id.settings_close).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theAlarmNotifiesOfNewsInCategoriesWithNotificationsOn() throws Exception {
        store().addCategory("Music");
        store().addCategory("News");
        store().setNotification("Music", true);
        // Both channels share an old last-viewed date, but only Music has notifications on, so
        // only Music may appear in the text.
        storeChannel("Music", "UCmusic03", "Rock Corner", "UUmusic03", "2025-01-01T00:00:00");
        storeChannel("News", "UCmusic02", "Jazz Music Hub", "UUmusic02", "2025-01-01T00:00:00");
        Context context = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

        // onReceive gets an empty intent; the count runs in the background, so the test waits for
        // the notification.
        new AlarmReceiver().onReceive(context, new Intent());
        waitUntil(() -> notifications.size() == 1);
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals(context.getString(R.string.notification_title), notification.extras.getString(Notification.EXTRA_TITLE));
        // The text has one line per category, name, count and "new videos" ending in a newline; a
        // count of one uses the singular.
        assertEquals("Music: 2 new videos \n", notification.extras.getString(Notification.EXTRA_TEXT));

        // A later date for Music's channel drops its count to one, and the new run's text is read
        // again from the first notification.
        store().setLastWatchedDate("UCmusic03", "2026-01-01T00:00:00");
        new AlarmReceiver().onReceive(context, new Intent());
        waitUntil(() -> "Music: 1 new video \n".equals(
                notifications.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT)));

        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Notifications were cancelled first, so with this later date a count of zero proves no
        // new notification was posted.
        store().setLastWatchedDate("UCmusic03", "2026-12-01T00:00:00");
        new AlarmReceiver().onReceive(context, new Intent());
        // There is no condition to wait for, so the loop gives background work about one second,
        // 50 rounds of 20 ms, before asserting that nothing was posted.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(0, notifications.size());
    }
}
