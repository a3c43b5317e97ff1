/*
 * Template ad shown in a small frame on the left edge of the activity. doInit creates the hidden
 * container and adds it to the content view, and doLoad loads a template that renders into that
 * container. doShow calls hide and then shows templateAd. Activity and orientation are captured
 * once in doInit, so doLoad needs doInit to have run and does not follow later rotation.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.ad.mimo.BaseAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

public class LeftIconAd extends BaseAd {

	private FrameLayout.LayoutParams layoutParams;
	FrameLayout container;
	private MMAdTemplate template;
	private Activity activity;
	private int orientation;
	MMTemplateAd templateAd;
	private String adId;



	final void scaleWebViews(ViewGroup viewGroup) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View child = viewGroup.getChildAt(i);
			if (child instanceof WebView) {
				child.setScaleX(0.85f);
			}
			if (child instanceof ViewGroup) {
				scaleWebViews((ViewGroup) child);
			}
		}
	}

	/**
	 * Converts dp to pixels, rounding to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, cast
	 * to 5.
	 */
	public int dpToPx(Context context, float dp) {
		return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
	}

	@Override
	protected void doHide() {
		super.doHide();
		Log.d("MARSDK-LeftIcon", "doHide: ====================");
	}


	@Override
	protected void doInit() {
		super.doInit();
		Log.d("MARSDK-LeftIcon", "doInit: ====================");
		activity = MARSDK.getInstance().getContext();
		orientation = MARSDK.getInstance().getContext().getResources().getConfiguration().orientation;

		container = new FrameLayout(activity);
		container.setVisibility(View.GONE);
		layoutParams = new FrameLayout.LayoutParams(
				dpToPx(MARSDK.getInstance().getContext(), 80),
				dpToPx(MARSDK.getInstance().getContext(), 68)
		);


		layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		// The margin is in raw pixels, not dp; with CENTER_VERTICAL a FrameLayout subtracts
		// bottomMargin from the centred top offset, so in portrait the icon sits 450 px above
		// centre.
		if(orientation == Configuration.ORIENTATION_PORTRAIT)
			layoutParams.bottomMargin = 450;

		MARSDK.getInstance().getContext().addContentView(container, layoutParams);

	}

	@Override
	protected void doLoad(String adId) {
		Log.d("MARSDK-LeftIcon", "doLoad: ====================" + adId);
		super.doLoad(adId);
		this.adId = adId;
		MMAdConfig config = new MMAdConfig();
		// Image size follows the orientation captured at init: 1080 wide by 1920 tall in portrait,
		// swapped otherwise.
		if(orientation == Configuration.ORIENTATION_PORTRAIT){
			config.imageHeight = 1920;
			config.imageWidth  = 1080;
		} else {
			config.imageHeight = 1080;
			config.imageWidth  = 1920;
		}

		config.setTemplateContainer(container);

		template = new MMAdTemplate(activity, adId);
		template.onCreate();
		template.load(config, new LeftIconLoadListener(this, adId));

	}

	@Override
	protected void doShow() {
		Log.d("MARSDK-LeftIcon", "doShow: ====================");
		super.doShow();
		// hide() runs before the null check, so it happens even when there is no templateAd, and
		// in that case the method returns without showing anything.
		hide();
		if(templateAd == null)
			return;

		templateAd.showAd(new LeftIconInteractionListener(this));
	}

	@Override
	public void hide() {
		Log.d("MARSDK-LeftIcon", "hide: ====================");
		MARSDK.getInstance().runOnMainThread(new LeftIconHideRunnable(this));
		super.hide();
	}
}
