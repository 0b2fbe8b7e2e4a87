package unnamed;

/**
 * Receives a dialog's extra action.
 */
public interface DialogCallback {

    /**
     * Called when the dialog's extra action is chosen, with no input.
     */
    void onAction();
}
