/*
 * Forwards feed ad interactions to NativeBigAd; errors are only logged and shown events are
 * ignored.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

class BigFeedInteractionListener implements MMFeedAd.FeedAdInteractionListener
{
	final NativeBigAd owner;

	BigFeedInteractionListener(NativeBigAd nativeBigAd) {
		this.owner = nativeBigAd;
	}

	@Override
	public void onAdClicked(MMFeedAd mmFeedAd) {
		// clicked is static on NativeBigAd, so it is shared by every instance; it is set before
		// owner.onClick runs and nothing here resets it.
		NativeBigAd.clicked = true;
		this.owner.onClick();
	}

	@Override
	public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
		Log.e("MARSDK-AD", "[nativeBig] onAdError mmAdError:" + mmAdError.toString());
	}

	@Override
	public void onAdShown(MMFeedAd mmFeedAd) {
	}
}
