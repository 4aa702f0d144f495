package com.mm.jni;

/**
 * Calls into the native game (libgame.so).
 */
public class NativeInterface {

	public static native void payResult(int payId, int status);

	public static native void setActiveDialogShowInGame(boolean show);
}
