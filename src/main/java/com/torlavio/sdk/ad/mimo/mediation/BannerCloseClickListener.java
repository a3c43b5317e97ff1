/*
 * Click handler for the banner's close view, attached in NativeBannerAd.renderBanner; a click logs
 * and calls owner.hide().
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;
import android.view.View;

class BannerCloseClickListener implements View.OnClickListener
{
	final NativeBannerAd owner;

	BannerCloseClickListener(NativeBannerAd owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		Log.d("MARSDK-AD", "NativeBannerAd close");
		owner.hide();
	}
}
