/*
 * Drives each ad the way a game would, through a GameHost that starts a Robolectric Activity and
 * records the listener's events as a string. Each test inits, loads and shows one ad, runs the
 * main looper where the ad posts work, taps the ad and its close view, then checks what is on
 * screen and the recorded event order. The control data turns customSwitch on and sets
 * nativeIntersStartNumber to 1, which decides the two looks of ActivityTemplateAd.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.miui.zeus.landingpage.sdk.a1;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One test for each of the eight ads, driven as a game drives the plug-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {

    private final GameHost host;

    public AdFlowTest() throws Exception {
        // With a start number of 1 the first ActivityTemplateAd show is the padded one and the
        // second the full-screen one, as activityTemplateAdIsPaddedThenFullScreen checks.
        JSONObject dynamicInfo = new JSONObject().put("nativeIntersSwitch", true).put("nativeIntersStartNumber", 1);
        host = new GameHost("l1;l2", new JSONObject().put("customSwitch", true).put("dynamicInfo", dynamicInfo));
    }

    private String text(String idName) {
        return ((TextView) host.findByName(idName)).getText().toString();
    }

    @Test
    public void templateAdShowsAtTheBottomUntilDismissed() {
        TemplateAd ad = new TemplateAd();
        ad.init(host, "t1");
        ad.load();
        ad.show();
        // The view is added by a task posted to the main looper, so nothing is on screen until
        // idle runs it.
        assertNull(host.find("ad t1", false));
        GameHost.idle(0);

        a1 banner = (a1) host.find("ad t1", false);
        assertTrue(banner.isShown());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) ad.container.getLayoutParams()).gravity);
        host.tap(banner);
        host.tap(banner.closeView);
        assertFalse(banner.isShown());
        // A tap on the banner reports a click, and the close view reports the hide.
        assertEquals("load true, show true, click, hide", host.takeEvents());
    }

    @Test
    public void activityTemplateAdIsPaddedThenFullScreen() {
        DynamicAdConfig config = DynamicAdConfig.getInstance();
        ActivityTemplateAd ad = new ActivityTemplateAd();
        ad.init(host, "c1");

        ad.load();
        ad.show();
        GameHost.idle(0);
        assertTrue(host.find("ad c1", false).isShown());
        // First show: the image stays hidden and the content is pushed down 50 px.
        assertEquals(View.GONE, ad.imageView.getVisibility());
        assertEquals(50, ad.container.getPaddingTop());
        host.tap(host.find("ad c1", false));
        // A tap on this first look records no interstitial time and empties the container.
        assertEquals(0, config.lastIntersTime);
        assertEquals(0, ad.container.getChildCount());

        ad.load();
        ad.show();
        GameHost.idle(0);
        a1 view = (a1) ad.container.getChildAt(0);
        assertTrue(view.isShown());
        assertEquals(View.VISIBLE, ad.imageView.getVisibility());
        assertEquals(0, ad.container.getPaddingTop());
        // Second show: the ad view is scaled to 0.9 and its child to 1.2, and a tap records
        // lastIntersTime and hides the container.
        assertEquals(0.9f, view.getScaleX(), 0f);
        assertEquals(1.2f, view.getChildAt(0).getScaleX(), 0f);
        host.tap(view);
        assertTrue(config.lastIntersTime > 0);
        assertEquals(View.GONE, ad.container.getVisibility());
        assertEquals("load true, show true, click, hide, load true, show true, click, hide", host.takeEvents());
    }

    @Test
    public void nativeTemplateAdShowsABannerAndRotatesItsLeftIcon() {
        NativeTemplateAd ad = new NativeTemplateAd();
        ad.init(host, "n1");
        // Init alone starts the left icon, and with "l1;l2" the first id it loads is l2.
        GameHost.idle(0);
        assertTrue(host.find("ad l2", false).isShown());

        ad.load();
        ad.show();
        GameHost.idle(0);
        a1 banner = (a1) host.find("ad n1", false);
        assertTrue(banner.isShown());
        host.tap(banner);
        host.tap(banner.closeView);
        assertFalse(banner.isShown());
        assertEquals("load true, show true, click, hide", host.takeEvents());

        // Within 30 s of looper time the LeftIconTimer ticks and loads the next id, l1.
        GameHost.idle(30);
        assertTrue(host.find("ad l1", false).isShown());
    }

    @Test
    public void leftIconShowsOnceLoadedAndHidesOnTap() {
        LeftIconAd ad = new LeftIconAd();
        ad.init(host, "i1");
        assertEquals(View.GONE, ad.container.getVisibility());
        // The icon container is 80 by 68 dp and hidden until a load succeeds.
        assertEquals(ad.dpToPx(host.activity, 80), ad.container.getLayoutParams().width);
        assertEquals(ad.dpToPx(host.activity, 68), ad.container.getLayoutParams().height);

        ad.load();
        GameHost.idle(0);
        a1 icon = (a1) host.find("ad i1", false);
        assertTrue(icon.isShown());
        assertEquals(0.85f, icon.getChildAt(0).getScaleX(), 0f);
        host.tap(icon);
        assertEquals(View.GONE, ad.container.getVisibility());
        // The left icon reports nothing to the host, neither its load nor its tap.
        assertEquals("", host.takeEvents());

        // No fill: the icon waits for the next load instead of reloading at once.
        new LeftIconLoadListener(ad, "i2").onTemplateAdLoaded(java.util.Collections.emptyList());
        GameHost.idle(0);
        assertNull(host.find("ad i2", false));
    }

    /** Shows the interstitial, taps it and closes it: the events that the host got. */
    private String playInterstitial(com.torlavio.sdk.gg.AdInst ad) {
        ad.init(host, "s1");
        ad.load();
        ad.show();
        View screen = host.find("ad s1", false);
        assertTrue(screen.isShown());
        host.tap(screen);
        host.tap(host.find("close", false));
        // Closing removes the screen view from the window entirely, not just hides it.
        assertNull(host.find("ad s1", false));
        return host.takeEvents();
    }

    @Test
    public void interstitialAdIsDestroyedWhenClosed() {
        InterstitialAd ad = new InterstitialAd();
        assertEquals("load true, show true, click, hide", playInterstitial(ad));
        // After the close, asking the closed ad to show again reports a failed show and a hide.
        ad.fullScreenAd.showAd(host.activity);
        assertEquals("show false (ad destroyed), hide", host.takeEvents());
    }

    @Test
    public void interstitialAdAltOutlivesItsClose() {
        InterstitialAdAlt ad = new InterstitialAdAlt();
        assertEquals("load true, show true, click, hide", playInterstitial(ad));
        // InterstitialAdAlt keeps its full-screen ad after the close, so the same call shows it
        // again.
        ad.fullScreenAd.showAd(host.activity);
        assertEquals("show true", host.takeEvents());
    }

    @Test
    public void nativeBannerAdDrawsTheFeedAd() {
        NativeBannerAd ad = new NativeBannerAd();
        ad.init(host, "b1");
        ad.load();
        ad.show();
        assertTrue(host.findByName("mar_banner_layout").isShown());
        assertEquals("Open b1", text("mar_banner_btn"));
        assertEquals("Title b1", text("mar_banner_title"));
        assertEquals("Description b1", text("mar_banner_desc"));
        assertNotNull(((ImageView) host.findByName("mar_banner_img")).getDrawable());
        // The logo is a plain bitmap, while the streamer background is an animation that must
        // already be running.
        assertTrue(((ImageView) host.findByName("mar_banner_logo")).getDrawable() instanceof BitmapDrawable);
        assertTrue(((AnimationDrawable) host.findByName("mar_banner_streamer").getBackground()).isRunning());

        host.tap(host.findByName("mar_banner_btn"));
        host.tap(host.findByName("mar_banner_close"));
        assertFalse(host.findByName("mar_banner_layout").isShown());
        assertEquals("load true, show true, click, hide", host.takeEvents());
    }

    @Test
    public void nativeBigAdDrawsTheFeedAd() {
        // clicked is static and shared by every NativeBigAd, so it is reset before this test
        // relies on it.
        NativeBigAd.clicked = false;
        NativeBigAd ad = new NativeBigAd();
        ad.init(host, "g1");
        ad.load();
        ad.show();
        assertTrue(host.findByName("mar_big_btn").isShown());
        assertEquals("Open g1", text("mar_big_btn"));
        assertEquals("Title g1", text("mar_big_title"));
        assertEquals("Description g1", text("mar_big_desc"));
        assertNotNull(((ImageView) host.findByName("mar_big_img")).getDrawable());

        host.tap(host.findByName("mar_big_btn"));
        assertTrue(NativeBigAd.clicked);
        host.tap(host.findByName("mar_big_close"));
        assertFalse(host.findByName("mar_big_btn").isShown());
        assertEquals("load true, show true, click, hide", host.takeEvents());
    }
}
