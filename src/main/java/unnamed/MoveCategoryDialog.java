/*
 * Shows a single-choice list of the category names from DataStore, with an OK button and a neutral
 * add-category button. The preselected index comes from setSelectedPosition, and the choice
 * callback tracks chosenPosition. MoveCategoryDialogCallback reports chosenPosition to listener
 * when OK is pressed, or calls dismissListener when the neutral button is pressed. listener must
 * be set before OK is used; dismissListener is optional.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.lantevex.favtube.admob.R;

public class MoveCategoryDialog extends DialogFragment {

    ChoiceCallback listener;
    int chosenPosition;
    DialogCallback dismissListener;
    /**
     * Defaults to 0, the first name, unless setSelectedPosition is called before the dialog is
     * shown; -1 means nothing is preselected.
     */
    private int selectedPosition;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String choose = getResources().getString(R.string.choose);

        // Starts at the preselected choice; the choice callback updates it and OK reports it.
        chosenPosition = selectedPosition;
        // alwaysCallSingleChoiceCallback makes SingleChoiceCallback run on each tap rather than
        // only when OK is pressed.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.title_move)
                .items(DataStore.getInstance(getActivity()).getCategoryNames())
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(selectedPosition, new SingleChoiceCallback(this))
                .positiveText(choose)
                .widgetColorRes(R.color.colorPrimary)
                .positiveColorRes(R.color.colorPrimary)
                .neutralText(R.string.add_category)
                .neutralColorRes(R.color.colorPrimary)
                .callback(new MoveCategoryDialogCallback(this))
                .build();
        // With -1 no item is checked, so OK starts disabled instead of being able to report -1
        // straight away.
        if (chosenPosition == -1) {
            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        }
        return dialog;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setListener(ChoiceCallback listener) {
        this.listener = listener;
    }

    public void setDismissListener(DialogCallback listener) {
        this.dismissListener = listener;
    }

    public void showDialog(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), MoveCategoryDialog.class.getName());
    }
}
