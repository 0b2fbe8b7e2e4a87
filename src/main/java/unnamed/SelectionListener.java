package unnamed;

/**
 * Receives each newly chosen integer value.
 */
public interface SelectionListener {

    /**
     * Called with the value each time a new one is chosen.
     */
    void onSelected(int value);
}
