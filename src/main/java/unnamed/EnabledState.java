/*
 * Holds a single enabled flag set at construction.
 */
package unnamed;

public class EnabledState {

    private boolean enabled;

    public EnabledState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
