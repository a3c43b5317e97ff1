package com.torlavio.sdk.ad.mimo.mediation;

import android.os.CountDownTimer;

/**
 * Loads the left icon of a NativeTemplateAd on every tick with the next template id;
 * LeftIconLoadListener then shows it.
 */
class LeftIconTimer extends CountDownTimer {
    final NativeTemplateAd owner;

    LeftIconTimer(NativeTemplateAd ad, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = ad;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.leftIcon.doLoad(owner.nextTempId());
    }

    @Override
    public void onFinish() {
    }
}
