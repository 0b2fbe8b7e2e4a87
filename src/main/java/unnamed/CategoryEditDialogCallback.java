/*
 * Passes the dialog's last entered name to its listener when OK is pressed; Cancel reports
 * nothing.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

class CategoryEditDialogCallback extends MaterialDialog.ButtonCallback {

    final CategoryEditDialog dialog;

    CategoryEditDialogCallback(CategoryEditDialog fragment) {
        this.dialog = fragment;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // categoryName holds the text most recently stored by CategoryEditInputCallback.
        this.dialog.listener.onInput(this.dialog.categoryName);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {

    }

}
