package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK, which no registry here serves: no network, no ad shown. */
public class LoadAdError {
}
