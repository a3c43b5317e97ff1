package com.torlavio.sdk.gg;

import android.util.Log;

/**
 * Base of every ad. The host calls init, load, show and hide; each ad overrides the do* hooks and
 * reports back through onLoad, onShow, onHide and onClick, which reach the host's listener.
 */
public abstract class AdInst {

    protected AdEvent.LoadState loadState = AdEvent.LoadState.NONE;

    private AdEvent listener;
    private String[] adIds;
    private int adIndex;

    public void init(AdEvent listener, String... adIds) {
        this.listener = listener;
        this.adIds = adIds;
        doInit();
    }

    public void load() {
        loadState = AdEvent.LoadState.LOADING;
        doLoad(genNextAdId());
    }

    /**
     * Only a LOADED ad is shown, and the show uses it up: the next show needs another load.
     */
    public void show() {
        if (loadState != AdEvent.LoadState.LOADED) {
            Log.d("MARSDK-AD", "show: ad not loaded, state " + loadState);
            onShow(false, "ad not loaded");
            return;
        }

        loadState = AdEvent.LoadState.NONE;
        doShow();
    }

    public void hide() {
        doHide();
    }

    // Cycles through the slot's ad ids, starting over after the last one
    protected String genNextAdId() {
        if (adIndex >= adIds.length)
            adIndex = 0;

        return adIds[adIndex++];
    }

    protected void doInit() {
    }

    protected void doLoad(String adId) {
    }

    protected void doShow() {
    }

    protected void doHide() {
    }

    public void onLoad(boolean success, String msg) {
        loadState = success ? AdEvent.LoadState.LOADED : AdEvent.LoadState.NONE;
        listener.onLoad(success, msg);
    }

    public void onShow(boolean success, String msg) {
        listener.onShow(success, msg);
    }

    public void onHide() {
        listener.onHide();
    }

    public void onClick() {
        listener.onClick();
    }
}
