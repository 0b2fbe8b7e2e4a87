package unnamed;

class MoveCategoryDialogCallback extends acy {

    final MoveCategoryDialog dialog;

    MoveCategoryDialogCallback(MoveCategoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void b(acs dialog) {
        super.b(dialog);
        // Reports the current choice, which may still be the initial position.
        this.dialog.listener.onSelection(this.dialog.initialPosition);
    }

    @Override
    public void d(acs dialog) {
        super.d(dialog);
        // The dismiss listener is optional.
        if (this.dialog.dismissListener != null) {
            this.dialog.dismissListener.onDismissed();
        }
    }
}
