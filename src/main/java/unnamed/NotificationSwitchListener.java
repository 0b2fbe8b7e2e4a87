package unnamed;

import com.lantevex.favtube.ui.activities.SettingsActivity;

public class NotificationSwitchListener implements OnValueSelectedListener {

    final SettingsActivity activity;

    public NotificationSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Reschedules the alarm with the newly chosen interval only if notifications are switched on.
     */
    @Override
    public void onValueSelected(int value) {
        if (SettingsActivity.getNotifyPreference(activity).isChecked()) {
            SettingsActivity.scheduleAlarmFor(activity);
        }
    }
}
