// Stand-in for the mediation SDK's event info (mediation.core.common.api.AdEventInfo), handed to
// show, click and close callbacks.
package mediation.core.common.api;

public class AdEventInfo {

    private final int adType;
    private final String adCode;
    private final String message;

    public AdEventInfo(int adType, String adCode, String message) {
        this.adType = adType;
        this.adCode = adCode;
        this.message = message;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getCode() {
        return 0;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdEventInfo{" + adType + ", " + adCode + ", " + message + "}";
    }
}
