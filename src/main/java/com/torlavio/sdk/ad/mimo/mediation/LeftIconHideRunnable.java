/*
 * Hides a LeftIconAd's container on the main thread without detaching it.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.view.View;

class LeftIconHideRunnable implements Runnable {
    final LeftIconAd owner;

    LeftIconHideRunnable(LeftIconAd ad)
    {
        owner = ad;
    }

    public void run() {
        if(owner.container != null) {
            // A container with no parent is left untouched; an attached one stays attached, so
            // LeftIconShowRunnable can make it visible again.
            if (owner.container.getParent() != null) {
                owner.container.setVisibility(View.GONE);
            }
        }
    }
}
