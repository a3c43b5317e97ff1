package com.torlavio.sdk.gg;

/**
 * The host's listener for one ad slot: AdInst passes each load, show, hide and click on to it.
 */
public interface AdEvent {

    enum LoadState {
        NONE,
        LOADING,
        LOADED
    }

    void onLoad(boolean success, String msg);

    void onShow(boolean success, String msg);

    void onHide();

    void onClick();
}
