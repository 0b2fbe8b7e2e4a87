/*
 * Turns the move dialog's buttons into callbacks: OK reports chosenPosition to listener, and the
 * neutral button notifies dismissListener if one is set.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

class MoveCategoryDialogCallback extends MaterialDialog.ButtonCallback {

    final MoveCategoryDialog dialog;

    MoveCategoryDialogCallback(MoveCategoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        super.onPositive(dialog);
        // listener is used without a null check, so it must be set before OK is pressed.
        this.dialog.listener.onChoice(this.dialog.chosenPosition);
    }

    @Override
    public void onNeutral(MaterialDialog dialog) {
        super.onNeutral(dialog);
        if (this.dialog.dismissListener != null) {
            this.dialog.dismissListener.onAction();
        }
    }
}
