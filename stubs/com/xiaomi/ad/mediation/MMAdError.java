package com.xiaomi.ad.mediation;

/**
 * Stand-in for the ad network SDK (an ad service, not rebuilt here): why a load or show failed.
 */
public class MMAdError {
    public String errorMessage;

    public MMAdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MMAdError{errorMessage=" + errorMessage + "}";
    }
}
