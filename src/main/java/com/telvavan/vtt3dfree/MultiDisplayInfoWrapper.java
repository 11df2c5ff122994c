/*
 * Counts the system's displays through DisplayManager. The factory returns null when the service
 * is missing, so callers must check for null before calling getCount.
 */
package com.telvavan.vtt3dfree;

import android.content.Context;
import android.hardware.display.DisplayManager;

/**
 * Wraps the system DisplayManager to count the displays.
 */
public class MultiDisplayInfoWrapper
{
	private DisplayManager mDisplayManager;

	private MultiDisplayInfoWrapper(DisplayManager aDisplayManager)
	{
		mDisplayManager = aDisplayManager;
	}

	// Null where there is no DisplayManager
	public static MultiDisplayInfoWrapper getInstance(Context aContext)
	{
		DisplayManager dm = (DisplayManager)aContext.getSystemService(Context.DISPLAY_SERVICE);
		return (dm == null) ? null : new MultiDisplayInfoWrapper(dm);
	}

	public int getCount()
	{
		// Counts every display that the manager reports, including the built-in one.
		return mDisplayManager.getDisplays().length;
	}
}
