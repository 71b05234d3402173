// Stand-in for the mediation SDK's error cause (mediation.core.common.api.AdErrorCause).
package mediation.core.common.api;

public class AdErrorCause {

    private final int code;
    private final String message;

    public AdErrorCause(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdErrorCause{" + code + ", " + message + "}";
    }
}
