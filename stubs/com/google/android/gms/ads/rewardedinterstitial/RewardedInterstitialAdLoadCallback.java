package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the mobile ads SDK, which no registry here serves: no network, no ad shown. */
public abstract class RewardedInterstitialAdLoadCallback {

    public abstract void onAdLoaded(RewardedInterstitialAd ad);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
