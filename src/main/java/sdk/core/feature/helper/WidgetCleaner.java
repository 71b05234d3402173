package sdk.core.feature.helper;

/**
 * Clears what the splash left open for the widget: the offer, when the splash leaves.
 */
public class WidgetCleaner {

    public static void clean() {
        WidgetHelper.getInstance().dismiss();
    }
}
