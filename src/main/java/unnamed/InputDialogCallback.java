package unnamed;

/**
 * Checks each typed name and receives the accepted one.
 */
public interface InputDialogCallback {

    /**
     * Returning false rejects the name, so onInput gets only names that pass.
     */
    boolean validate(String result);

    void onInput(String result);
}
