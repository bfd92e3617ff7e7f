/*
 * Runs load, fetch and show calls on mediation ad objects on the Android main thread by posting
 * each one as a Runnable to a single shared Handler. Every method captures its arguments in final
 * locals and returns at once, and the ad call runs later on the main thread. Because of this, an
 * exception thrown by an ad surfaces on the main thread rather than to the caller. All methods
 * post to the same queue, so their relative order is kept.
 */
package app.ads.mainthread;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.mediation.interfaces.BaseBannerAd;
import com.qq.e.mediation.interfaces.BaseInterstitialAd;
import com.qq.e.mediation.interfaces.BaseNativeUnifiedAd;
import com.qq.e.mediation.interfaces.BaseRewardAd;
import com.qq.e.mediation.interfaces.BaseSplashAd;

public class AdMainThreadPoster
{
    /**
     * Bound to the main Looper when the class loads, so any thread may call these methods; the
     * handler keeps no per-call state.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The count is passed to loadData unchanged, with no range check here.
     */
    public static void loadNativeData(final BaseNativeUnifiedAd nativeAd, final int count) {
        // Posts queue behind pending messages, so calls run in the order they are made, a load
        // before its show. Even from the main thread the call is deferred, not run inline.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                nativeAd.loadData(count);
            }
        });
    }

    public static void loadInterstitial(final BaseInterstitialAd interstitialAd) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        });
    }

    public static void loadRewardAd(final BaseRewardAd rewardAd) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                rewardAd.loadAD();
            }
        });
    }

    public static void showInterstitial(final BaseInterstitialAd interstitialAd, final Activity targetActivity) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null activity falls back to the no-argument show overload instead of passing
                // null through.
                if (targetActivity != null)
                    interstitialAd.show(targetActivity);
                else
                    interstitialAd.show();
            }
        });
    }

    public static void showRewardAd(final BaseRewardAd rewardAd, final Activity targetActivity) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The same null fallback as for interstitials, using the showAD overloads.
                if (targetActivity != null)
                    rewardAd.showAD(targetActivity);
                else
                    rewardAd.showAD();
            }
        });
    }

    public static void loadFullScreenAd(final BaseInterstitialAd interstitialAd) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadFullScreenAD();
            }
        });
    }

    public static void showFullScreenAd(final BaseInterstitialAd interstitialAd, final Activity activity) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Unlike showInterstitial, there is no null check here, so the activity reaches
                // showFullScreenAD exactly as given.
                interstitialAd.showFullScreenAD(activity);
            }
        });
    }

    public static void fetchSplashAd(final BaseSplashAd splashAd) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                splashAd.fetchAdOnly();
            }
        });
    }

    public static void showSplashAd(final BaseSplashAd splashAd, final ViewGroup container) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The container is used when the post runs, not when showSplashAd returns.
                splashAd.showAd(container);
            }
        });
    }

    public static void loadBannerAd(final BaseBannerAd bannerAd) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                bannerAd.loadAD();
            }
        });
    }
}
