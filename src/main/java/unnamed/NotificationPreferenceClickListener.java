/*
 * When the notification preference is clicked, posts an EnabledState with its checked state on the
 * EventBus, updates the preference's summary, and schedules or cancels the alarm to match.
 */
package unnamed;

import android.preference.Preference;

import com.lantevex.favtube.admob.R;
import com.lantevex.favtube.ui.activities.SettingsActivity;

import de.greenrobot.event.EventBus;

public class NotificationPreferenceClickListener implements Preference.OnPreferenceClickListener {

    final SettingsActivity activity;

    public NotificationPreferenceClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        EventBus.getDefault().post(new EnabledState(SettingsActivity.getNotifyPreference(activity).isChecked()));
        if (SettingsActivity.getNotifyPreference(activity).isChecked()) {
            SettingsActivity.getNotifyPreference(activity).setSummary(R.string.setting_notify_enabled);
            // The alarm is scheduled only when an interval value exists; with a null value
            // notifications show as enabled, but nothing is scheduled.
            if (SettingsActivity.getIntervalPreference(activity).getValue() != null) {
                SettingsActivity.scheduleAlarmFor(activity);
            }
        } else {
            SettingsActivity.getNotifyPreference(activity).setSummary(R.string.setting_notify_disabled);
            SettingsActivity.cancelAlarmFor(activity);
        }
        // Returning true marks the click as handled.
        return true;
    }
}
