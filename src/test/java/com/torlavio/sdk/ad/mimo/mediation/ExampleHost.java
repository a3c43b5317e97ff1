/*
 * Prints, for each ad in turn, the host events caused by every step a player takes, so the flow
 * can be read without assertions. Each ad gets a new GameHost, which hands MARSDK a fresh Activity
 * and control data, so no ad sees another's views or events.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.view.View;
import android.widget.TextView;

import com.torlavio.sdk.gg.AdInst;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The example host: a game that runs each of the eight ads through init, load, show, a tap on the
 * ad and its close, printing what its AdInst listener gets. Start it with
 * mvn -q test -Dtest=ExampleHost [-Dmimo.adId=...] [-Dmimo.tempLeft=id1;id2]
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    /**
     * Both can be set with -D system properties; otherwise these defaults are used.
     */
    static final String AD_ID = System.getProperty("mimo.adId", "demo-ad");
    static final String TEMP_LEFT = System.getProperty("mimo.tempLeft", "left-1;left-2");

    @Test
    public void playEveryAd() throws Exception {
        play(new TemplateAd(), false);
        play(new ActivityTemplateAd(), false);
        play(new NativeTemplateAd(), false);
        play(new LeftIconAd(), false);
        play(new InterstitialAd(), false);
        play(new InterstitialAdAlt(), false);
        play(new NativeBannerAd(), true);
        play(new NativeBigAd(), true);
    }

    private void play(AdInst ad, boolean feed) throws Exception {
        JSONObject dynamicInfo = new JSONObject().put("nativeIntersSwitch", true);
        GameHost host = new GameHost(TEMP_LEFT, new JSONObject().put("customSwitch", true).put("dynamicInfo", dynamicInfo));
        String name = ad.getClass().getSimpleName();

        ad.init(host, AD_ID);
        // Running the looper after init lets a NativeTemplateAd place its left icon before the
        // load.
        GameHost.idle(0);
        ad.load();
        // A left icon shows itself once loaded.
        if (!(ad instanceof LeftIconAd))
            ad.show();
        GameHost.idle(0);
        report(name, ad instanceof LeftIconAd ? "init, load" : "init, load, show", host);

        // Feed ads are found by the text of their CTA button, which holds Open; the others by a
        // content description containing ad.
        View shown = feed ? host.find("Open", true) : host.find("ad", false);
        report(name, "on screen: " + (feed ? ((TextView) shown).getText() : shown.getContentDescription()), host);
        host.tap(shown);
        report(name, "tap on the ad", host);

        // Ads without a view showing Close skip this step.
        View close = host.find("Close", true);
        if (close != null) {
            host.tap(close);
            report(name, "tap on close", host);
        }
        // isShown reports whether the tapped view is still visible after the taps.
        report(name, "ad still shown: " + shown.isShown(), host);

        if (ad instanceof NativeTemplateAd) {
            GameHost.idle(30);
            report(name, "left icon after 30 s: " + host.find("ad", false).getContentDescription(), host);
        }
    }

    private static void report(String name, String step, GameHost host) {
        System.out.println(name + " | " + step + " -> [" + host.takeEvents() + "]");
    }
}
