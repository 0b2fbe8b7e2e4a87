/*
 * Finishes the given SettingsActivity whenever the view this listener is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.lantevex.favtube.ui.activities.SettingsActivity;

public class CloseClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public CloseClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
