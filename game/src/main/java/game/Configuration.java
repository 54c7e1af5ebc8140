package game;

/**
 * The player's settings.
 */
public class Configuration {

    public static class ConfigProperty {
        private boolean enabled;

        public ConfigProperty(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean enabled) { this.enabled = enabled; }
    }

    /**
     * While on, the slingshot draws the flight path of the last pig shot.
     */
    public static final ConfigProperty path = new ConfigProperty(true);
}
