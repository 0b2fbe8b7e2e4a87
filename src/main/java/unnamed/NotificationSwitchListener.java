/*
 * Reschedules the notification alarm whenever a selection is made, but only while the notification
 * preference is checked.
 */
package unnamed;

import com.lantevex.favtube.ui.activities.SettingsActivity;

public class NotificationSwitchListener implements SelectionListener {

    final SettingsActivity activity;

    public NotificationSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int value) {
        if (SettingsActivity.getNotifyPreference(activity).isChecked()) {
            SettingsActivity.scheduleAlarmFor(activity);
        }
    }
}
