/*
 * Detaches a TemplateAd's container from its parent on the main thread after a hide.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.view.ViewGroup;

class RemoveViewRunnable implements Runnable {
    final TemplateAd owner;

    RemoveViewRunnable(TemplateAd ad)
    {
        owner = ad;
    }

    public void run() {
        if(owner.container != null) {
            if (owner.container.getParent() != null) {
                ViewGroup group = (ViewGroup) owner.container.getParent();
                group.removeView(owner.container);

                // The reference is cleared only when a detach actually happened; an unattached
                // container keeps its reference, and the next doLoad replaces it.
                owner.container = null;
            }
        }
    }
}
