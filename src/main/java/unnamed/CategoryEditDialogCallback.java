package unnamed;

/**
 * OK passes the last typed name to the listener; cancel does nothing.
 */
class CategoryEditDialogCallback extends acy {

    final CategoryEditDialog dialog;

    CategoryEditDialogCallback(CategoryEditDialog fragment) {
        this.dialog = fragment;
    }

    @Override
    public void b(acs dialog) {
        // categoryName is set by the input callback; it stays null if nothing was typed.
        this.dialog.listener.onInput(this.dialog.categoryName);
    }

    @Override
    public void c(acs dialog) {

    }

}
