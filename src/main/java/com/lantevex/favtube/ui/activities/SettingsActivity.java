/*
 * Builds the settings screen from a preference resource and wires its close button, notification
 * switch and interval list to listener objects that each receive this activity. The preference
 * getters and the alarm methods are static and take the activity as an argument, so code outside
 * it, such as those listeners, can call them. scheduleAlarmFor and cancelAlarmFor both build the
 * same broadcast to AlarmReceiver.
 */
package com.lantevex.favtube.ui.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceActivity;
import android.preference.SwitchPreference;

import com.lantevex.favtube.admob.R;
import com.lantevex.favtube.utils.CustomMaterialListPreference;
import com.lantevex.favtube.utils.alarm.AlarmReceiver;

import unnamed.CloseClickListener;
import unnamed.NotificationPreferenceClickListener;
import unnamed.NotificationSwitchListener;

/**
 * The notification switch and the update interval, in minutes; the update alarm follows them.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        addPreferencesFromResource(R.xml.settings);
        findViewById(R.id.settings_close).setOnClickListener(new CloseClickListener(this));
        getNotifyPreference(this).setOnPreferenceClickListener(new NotificationPreferenceClickListener(this));
        getIntervalPreference(this).setListener(new NotificationSwitchListener(this));
    }

    public static SwitchPreference getNotifyPreference(SettingsActivity activity) {
        return (SwitchPreference) activity.findPreference("notify");
    }

    public static CustomMaterialListPreference getIntervalPreference(SettingsActivity activity) {
        return (CustomMaterialListPreference) activity.findPreference("interval");
    }

    private static PendingIntent alarmIntent(Context context) {
        // Request code 0 and the same explicit intent each time give equal PendingIntents, which
        // lets cancel and a new setRepeating find the earlier alarm.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), 0);
    }

    /**
     * Repeats the update alarm at the chosen interval, replacing the one set before.
     */
    public static void scheduleAlarmFor(SettingsActivity activity) {
        // The preference value is a string of minutes, and the long literal makes the product long
        // instead of overflowing int; for example, "30" gives 1,800,000 ms.
        long interval = Integer.valueOf(getIntervalPreference(activity).getValue()) * 60000L;
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Elapsed-realtime timing ignores wall-clock changes, and the WAKEUP type wakes the
        // device. The first alarm comes one interval from now, not at once.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval,
                interval, alarmIntent(activity));
    }

    public static void cancelAlarmFor(SettingsActivity activity) {
        ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).cancel(alarmIntent(activity));
    }
}
