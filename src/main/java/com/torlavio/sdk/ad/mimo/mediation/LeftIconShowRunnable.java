/*
 * Makes a LeftIconAd's container visible on the main thread once the ad reports a show, then
 * passes the container to the owner's scaleWebViews.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.view.View;

class LeftIconShowRunnable implements Runnable {
    final LeftIconInteractionListener interactionListener;

    LeftIconShowRunnable(LeftIconInteractionListener listener)
    {
        interactionListener = listener;
    }

    public void run() {
        // When the container is null, nothing is shown or scaled.
        if(interactionListener.owner.container != null) {
            interactionListener.owner.container.setVisibility(View.VISIBLE);

            interactionListener.owner.scaleWebViews(interactionListener.owner.container);
        }
    }
}
