/*
 * Declares the engine's JNI entry points, grouped by application, files, game and graphics. Load
 * must run before any of them, because a native method whose library is not loaded throws
 * UnsatisfiedLinkError.
 */
package com.telvavan.vtt3dfree;

import android.content.res.AssetManager;

/**
 * The JNI face of the native engine, libvtt3dfree.so.
 */
public class NativeLibrary
{
	public static void load()
	{
		System.loadLibrary("vtt3dfree");
	}

	public static native void applicationInit();
	public static native void applicationShutdown();

	public static native void fileInit(String aFilesDir);
	public static native void assetInit(AssetManager aAssetManager);

	public static native void gameInit(boolean aIsGL2GPU);
	public static native void gameShow(boolean aShown);
	/**
	 * aAction is a masked MotionEvent action code, as sent by InputManager.
	 */
	public static native void gameTouch(int aAction, float aX, float aY);
	public static native void gameStep();
	public static native void gameShutdown();

	public static native void surfaceCreated();
	public static native void surfaceChanged(int aWidth, int aHeight);
	public static native void drawFrame();
	public static native void graphicsShutdown();
}
