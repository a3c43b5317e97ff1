package com.torlavio.sdk.ad.mimo.mediation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.gg.AdEvent;
import com.torlavio.sdk.gg.control.MggControl;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the game's part for the example host and the tests: it starts an Activity, hands MARSDK the
 * Activity and the settings and MggControl its control data, listens to the ads and taps what a
 * player would tap.
 */
class GameHost implements AdEvent {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> events = new ArrayList<>();

    GameHost(String tempLeft, JSONObject controlData) {
        Map<String, String> settings = new HashMap<>();
        if (tempLeft != null)
            settings.put("MIMO_AD_NATIVE_TEMP_LEFT", tempLeft);
        MARSDK.getInstance().init(activity, new SDKParams(settings));
        MggControl.getInstance().setControlData(controlData);
    }

    public void onLoad(boolean success, String msg) {
        events.add("load " + success);
    }

    public void onShow(boolean success, String msg) {
        events.add("show " + success + (msg == null ? "" : " (" + msg + ")"));
    }

    public void onHide() {
        events.add("hide");
    }

    public void onClick() {
        events.add("click");
    }

    /** The events since the last call, in order. */
    String takeEvents() {
        String taken = String.join(", ", events);
        events.clear();
        return taken;
    }

    /** Runs what the plug-in posted to the main thread, and what falls due in the next seconds. */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The last shown view whose content description (or, with texts, whose text) holds words. */
    View find(String words, boolean texts) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, words,
                texts ? View.FIND_VIEWS_WITH_TEXT : View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    View findByName(String idName) {
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    void tap(View view) {
        view.performClick();
        idle(0);
    }
}
