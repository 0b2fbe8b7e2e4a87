package unnamed;

/**
 * Receives the index chosen in a single-choice dialog.
 */
public interface ChoiceCallback {

    /**
     * targetPosition is the index of the chosen entry in the dialog's list.
     */
    void onChoice(int targetPosition);
}
