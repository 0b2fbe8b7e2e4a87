/*
 * Deferred category delete: it maps the swiped position to a category through the presenter and
 * asks the presenter to remove that category by its name.
 */
package unnamed;

class CategoryDeleteRunnable implements Runnable {
    final CategoryMenuItemClickListener menuClick;
    final int position;

    CategoryDeleteRunnable(CategoryMenuItemClickListener menuClick, int position) {
        this.menuClick = menuClick;
        this.position = position;
    }

    @Override
    public void run() {
        menuClick.outer.categoryPresenter.removeCategory(menuClick.outer.categoryPresenter.getCategory(position).getName());
    }
}
