package com.obvelia.igame.google.dna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.mm.jni.NativeCallJava;
import com.mm.jni.ShadowNativeInterface;
import com.obvelia.igame.google.dna.util.IabHelper;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> mController;

	@Before
	public void setUp() {
		// Cleared before launch, so the setActiveDialogShowInGame(true) made while launching stays
		// in the list for the assertions.
		ShadowNativeInterface.sCalls.clear();
		mController = Robolectric.buildActivity(MainActivity.class).setup();
	}

	@After
	public void tearDown() {
		// The paid flag is static and outlives a test, so it is reset here.
		IabHelper.setPaid(false);
	}

	@Test
	public void launchShowsTheGameAndCloseDisposesBilling() {
		MainActivity activity = mController.get();
		assertEquals("com.obvelia.igame.google.dna", activity.getPackageName());
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		assertEquals(Arrays.asList("setActiveDialogShowInGame(true)"), ShadowNativeInterface.sCalls);

		mController.destroy();
		assertNull(activity.mHelper);
	}

	@Test
	public void unpaidPurchaseFails() {
		NativeCallJava.showPay(19, 0, 0);
		// With nothing paid, the purchase fails and the game gets status 1 for id 19.
		assertEquals(Arrays.asList("setActiveDialogShowInGame(true)", "payResult(19, 1)"), ShadowNativeInterface.sCalls);
	}

	@Test
	public void paidPremiumReportsOnceAndConsumableTwice() {
		IabHelper.setPaid(true);
		// Drops the launch call so only the purchase reports remain.
		ShadowNativeInterface.sCalls.clear();
		NativeCallJava.showPay(0, 0, 0);
		assertEquals(Arrays.asList("payResult(0, 0)"), ShadowNativeInterface.sCalls);

		ShadowNativeInterface.sCalls.clear();
		NativeCallJava.showPay(11, 0, 0);
		assertEquals(Arrays.asList("payResult(11, 0)", "payResult(11, 0)"), ShadowNativeInterface.sCalls);
	}
}
