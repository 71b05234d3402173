package sdk.core.feature.dialog;

/**
 * Popups shown over the splash screen.
 */
public final class FeaturePopup {

    private FeaturePopup() {
    }

    /**
     * Told when a popup over the splash is finished, so the splash may go on.
     */
    public interface SplashPlacementCallback {
        void onAdFinished();
    }
}
