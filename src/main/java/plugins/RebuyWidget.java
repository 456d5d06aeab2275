/*
 * Read-only Gson holder. AppConfig returns the first enabled widget for a placement, and a missing
 * enabled key reads false.
 */
package plugins;

/**
 * A widget of the Rebuy plugin, parsed by Gson: where it is placed ("cart", "pdp") and whether it
 * is on.
 */
public class RebuyWidget {
    private String placement;
    private boolean enabled;

    public String getPlacement() {
        return placement;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
