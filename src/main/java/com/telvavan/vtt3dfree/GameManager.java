/*
 * Drives the native game from lifecycle calls. The constructor initialises the engine, and start
 * and stop show or hide it. Resume starts a worker thread and pause joins it. On each tick, every
 * 16 ms plus the step's own time, the worker drains the queued touches from InputManager and steps
 * the engine.
 */
package com.telvavan.vtt3dfree;

/**
 * Runs the game loop on its own thread while the activity is resumed.
 */
public class GameManager implements Runnable
{
	private static final long TICK_MS = 16;

	private InputManager mInputManager;
	private Thread mThread;
	/**
	 * Volatile, so the worker sees the false written by onPause without any other locking.
	 */
	private volatile boolean mRunning;

	public GameManager(InputManager aInputManager, boolean aIsGL2GPU)
	{
		mInputManager = aInputManager;
		NativeLibrary.gameInit(aIsGL2GPU);
	}

	public void onStart()
	{
		NativeLibrary.gameShow(true);
	}

	public void onStop()
	{
		NativeLibrary.gameShow(false);
	}

	public void onResume()
	{
		mRunning = true;
		mThread = new Thread(this);
		mThread.start();
	}

	public void onPause()
	{
		mRunning = false;
		try
		{
			mThread.join();
		}
		catch (InterruptedException ie)
		{
		}
	}

	public void onDestroy()
	{
		NativeLibrary.gameShutdown();
	}

	public void run()
	{
		try
		{
			while (mRunning)
			{
				mInputManager.processTouches();
				NativeLibrary.gameStep();
				Thread.sleep(TICK_MS);
			}
		}
		catch (InterruptedException ie)
		{
		}
	}
}
