/*
 * Drives the static NativeCallJava entry points under Robolectric with a launched MainActivity and
 * checks what they visibly do: toasts through ShadowToast, reports to the game through the calls
 * ShadowNativeInterface keeps, and log lines under the NativeCallJava tag.
 */
package com.mm.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Toast;

import com.obvelia.igame.google.dna.MainActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NativeCallJavaTest {

	@Before
	public void setUp() {
		Robolectric.buildActivity(MainActivity.class).setup();
		// Launching the activity itself records setActiveDialogShowInGame(true), so the list is
		// cleared afterwards to keep only each test's own calls.
		ShadowNativeInterface.sCalls.clear();
	}

	@Test
	public void toastShowsTextFromAnyThread() throws InterruptedException {
		NativeCallJava.toast("short", false);
		assertEquals("short", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

		Thread gameThread = new Thread(() -> NativeCallJava.toast("long", true));
		gameThread.start();
		gameThread.join();
		// Joining the thread is not enough: idling the main looper runs the work still queued on
		// it before the toast is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("long", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void cancelReportsFailureAndBadRequestsReportNothing() {
		NativeCallJava.showPay(19, 1, 0);
		assertEquals(Arrays.asList("payResult(19, 1)"), ShadowNativeInterface.sCalls);

		ShadowNativeInterface.sCalls.clear();
		NativeCallJava.showPay(19, 2, 0);
		// values().length is one past the last PayId ordinal, so this id is out of range.
		NativeCallJava.showPay(NativeCallJava.PayId.values().length, 0, 0);
		assertEquals(Collections.emptyList(), ShadowNativeInterface.sCalls);
	}

	@Test
	public void doLogNamesEntryByOrdinal() {
		NativeCallJava.doLog(16, 1, 2);
		NativeCallJava.doLog(30, 3, 4);
		NativeCallJava.doLog(NativeCallJava.LogId.values().length, 0, 0);
		String logs = "";
		// Messages are joined with newlines so a failed assertion prints every logged line.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NativeCallJava")) {
			logs += item.msg + "\n";
		}
		assertTrue(logs, logs.contains("logId:16, arg1: 1, arg2: 2, name: logId_15_01"));
		assertTrue(logs, logs.contains("logId:30, arg1: 3, arg2: 4, name: logId_18"));
		assertTrue(logs, logs.contains("invalid logId: " + NativeCallJava.LogId.values().length));
	}
}
