/*
 * Loads an app-open ad and shows it each time the whole process comes to the foreground. The
 * constructor hooks the instance into the per-activity callbacks, which keep currentActivitykaka
 * on the last started or resumed activity. It also hooks into the process lifecycle, whose
 * ON_START calls showAdIfAvailable. A loaded ad counts as usable for four hours; dismissing it, or
 * failing to show it, clears it and starts the next load.
 */
package com.albetec.voicetranslator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.albetec.voicetranslator.stpnfncmakads_kaka.insputils_kaka.KakaMyPreferenceManager;

import java.util.Date;

public class KakaAppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAGkaka = "AppOpenManager";
    /**
     * Null until a load succeeds, and null again after the ad is dismissed or fails to show.
     */
    private AppOpenAd appOpenAdkaka = null;

    private final KakaMyApp myapplicationkaka;
    private AppOpenAd.AppOpenAdLoadCallback loadCallbackkaka;
    /**
     * Activity the ad is shown on, and the context for the preference manager that supplies the ad
     * unit id.
     */
    private Activity currentActivitykaka;
    /**
     * Milliseconds since the epoch at the last successful load; its initial 0 does not matter,
     * because the ad is then null.
     */
    private long loadTimekaka = 0;

    /**
     * Registration happens here, so each new instance adds another set of callbacks to the same
     * application.
     */
    public KakaAppOpenManager(KakaMyApp myApplicationAll) {
        this.myapplicationkaka = myApplicationAll;
        this.myapplicationkaka.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStartkaka() {
        showAdIfAvailable();
    }

    /**
     * Starts an asynchronous load unless a fresh ad is already held. The result arrives later in
     * the callback, so a fetch made inside showAdIfAvailable cannot make an ad available to that
     * same call.
     */
    public void fetchAdkaka() {
        if (isAdAvailablekaka()) {
            return;
        }

        loadCallbackkaka   =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {

                        KakaAppOpenManager.this.appOpenAdkaka = ad;
                        // Stamped on load, not on show, so the four-hour window counts from when
                        // the ad arrived.
                        KakaAppOpenManager.this.loadTimekaka = (new Date()).getTime();
                        Log.e("onAdFailedToLoad", "====>>>>load");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("onAdFailedToLoad", "====>>>>"+loadAdError.getMessage());
                    }
                };
        AdRequest requestkaka = getAdRequestkaka();
        KakaMyPreferenceManager kakaMyPreferenceManager = new KakaMyPreferenceManager(currentActivitykaka);
        // No load is requested when the stored id is null; the id is read a second time for the
        // request itself.
        if(kakaMyPreferenceManager.openIdkaka() != null)
            AppOpenAd.load(myapplicationkaka, kakaMyPreferenceManager.openIdkaka(), requestkaka, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallbackkaka);
    }

    private AdRequest getAdRequestkaka() {
        return new AdRequest.Builder().build();
    }

    /**
     * Example with numHours 4: the limit is 4 * 3600000 = 14,400,000 ms, so an ad loaded three
     * hours ago (10,800,000 ms) passes and one loaded five hours ago (18,000,000 ms) does not.
     */
    private boolean wasLoadTimeLessThanNHoursAgokaka(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTimekaka;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailablekaka() {
        // An ad older than four hours counts as unavailable even though the field still holds it,
        // which sends showAdIfAvailable to fetch a replacement.
        return appOpenAdkaka != null && wasLoadTimeLessThanNHoursAgokaka(4);
    }
    /**
     * Static, so the already-showing check is shared by all instances; it is set when the ad
     * appears and cleared on dismissal.
     */
    private static boolean isShowingAdkaka = false;
    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on both start and resume, so the field holds the activity most recently brought
        // forward.
        currentActivitykaka = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivitykaka = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared whenever any activity is destroyed, whether or not it is the stored one.
        currentActivitykaka = null;
    }


    /**
     * Called on each process ON_START. When no fresh ad is held, or one is already on screen, it
     * requests a load instead, so that foregrounding only prepares an ad for a later one.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAdkaka && isAdAvailablekaka()) {
            Log.d(LOG_TAGkaka, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallbackkaka =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            KakaAppOpenManager.this.appOpenAdkaka = null;
                            isShowingAdkaka = false;
                            // Reloads right after dismissal so the next foregrounding can show a
                            // new ad.
                            fetchAdkaka();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The failed ad is dropped, as on dismissal, so that a new one loads.
                            KakaAppOpenManager.this.appOpenAdkaka = null;
                            fetchAdkaka();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAdkaka = true;
                        }
                    };

            // The callback is attached before show so the showed and dismissed events reach it.
            appOpenAdkaka.setFullScreenContentCallback(fullScreenContentCallbackkaka);
            appOpenAdkaka.show(currentActivitykaka);

        } else {
            Log.d(LOG_TAGkaka, "Can not show ad.");
            fetchAdkaka();
        }
    }

}
