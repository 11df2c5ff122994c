/*
 * Keeps one static SoundPool of up to eight streams on the music stream. Init creates it, pause
 * and resume pause or resume all of its active streams, and shutdown releases the pool and clears
 * the field.
 */
package com.telvavan.vtt3dfree;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Holds the SoundPool that plays the game's sounds on the music stream.
 */
public class SoundManager
{
	private static final int MAX_STREAMS = 8;

	private static SoundPool mSoundPool;

	public static void init(Context aContext)
	{
		mSoundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
	}

	public static void onPause(Activity aActivity)
	{
		mSoundPool.autoPause();
	}

	public static void onResume(Activity aActivity)
	{
		mSoundPool.autoResume();
	}

	public static void shutdown()
	{
		mSoundPool.release();
		mSoundPool = null;
	}
}
