/*
 * Validates each text change in the category dialog, enabling OK only for valid names and showing
 * an error for invalid non-empty text.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lantevex.favtube.admob.R;

class CategoryEditInputCallback implements MaterialDialog.InputCallback {

    final CategoryEditDialog dialog;

    CategoryEditInputCallback(CategoryEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInput(MaterialDialog materialDialog, CharSequence input) {
        dialog.categoryName = input.toString();
        boolean valid = dialog.listener.validate(dialog.categoryName);
        materialDialog.getActionButton(DialogAction.POSITIVE).setEnabled(valid);
        // Empty text clears the message even when validate rejects it, so an empty field shows no
        // error while OK stays disabled.
        if (valid || dialog.categoryName.isEmpty()) {
            materialDialog.setContent("");
        } else {
            materialDialog.setContent(R.string.message_wrong_category);
        }
    }
}
