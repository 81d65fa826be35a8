package com.google.android.gms.ads.rewarded;

/** Stand-in for the mobile ads SDK, which no registry here serves: no network, no ad shown. */
public class RewardItem {
}
