/*
 * Close-view click handler that calls hide() on its NativeBigAd owner.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.view.View;

class BigCloseClickListener implements View.OnClickListener
{
	final NativeBigAd owner;

	BigCloseClickListener(NativeBigAd nativeBigAd) {
		this.owner = nativeBigAd;
	}

	public void onClick(View view) {
		this.owner.hide();
	}
}
