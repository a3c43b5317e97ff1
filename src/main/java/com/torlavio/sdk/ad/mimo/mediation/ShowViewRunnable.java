/*
 * Arranges an ActivityTemplateAd on the main thread once the ad reports a show. Full-screen shows
 * scale the rendered views, remove the padding and show the image. Card shows hide the image and
 * pad the container.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;
import android.view.View;

class ShowViewRunnable implements Runnable {
    final ActivityInteractionListener interactionListener;

    ShowViewRunnable(ActivityInteractionListener listener)
    {
        interactionListener = listener;
    }

    public void run() {
        if(interactionListener.owner.container != null) {
            Log.d("MARSDK-AD", "take: ============= " + interactionListener.owner.fullScreen);

            if(interactionListener.owner.fullScreen) {
                Log.d("MARSDK-AD", "run: ==============1");
                interactionListener.owner.searchViewGroup(interactionListener.owner.container);

                interactionListener.owner.container.setPadding(0,0,0,0);
                interactionListener.owner.container.setVisibility(View.VISIBLE);
                interactionListener.owner.imageView.setVisibility(View.VISIBLE);
            }
            else {
                interactionListener.owner.imageView.setVisibility(View.GONE);

                Log.d("MARSDK-AD", "run: ==============2");
                // setPadding takes pixels, so these 50 are not scaled by screen density.
                interactionListener.owner.container.setPadding(50,50,50,50);
                interactionListener.owner.container.setVisibility(View.VISIBLE);
            }
        }

        // Success is reported even when the container is null and nothing was arranged.
        interactionListener.owner.onShow(true, null);
    }
}
