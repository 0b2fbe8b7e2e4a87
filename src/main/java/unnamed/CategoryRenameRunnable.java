/*
 * Deferred rename: it reads the current name of the category at the swiped position from the
 * adapter, then opens a CategoryEditDialog prefilled with that name and wired to
 * CategoryRenameCallback. The name is read when the runnable runs and is kept as the key for the
 * rename.
 */
package unnamed;

class CategoryRenameRunnable implements Runnable {

    final CategoryMenuItemClickListener menuClick;
    final int position;

    CategoryRenameRunnable(CategoryMenuItemClickListener menuClick, int position) {
        this.menuClick = menuClick;
        this.position = position;
    }

    @Override
    public void run() {
        String oldCategory = menuClick.outer.getCategoryAdapter().getCategory(position).getName();

        CategoryEditDialog confirmDialog = new CategoryEditDialog();
        confirmDialog.setListener(new CategoryRenameCallback(this, oldCategory));
        confirmDialog.setInitialName(oldCategory);

        confirmDialog.showDialog(menuClick.outer.getActivity());
    }
}
