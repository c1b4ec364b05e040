// Stand-in for the ad SDK, which no registry here serves: no network, no real ads.
package com.qq.e.comm.util;

public enum VideoAdValidity {
    VALID("valid"), SHOWED("showed"), OVERDUE("overdue");

    private final String message;

    VideoAdValidity(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
