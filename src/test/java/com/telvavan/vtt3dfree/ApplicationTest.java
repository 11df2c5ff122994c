package com.telvavan.vtt3dfree;

import static org.junit.Assert.*;

import android.os.PowerManager;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest
{
	@Test
	public void startsAndStops()
	{
		ActivityController<Application> controller = Robolectric.buildActivity(Application.class).setup();
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(wakeLock.isHeld());
		ViewGroup adView = controller.get().findViewById(R.id.adView);
		assertTrue(adView.getChildAt(0) instanceof AdView);

		controller.pause();
		assertFalse(wakeLock.isHeld());
		controller.stop().destroy();
	}
}
