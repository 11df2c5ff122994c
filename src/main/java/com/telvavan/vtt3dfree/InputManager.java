/*
 * Hands touches from the UI thread to the game thread through a concurrent queue, which is drained
 * in arrival order on each tick of the game loop.
 */
package com.telvavan.vtt3dfree;

import android.view.MotionEvent;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Queues touches on the UI thread until the game loop hands them to the engine.
 */
public class InputManager
{
	// Each touch is { action, x, y }
	final ConcurrentLinkedQueue<float[]> mTouches = new ConcurrentLinkedQueue<float[]>();

	public void onMotionEvent(MotionEvent aMotionEvent)
	{
		// Only the first pointer's coordinates are kept, and the action is stored as a float and
		// cast back to int when the queue is drained.
		mTouches.add(new float[] { aMotionEvent.getActionMasked(), aMotionEvent.getX(), aMotionEvent.getY() });
	}

	// Called by the game loop
	void processTouches()
	{
		float[] touch;
		while ((touch = mTouches.poll()) != null)
			NativeLibrary.gameTouch((int)touch[0], touch[1], touch[2]);
	}
}
