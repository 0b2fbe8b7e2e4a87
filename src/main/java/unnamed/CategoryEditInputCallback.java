package unnamed;

import com.lantevex.favtube.admob.R;

class CategoryEditInputCallback implements ada {

    final CategoryEditDialog dialog;

    CategoryEditInputCallback(CategoryEditDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Validates each edit and enables OK only for valid names.
     */
    @Override
    public void a(acs materialDialog, CharSequence input) {
        dialog.categoryName = input.toString();
        boolean valid = dialog.listener.validate(dialog.categoryName);
        materialDialog.a(acn.POSITIVE).setEnabled(valid);
        // Empty input shows no error, though OK stays disabled when it is invalid.
        if (valid || dialog.categoryName.isEmpty()) {
            materialDialog.a("");
        } else {
            materialDialog.a(R.string.message_wrong_category);
        }
    }
}
