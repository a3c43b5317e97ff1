/*
 * Clears the owner's container field only after taking it off its parent; a container never placed
 * on screen stays set, so the next onAdShow can still add it.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.view.ViewGroup;

/**
 * Detaches the NativeTemplateAd container from its parent on the main thread.
 */
class NativeTemplateRemoveRunnable implements Runnable {
    final NativeTemplateAd owner;

    NativeTemplateRemoveRunnable(NativeTemplateAd ad)
    {
        owner = ad;
    }

    public void run() {
        if(owner.container != null) {
            if (owner.container.getParent() != null) {
                ViewGroup group = (ViewGroup) owner.container.getParent();
                group.removeView(owner.container);
                owner.container = null;
            }
        }
    }
}
