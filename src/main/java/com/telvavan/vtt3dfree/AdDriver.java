/*
 * Creates one ad banner for the activity, adds it to the given container view and requests an ad.
 * The banner is kept in a static field so that onDestroy can release it later, so onCreate must
 * run first.
 */
package com.telvavan.vtt3dfree;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Puts an ad banner into the activity's layout.
 */
public class AdDriver
{
	private static AdView mAdView;

	public static void onCreate(Activity aActivity, int aContainerId, String aAdUnitId)
	{
		mAdView = new AdView(aActivity);
		mAdView.setAdUnitId(aAdUnitId);
		((ViewGroup)aActivity.findViewById(aContainerId)).addView(mAdView);
		mAdView.loadAd(new AdRequest.Builder().build());
	}

	public static void onDestroy()
	{
		mAdView.destroy();
	}
}
