package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Stand-in for the mobile ads SDK, which no registry here serves: no network, no ad shown. */
public class RewardedInterstitialAd {

    private boolean shown;

    /** Every request is filled at once with a new ad. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedInterstitialAdLoadCallback callback) {
        // Never calls onAdFailedToLoad, unlike the real SDK, whose requests can fail.
        callback.onAdLoaded(new RewardedInterstitialAd());
    }

    /** Nothing is shown; the user earns the reward straight away, once an ad, as with a real ad. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (shown) {
            return;
        }
        shown = true;
        listener.onUserEarnedReward(new RewardItem());
    }
}
