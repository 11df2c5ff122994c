/*
 * Passes the context's AssetManager to the native engine through JNI and keeps no state of its
 * own.
 */
package com.telvavan.vtt3dfree;

import android.content.Context;

/**
 * Hands the engine the app's AssetManager, through which it reads its assets.
 */
public class AssetFileManager
{
	public static void init(Context aContext)
	{
		NativeLibrary.assetInit(aContext.getAssets());
	}
}
