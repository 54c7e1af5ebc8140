package game;

/**
 * The player's settings.
 */
public class Configuration {

    public static class CfigProperty {
        private boolean enabled;

        public CfigProperty(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean enabled) { this.enabled = enabled; }
    }

    /**
     * While on, the slingshot draws the flight path of the last pig shot.
     */
    public static final CfigProperty path = new CfigProperty(true);
}
