/*
 * Callback for the rename dialog: validate checks the new name in DataStore against the row
 * position being renamed, and onInput tells the presenter to rename the old name captured when the
 * dialog opened.
 */
package unnamed;

class CategoryRenameCallback implements InputDialogCallback {
    final CategoryRenameRunnable renameRunnable;
    final String oldName;

    CategoryRenameCallback(CategoryRenameRunnable renameRunnable, String oldName) {
        this.renameRunnable = renameRunnable;
        this.oldName = oldName;
    }

    @Override
    public boolean validate(String result) {
        return DataStore.getInstance(renameRunnable.menuClick.outer.getActivity()).checkCategoryRename(result, renameRunnable.position);
    }

    @Override
    public void onInput(String result) {
        renameRunnable.menuClick.outer.categoryPresenter.renameCategory(oldName, result);
    }
}
