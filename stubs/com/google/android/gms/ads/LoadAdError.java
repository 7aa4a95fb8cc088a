// Stand-in for the ads SDK's ad load error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
