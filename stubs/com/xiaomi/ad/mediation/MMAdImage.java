package com.xiaomi.ad.mediation;

/**
 * Stand-in for the ad network SDK (an ad service, not rebuilt here): an image of a feed ad.
 */
public class MMAdImage {
    public String mImageUrl;

    public MMAdImage(String url) {
        mImageUrl = url;
    }
}
