/*
 * Drives the Application activity under Robolectric and checks what it does: the wake lock and ad
 * banner across the lifecycle, the handoff of touches to the game thread, back-key gating,
 * dual-screen detection, the market link, exit, and the touch throttle chosen from the GLES
 * version.
 */
package com.telvavan.vtt3dfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.net.Uri;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest
{
	@Test
	public void startsAndStops()
	{
		// setup() runs the lifecycle from create through resume, so the wake lock must be held and
		// the banner placed by then; pausing alone must release the lock.
		ActivityController<Application> controller = Robolectric.buildActivity(Application.class).setup();
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(wakeLock.isHeld());
		ViewGroup adView = controller.get().findViewById(R.id.adView);
		// Passes only if the banner is the container's first child.
		assertTrue(adView.getChildAt(0) instanceof AdView);

		controller.pause();
		assertFalse(wakeLock.isHeld());
		controller.stop().destroy();
	}

	@Test
	public void touchesReachEngineWhileResumed() throws Exception
	{
		ActivityController<Application> controller = Robolectric.buildActivity(Application.class).setup();
		Application activity = controller.get();
		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0);
		activity.dispatchTouchEvent(touch);
		// Waits up to 100 × 10 ms, 1 s in all, for the game thread to drain the queue, and stops
		// early once it is empty.
		for (int i = 0; i < 100 && !activity.mInputManager.mTouches.isEmpty(); i++)
			Thread.sleep(10);
		assertTrue(activity.mInputManager.mTouches.isEmpty());

		// After pause nothing drains the queue, so the new touch stays there; the first touch was
		// already drained, which gives a size of 1.
		controller.pause();
		activity.dispatchTouchEvent(touch);
		assertEquals(1, activity.mInputManager.mTouches.size());
	}

	@Test
	public void backKeyPassesOnlyWhenAllowed()
	{
		Application activity = Robolectric.buildActivity(Application.class).setup().get();
		assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		pressBack(activity);
		assertFalse(activity.isFinishing());

		Application.allowBackButton(true);
		pressBack(activity);
		// allowBackButton is static, so it is reset here to keep it from leaking into other tests.
		Application.allowBackButton(false);
		assertTrue(activity.isFinishing());
	}

	/**
	 * Sends a full down-then-up pair, because a back press may be acted on at key up.
	 */
	private void pressBack(Application aActivity)
	{
		aActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		aActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * The first activity has a 1024x912 dp screen but one display, and the second has two displays
	 * but an 800x600 dp screen. Only the third has both, so both conditions are needed.
	 */
	@Test
	@Config(qualifiers = "w1024dp-h912dp-mdpi")
	public void dualScreenNeeds1024x912AndTwoDisplays()
	{
		Robolectric.buildActivity(Application.class).create();
		assertFalse(Application.isDualScreen());

		ShadowDisplayManager.addDisplay("w800dp-h600dp");
		RuntimeEnvironment.setQualifiers("w800dp-h600dp-mdpi");
		Robolectric.buildActivity(Application.class).create();
		assertFalse(Application.isDualScreen());

		RuntimeEnvironment.setQualifiers("w1024dp-h912dp-mdpi");
		Robolectric.buildActivity(Application.class).create();
		assertTrue(Application.isDualScreen());
	}

	@Test
	public void linkToAppOpensMarket()
	{
		Application activity = Robolectric.buildActivity(Application.class).setup().get();
		Application.linkToApp();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://details?id=com.telvavan.tabletennis"), intent.getData());
	}

	@Test
	public void exitApplicationFinishes()
	{
		Application activity = Robolectric.buildActivity(Application.class).setup().get();
		Application.exitApplication();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void glEs20ShortensTouchThrottle() throws Exception
	{
		// reqGlEsVersion keeps the major version in its high 16 bits, so 0x20000 is GLES 2.0 and
		// gets 4 ms, and anything below it gets 28 ms.
		assertEquals(4L, touchSleep(0x20000));
		assertEquals(28L, touchSleep(0x1FFFF));
	}

	private long touchSleep(int aGlEsVersion) throws Exception
	{
		// The version is set on the ActivityManager shadow before create, and the private field is
		// then read by reflection.
		ActivityController<Application> controller = Robolectric.buildActivity(Application.class);
		ConfigurationInfo info = new ConfigurationInfo();
		info.reqGlEsVersion = aGlEsVersion;
		shadowOf((ActivityManager)controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
		Field field = Application.class.getDeclaredField("mTouchSleepTimeMs");
		field.setAccessible(true);
		return field.getLong(controller.create().get());
	}
}
