// Stand-in for the mediation SDK's global config (mediation.sdk.core.api.AdConfig): one instance
// that only names itself in the log. No network.
package mediation.sdk.core.api;

public class AdConfig {

    private static final AdConfig INSTANCE = new AdConfig();

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "mediation stand-in";
    }
}
