// Stand-in for the maker's cross-promotion library: with no promotion server, nothing is synced or
// shown and each extra is 0.
package com.telvavan.crosspromo;

import android.content.Context;

public class CrossPromotionUtil
{
	public static void sync(Context aContext, String aAppId)
	{
	}

	public static void show(Context aContext)
	{
	}

	public static int getExtra1(Context aContext)
	{
		return 0;
	}

	public static int getExtra2(Context aContext)
	{
		return 0;
	}

	public static int getExtra3(Context aContext)
	{
		return 0;
	}
}
