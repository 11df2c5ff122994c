/*
 * Hosts the game as a full-screen Android activity. In onCreate it detects the GPU level and a
 * dual-screen setup, loads and initializes the native library and the file and sound helpers, and
 * then builds the input, game and graphics managers. The lifecycle callbacks forward to those
 * managers in a set order. Touch input is fed to the input manager before normal dispatch. Static
 * methods reach the current activity through a shared static reference, so they depend on onCreate
 * having already run.
 */
package com.telvavan.vtt3dfree;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.telvavan.crosspromo.CrossPromotionUtil;

public class Application extends Activity 
{		
	//***********************************************************************************************
    // PRIVATE DATA MEMBERS
    //***********************************************************************************************
	private static Application mContext = null;
	/**
	 * Stays false unless detectDualScreen finds more than one display, and is exposed through
	 * isDualScreen.
	 */
	private static boolean mIsDualScreen = false;
	
	/**
	 * Time in milliseconds that each touch event blocks the dispatching thread: 4 with an OpenGL
	 * ES 2.0 GPU, otherwise 28.
	 */
	private long mTouchSleepTimeMs;

	/**
	 * Created in onCreate, acquired in onResume and released in onPause, so it is held only while
	 * the activity is in the foreground.
	 */
	PowerManager.WakeLock						mWakeLock;
	private boolean								mIsGL2GPU;

	//***********************************************************************************************
    // PACKAGE DATA MEMBERS
    //***********************************************************************************************
	GameManager mGameManager;
	GraphicsManager mGraphicsManager;
	InputManager mInputManager;
	PowerManager mPowerManager;

	//***********************************************************************************************
    // INIT METHODS
    //***********************************************************************************************
    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{  
		super.onCreate(savedInstanceState);
		
		Context context = getBaseContext();
		
		mContext = this;
				
		// Detect an OpenGL ES 2.0 capable gpu
		mIsGL2GPU = detectOpenGLES20();

		if(mIsGL2GPU)
		{
			mTouchSleepTimeMs = 4;
		}
		else
		{
			mTouchSleepTimeMs = 28;
		}
		
		detectDualScreen();

		// The native library is loaded before any native call, and applicationInit comes only
		// after the file, asset and sound helpers have been given a context.
		NativeLibrary.load();

		// Keep screen awake
		PowerManager psMgr = (PowerManager)getSystemService(Context.POWER_SERVICE);
		mWakeLock = psMgr.newWakeLock( PowerManager.SCREEN_DIM_WAKE_LOCK, "Project0 Activity" );
									
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		FileManager.init(context);
		AssetFileManager.init(context);
		SoundManager.init(context);
		
		NativeLibrary.applicationInit();

		mInputManager = new InputManager();
		
		// The game manager receives the same input manager that touch events are fed to, plus the
		// GPU flag.
		mGameManager = new GameManager(mInputManager, mIsGL2GPU);  
	
		// Run fullscreen without a title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		
		// The no-title feature is requested before the content view is set, as Android requires.
		// The layout must exist before findViewById can return the GL surface view.
		setContentView(R.layout.main);
		
		mGraphicsManager = new GraphicsManager();
		mGraphicsManager.init(findViewById(R.id.glsurfaceview));
		
		AdDriver.onCreate(this, R.id.adView, "ca-app-pub-0000000000000000/0000000000");
			
	}

	/**
	 * reqGlEsVersion packs the major version in the upper 16 bits, so 0x20000 is version 2.0. A
	 * device reporting 0x30000 passes, and one reporting 0x10001 does not.
	 */
	private boolean detectOpenGLES20() 
	{
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ConfigurationInfo info = am.getDeviceConfigurationInfo();
		return (info.reqGlEsVersion >= 0x20000);
    }
	
	private void detectDualScreen()
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// Only a 1024 x 912 display is checked for multiple screens
		if (dm.widthPixels == 1024 && dm.heightPixels == 912)
		{
			// If the wrapper returns null, the flag keeps its previous value of false.
			MultiDisplayInfoWrapper mdiw = MultiDisplayInfoWrapper.getInstance(this);

			if (mdiw != null)
				mIsDualScreen = (mdiw.getCount() > 1);
		}
	}
	
	
	//***********************************************************************************************
	// OVERRIDDEN ACTIVITY METHODS
	//***********************************************************************************************

	@Override
	protected void onDestroy() 
	{
		// Teardown runs game, graphics, sound, native shutdown and then ads, with the native
		// shutdown after the managers that sit on top of it.
		mGameManager.onDestroy();

		mGraphicsManager.shutdown();

		SoundManager.shutdown();
				
		NativeLibrary.applicationShutdown();
		
		AdDriver.onDestroy();

		super.onDestroy();
	}

	@Override
	protected void onStart() 
	{
		super.onStart();
		
		mGameManager.onStart();
	}

	@Override
	protected void onStop() 
	{
		mGameManager.onStop();
		
		super.onStop();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();

		mWakeLock.acquire();

		SoundManager.onResume(this);
		
		mGraphicsManager.onResume();
		
		mGameManager.onResume();
	}

	@Override
	protected void onPause() 
	{		
		// Pause undoes onResume in reverse order: game, graphics, sound, and finally the wake
		// lock.
		mGameManager.onPause();
		
		mGraphicsManager.onPause();
		
		SoundManager.onPause(this);
						
		mWakeLock.release();
				
		super.onPause();
	}
	
    protected void onSaveInstanceState(Bundle outState) 
    {
        super.onSaveInstanceState(outState);
    }

	//***********************************************************************************************
    // ACCESSOR/MUTATOR
    //***********************************************************************************************

    public void processTouchEvent(MotionEvent aMotionEvent) 
    {
        // The event is handed to the input manager before the sleep and before the normal view
        // dispatch. The sleep holds this thread for mTouchSleepTimeMs on every event, including
        // each move event.
        mInputManager.onMotionEvent(aMotionEvent);
		try
		{
			Thread.sleep(mTouchSleepTimeMs);
		}
		catch(InterruptedException ie)
		{
		}
    }
    
	@Override
	public boolean dispatchTouchEvent(MotionEvent aMotionEvent)
	{
		processTouchEvent(aMotionEvent);

		return super.dispatchTouchEvent(aMotionEvent);
	}
	
	private static boolean mAllowBackButton = false;
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent aKeyEvent)
	{
		// While back is disallowed, both the press and the release of the back key are consumed
		// and never reach the activity. All other keys pass through.
		if (mAllowBackButton == false)
		{		
			if (aKeyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK)
				return true;
		}
		return super.dispatchKeyEvent(aKeyEvent);
	}
	     
	public static boolean isDualScreen()
	{		
		return mIsDualScreen;
	}

	private static void linkToURL(String aURL)
	{
		// Starting the activity is posted to the UI thread, so this can be called from any thread.
		// It needs mContext to have been set by onCreate.
		mContext.runOnUiThread(new RunLinkToURL(aURL));		
	}
	
	public static void linkToTwitter()
	{
	}

	public static void linkToFacebook()
	{
	}

	public static void linkToGPlus()
	{
	}
	
	public static void linkToApp()
	{
		linkToURL("market://details?id=com.telvavan.tabletennis");		
	}
	
	//***********************************************************************************************
	//	CROSS PROMOTION METHODS
	//***********************************************************************************************
	
	public static void linkToDirectCrossPromo()
	{
	}
	
	public static void crossPromoSync()
	{
		CrossPromotionUtil.sync(mContext, "vtt3dfree");
	}

	public static void crossPromoShow()
	{
		CrossPromotionUtil.show(mContext);
	}

	public static int crossPromoGetExtra1()
	{
		return CrossPromotionUtil.getExtra1(mContext);
	}

	public static int crossPromoGetExtra2()
	{
		return CrossPromotionUtil.getExtra2(mContext);
	}
	
	public static int crossPromoGetExtra3()
	{
		return CrossPromotionUtil.getExtra3(mContext);
	}

	//***********************************************************************************************
    // INNER CLASSES
    //***********************************************************************************************
	
	private static class RunLinkToURL implements Runnable
	{
		private String mURL;

		public RunLinkToURL(String aURL)
		{
			mURL = aURL;
		}

		public void run()
		{
			// The URL is parsed only when the runnable runs, not when it is built.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mURL));
			mContext.startActivity(browserIntent);
		}
	}

	/**
	 * A single shared runnable. Finishing is posted to the UI thread, because exitApplication may
	 * be called off that thread.
	 */
	private static Runnable _runExitApplication = new Runnable()
	{
		public void run()
		{
			mContext.finish();
		}
	};
	
	public static void exitApplication()
	{
		mContext.runOnUiThread(_runExitApplication);
	}
	
	/**
	 * Static, so the setting persists across activity instances for the life of the process.
	 */
	public static void allowBackButton(boolean aAllow)
	{
		mAllowBackButton = aAllow;
	}

}
