/*
 * Checks the rules one at a time on a shared GameHost whose control data is empty, so customSwitch
 * is off unless a test sets it. The DynamicAdConfig cases set control data directly and advance
 * showCount by hand, while the ad cases drive init, load, show and hide and compare the recorded
 * events.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.torlavio.sdk.gg.AdInst;
import com.torlavio.sdk.gg.control.MggControl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules that the ads rest on: pacing, guards, backups and error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final GameHost host = new GameHost("a;b", new JSONObject());

    /** What successive shows decide on a config whose dynamic info has the switch on and key = value. */
    private static Boolean[] decisions(DynamicAdConfig config, String key, int value, int shows) throws Exception {
        JSONObject dynamicInfo = new JSONObject().put("nativeIntersSwitch", true).put(key, value);
        MggControl.getInstance().setControlData(new JSONObject().put("dynamicInfo", dynamicInfo));
        Boolean[] taken = new Boolean[shows];
        for (int i = 0; i < shows; i++) {
            taken[i] = config.shouldShowInters();
            config.showCount++;
        }
        return taken;
    }

    @Test
    public void shouldShowIntersFollowsTheDynamicInfo() throws Exception {
        Boolean F = false, T = true;
        // A start number of 2 refuses showCounts 0 and 1 and allows 2; a maximum of 2 allows 0 and
        // 1 only; an interval of 2 allows every third count, 2 and 5.
        assertArrayEquals(new Boolean[] {F, F, T}, decisions(new DynamicAdConfig(), "nativeIntersStartNumber", 2, 3));
        assertArrayEquals(new Boolean[] {T, T, F}, decisions(new DynamicAdConfig(), "nativeIntersMaxNumber", 2, 3));
        assertArrayEquals(new Boolean[] {F, F, T, F, F, T}, decisions(new DynamicAdConfig(), "nativeIntersIntervalNumber", 2, 6));

        DynamicAdConfig clicked = new DynamicAdConfig();
        clicked.lastIntersTime = System.currentTimeMillis();
        // Interval time counts seconds since lastIntersTime: just now is refused, while 61 s ago
        // passes a 60 s interval.
        assertArrayEquals(new Boolean[] {F}, decisions(clicked, "nativeIntersIntervalTime", 60, 1));
        clicked.lastIntersTime -= 61000;
        assertArrayEquals(new Boolean[] {T}, decisions(clicked, "nativeIntersIntervalTime", 60, 1));

        DynamicAdConfig switchOff = new DynamicAdConfig();
        MggControl.getInstance().setControlData(new JSONObject().put("dynamicInfo", new JSONObject()));
        // No switch in dynamic info, or no dynamic info at all, means no interstitial.
        assertEquals(F, switchOff.shouldShowInters());
        MggControl.getInstance().setControlData(new JSONObject());
        assertEquals(F, new DynamicAdConfig().shouldShowInters());
    }

    @Test
    public void leftIconNeedsTheSwitchAndAFirstIdWhileIdsWrap() throws Exception {
        NativeTemplateAd switchOff = new NativeTemplateAd();
        switchOff.init(host, "n1");
        // With customSwitch off no left icon is made, yet nextTempId still cycles, b before a.
        assertNull(switchOff.leftIcon);
        assertEquals("b a", switchOff.nextTempId() + " " + switchOff.nextTempId());

        NativeTemplateAd emptyFirstId = new NativeTemplateAd();
        emptyFirstId.init(new GameHost(";b", new JSONObject().put("customSwitch", true)), "n1");
        assertNull(emptyFirstId.leftIcon);
    }

    /**
     * Loads, shows and hides the feed ad, then uses its backups through a load (ad b, prefetched
     * after the first show) and through a show (ad a, prefetched after the second).
     */
    private String useBackups(AdInst ad, String titleName) {
        // The second load's own genNextAdId call consumes c even though backup b is used without a
        // request, which is why the second show's prefetch wraps round to a.
        ad.init(host, "a", "b", "c");
        ad.load();
        ad.show();
        ad.hide();
        ad.load();
        // Runs the looper for 3 s, longer than BaseAd's default 2000 ms spacing between shows.
        GameHost.idle(3);
        ad.show();
        String titles = ((TextView) host.findByName(titleName)).getText().toString();
        ad.hide();
        GameHost.idle(3);
        ad.show();
        titles += ", " + ((TextView) host.findByName(titleName)).getText();
        return titles + ", " + host.takeEvents();
    }

    @Test
    public void feedAdsUseTheirPrefetchedBackup() {
        String events = "load true, show true, hide, load true, show true, hide, show true";
        assertEquals("Title b, Title a, " + events, useBackups(new NativeBannerAd(), "mar_banner_title"));
        assertEquals("Title b, Title a, " + events, useBackups(new NativeBigAd(), "mar_big_title"));
    }

    @Test
    public void aShowNeedsASuccessfulLoad() {
        TemplateAd ad = new TemplateAd();
        ad.init(host, "");
        // A show before any load is refused; the load then fails, and the NONE state it leaves
        // refuses the next show as well.
        ad.show();
        ad.load();
        ad.show();
        assertEquals("show false (ad not loaded), load false, show false (ad not loaded)", host.takeEvents());
    }

    @Test
    public void aRenderFailureReportsAFailedShowAndHides() {
        InterstitialAdAlt ad = new InterstitialAdAlt();
        ad.init(host, "s1");
        ad.load();
        // Destroying the ad between load and show makes the show fail with "ad destroyed" and then
        // hide, with nothing left on screen.
        ad.fullScreenAd.onDestroy();
        ad.show();
        assertNull(host.find("ad s1", false));
        assertEquals("load true, show false (ad destroyed), hide", host.takeEvents());
    }

    @Test
    public void aShowSoonerThanRecordShowTimeSpaceIsRefused() {
        InterstitialAd ad = new InterstitialAd();
        ad.init(host, "s1");
        ad.load();
        ad.show();
        ad.load();
        // Refused as too frequent before AdInst.show runs, so the state stays LOADED and the last
        // show needs no new load.
        ad.show();
        GameHost.idle(1);
        ad.show();
        assertEquals("load true, show true, load true, show false (show too frequent), show true", host.takeEvents());
    }
}
