// Stand-in for Google Mobile Ads' LoadAdError: the "no ad" every stand-in load reports.
package com.google.android.gms.ads;

public class LoadAdError {
}
