/*
 * Selection handler for MoveCategoryDialog's single-choice list. Each pick enables the positive
 * button and writes the picked index into the holder's chosenPosition field.
 */
package unnamed;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {

    private final MoveCategoryDialog dialogHolder;

    SingleChoiceCallback(MoveCategoryDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
        Logger.log("onSelection which = %d", which);
        // Stores the chosen index on the dialog; returning true keeps the selection.
        dialogHolder.chosenPosition = which;
        return true;
    }
}
