// Stand-in for the native game (libgame.so) under Robolectric: takes the game's side of
// NativeInterface, logs each call and keeps it for the tests.
package com.mm.jni;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeInterface.class)
public class ShadowNativeInterface {

	private final static String TAG = "NativeGame";

	public final static List<String> sCalls = new ArrayList<String>();

	@Implementation
	protected static void payResult(int payId, int status) {
		record("payResult(" + payId + ", " + status + ")");
	}

	@Implementation
	protected static void setActiveDialogShowInGame(boolean show) {
		record("setActiveDialogShowInGame(" + show + ")");
	}

	private static void record(String call) {
		Log.d(TAG, call);
		sCalls.add(call);
	}
}
