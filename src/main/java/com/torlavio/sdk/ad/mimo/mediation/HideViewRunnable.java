/*
 * Hides an ActivityTemplateAd's image and container on the main thread and drops the rendered ad
 * views from the container.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.view.View;

class HideViewRunnable implements Runnable {
    final ActivityTemplateAd owner;

    HideViewRunnable(ActivityTemplateAd ad)
    {
        owner = ad;
    }

    public void run() {
        if (owner.imageView != null) {
            owner.imageView.setVisibility(View.GONE);
        }

        if (owner.container != null) {
            owner.container.setVisibility(View.GONE);
            // The container itself stays attached to the activity, so the next load can render
            // into it again.
            owner.container.removeAllViews();
        }
    }
}
