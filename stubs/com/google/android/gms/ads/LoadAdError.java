// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server is reached,
// and every load answers as a server with no fill does.
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    private LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** What an ad server answers when it has no ad to fill the request. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
