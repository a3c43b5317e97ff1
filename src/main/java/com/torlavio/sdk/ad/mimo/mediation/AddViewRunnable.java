/*
 * Attaches a TemplateAd's container to the current activity with its bottom-centred layout
 * parameters. It is posted to the main thread when the ad reports a show.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import com.torlavio.sdk.MARSDK;

class AddViewRunnable implements Runnable {
    final TemplateInteractionListener owner;

    AddViewRunnable(TemplateInteractionListener listener)
    {
        owner = listener;
    }

    public void run() {

        // Nothing is added when RemoveViewRunnable has already cleared the container reference.
        if(owner.owner.container != null) {
            MARSDK.getInstance().getContext().addContentView(owner.owner.container, owner.owner.layoutParams);
        }
    }
}
