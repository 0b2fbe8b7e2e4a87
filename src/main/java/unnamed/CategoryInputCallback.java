/*
 * Callback for the add-category dialog: validate asks the shared DataStore whether the typed name
 * is acceptable, and onInput passes an accepted name to the fragment's presenter.
 */
package unnamed;

class CategoryInputCallback implements InputDialogCallback {

    final CategoryListFragment outer;

    CategoryInputCallback(CategoryListFragment outer) {
        this.outer = outer;
    }

    @Override
    public boolean validate(String result) {
        return DataStore.getInstance(outer.getActivity()).checkCategoryName(result);
    }

    @Override
    public void onInput(String result) {
        Logger.log("adding %s", result);
        outer.categoryPresenter.addCategory(result);
    }
}
