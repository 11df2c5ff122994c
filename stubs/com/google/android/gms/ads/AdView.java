// Stand-in for the Google Mobile Ads SDK's banner view: it fetches and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	public AdView(Context aContext)
	{
		super(aContext);
	}

	public void setAdUnitId(String aAdUnitId)
	{
	}

	public void loadAd(AdRequest aAdRequest)
	{
	}

	/**
	 * Empty here, whereas the SDK's destroy releases the banner's resources.
	 */
	public void destroy()
	{
	}
}
