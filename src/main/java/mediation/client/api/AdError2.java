package mediation.client.api;

import mediation.core.common.api.AdErrorCause;

/**
 * An ad error: a code and a message, from a network's error cause or made by the ad layer (for
 * example "-9995" for a format a loader does not implement). The one error type of the ad layer
 * and of its callers.
 */
public class AdError2 {

    private final String code;
    private final String message;

    public AdError2(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public AdError2(AdErrorCause cause) {
        // A null cause gives code "" and message null. A cause with code 3 gives code "3".
        this(cause == null ? "" : String.valueOf(cause.getCode()), cause == null ? null : cause.getMessage());
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError2{code=" + code + ", message=" + message + "}";
    }
}
