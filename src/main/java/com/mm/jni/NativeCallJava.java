/*
 * Bridges calls from native game code to Android: it shows toasts, starts store purchases and logs
 * game events. Native code passes plain integers, which are turned into PayId and LogId constants
 * by ordinal, so the order of those enums is part of the contract with the caller. toast reads the
 * activity stored by init, so init must run first. A purchase with status 0 is handed to
 * MainActivity.requestPurchasing, and status 1 is reported straight back through
 * NativeInterface.payResult.
 */
package com.mm.jni;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.obvelia.igame.google.dna.MainActivity;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NativeCallJava {

	private final static String TAG = "NativeCallJava";

	/**
	 * Shared by all the static methods and null until init runs; toast dereferences it without a
	 * check.
	 */
	private static Cocos2dxActivity sActivity;
	private static Handler sHandler;
	private final static boolean LOG_D = true;
	private final static boolean DO_LOG_TOAST = false;

	/**
	 * The no-argument Handler constructor binds to the calling thread's Looper, so init must be
	 * called on a thread that has one, such as the UI thread.
	 */
	public static void init(Cocos2dxActivity activity) {
		sActivity = activity;
		sHandler = new Handler();
	}

	public static void toast(final String msg, final boolean isLong) {
		// Show the toast on the UI thread
		sActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(sActivity.getApplicationContext(), msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Native ids are ordinals, and the trailing comments record them, so reordering or inserting
	 * constants remaps every purchase after that point. For example, 19 selects revive, which maps
	 * to "zombie_006".
	 */
	enum PayId {
		gun_awm, // 0
		gun_de, // 1
		gun_ak47, // 2
		gun_m4, // 3
		gun_m249, // 4
		gun_gatling, // 5
		gun_akGolden, // 6
		gun_awm_2, // 7 备用
		gun_ak47_2, // 8 备用
		gun_m4_2, // 9 备用
		gun_m249_2, // 10 备用
		shop01, // 11
		shop02, // 12
		shop03, // 13
		shop04, // 14
		shop05, // 15
		weapon_rocket, // 16
		weapon_nuclear, // 17
		active, // 18
		revive, // 19 复活
		map02_unlock, // 20
		map03_unlock, // 21
		yijian_nixi, // 22
		map04_unlock, // 23
		map05_unlock, // 24
		map06_unlock, // 25
		map07_unlock, // 26
		map08_unlock, // 27
		map09_unlock, // 28
		map10_unlock, // 29
	}

	/**
	 * 日志，统计数据
	 */
	enum LogId {

		/**
		 * Native ids are ordinals, not the numbers in the names. Because of the _01 to _04
		 * entries, id 30 resolves to logId_18 rather than logId_30.
		 */
		logId_00("点击开始游戏"),
		logId_01("进入第一关"),
		logId_02("进入第二关"),
		logId_03("进入第三关"),
		logId_04("进入第四关"),
		logId_05("进入第五关"),
		logId_06("进入第六关"),
		logId_07("进入第七关"),
		logId_08("进入第八关"),
		logId_09("进入第九关"),
		logId_10("进入第十关"),
		logId_11("每日首次充值\"去充值\""),
		logId_12("每日首次充值\"取消\""),

		logId_13("复活确定"),
		logId_14("复活取消"),
		logId_15("主界面购买金币(2元)"),
		logId_15_01("主界面购买金币(1元)"),
		logId_15_02("主界面购买金币(4元)"),
		logId_15_03("主界面购买金币(6元)"),
		logId_15_04("主界面购买金币(15元)"),
		logId_16("武器库购买金币(2元)"),
		logId_16_01("武器库购买金币(1元)"),
		logId_16_02("武器库购买金币(4元)"),
		logId_16_03("武器库购买金币(6元)"),
		logId_16_04("武器库购买金币(15元)"),
		logId_17("游戏界面购买金币(2元)"),
		logId_17_01("游戏界面购买金币(1元)"),
		logId_17_02("游戏界面购买金币(4元)"),
		logId_17_03("游戏界面购买金币(6元)"),
		logId_17_04("游戏界面购买金币(15元)"),

		logId_18("uzi冲锋枪购买确定"), // 18
		logId_19("uzi冲锋枪购买取消"),
		logId_20("mp5冲锋枪购买确定"),
		logId_21("mp5冲锋枪购买取消"),
		logId_22("狙击步枪购买确定"),
		logId_23("狙击步枪购买取消"),
		logId_24("沙漠之鹰购买确定"),
		logId_25("沙漠之鹰购买取消"),
		logId_26("ak47购买确定"),
		logId_27("ak47购买取消"),
		logId_28("m4步枪购买确定"),
		logId_29("m4步枪购买取消"),
		logId_30("重机枪购买确定"),
		logId_31("重机枪购买取消"),
		logId_32("格林机枪购买确定"),
		logId_33("格林机枪购买取消"), // 33
		logId_34("黄金ak购买确定"),
		logId_35("黄金ak购买取消"),
		logId_36("炸弹购买确定"),
		logId_37("炸弹购买取消"),
		logId_38("核弹购买确定"),
		logId_39("核弹购买取消"), // 39
		logId_40("游戏中炸弹购买确定"),
		logId_41("游戏中炸弹购买取消"), // 41
		logId_42("游戏中核弹购买确定"),
		logId_43("游戏中核弹购买取消"), // 43
		logId_44("uzi冲锋枪购买确定"),
		logId_45("uzi冲锋枪购买取消"),
		logId_46("mp5冲锋枪购买确定"),
		logId_47("mp5冲锋枪购买取消"),
		logId_48("狙击步枪购买确定"),
		logId_49("狙击步枪购买取消"),
		logId_50("沙漠之鹰购买确定"),
		logId_51("沙漠之鹰购买取消"),
		logId_52("ak47购买确定"),
		logId_53("ak47购买取消"),
		logId_54("m4步枪购买确定"),
		logId_55("m4步枪购买取消"),
		logId_56("重机枪购买确定"),
		logId_57("重机枪购买取消"),
		logId_58("格林机枪购买确定"),
		logId_59("格林机枪购买取消"),

		logId_60("黄金ak购买确定"), // 60
		logId_61("黄金ak购买取消"),
		logId_62("炸弹购买确定"),
		logId_63("炸弹购买取消"),
		logId_64("核弹购买确定"),
		logId_65("核弹购买取消"),
		logId_66("uzi冲锋枪购买确定"),
		logId_67("uzi冲锋枪购买取消"),
		logId_68("mp5冲锋枪购买确定"),
		logId_69("mp5冲锋枪购买取消"),
		logId_70("狙击步枪购买确定"),
		logId_71("狙击步枪购买取消"),
		logId_72("沙漠之鹰购买确定"),
		logId_73("沙漠之鹰购买取消"),
		logId_74("ak47购买确定"),
		logId_75("ak47购买取消"),
		logId_76("m4步枪购买确定"),
		logId_77("m4步枪购买取消"),
		logId_78("重机枪购买确定"),
		logId_79("重机枪购买取消"),
		logId_80("格林机枪购买确定"),
		logId_81("格林机枪购买取消"),

		logId_82("黄金ak购买确定"),
		logId_83("黄金ak购买取消"),
		logId_84("炸弹购买确定"),
		logId_85("炸弹购买取消"),
		logId_86("核弹购买确定"),
		logId_87("核弹购买取消"),
		logId_88("正版激活确定(关卡选择界面)"),
		logId_89("正版激活取消(关卡选择界面)"),
		logId_90("正版激活确定(游戏界面)"),
		logId_91("正版激活取消(游戏界面)"),
		logId_92("进入boss模式 "),
		logId_93("点击每日任务"),
		logId_94("每日任务1领取"),
		logId_95("每日任务2领取"),
		logId_96("每日任务3领取"),
		logId_97("每日任务4领取");

		private String mDesc;

		private LogId(String desc) {
			mDesc = desc;
		}

		public String getDesc() {
			return mDesc;
		}
	}

	/**
	 * Stores only the pay id; the dialog argument is not kept. When run, it reports status 0 for
	 * that id without going through the store.
	 */
	private static class PayTest implements Runnable {
		int mPayId;

		public PayTest(int payId, Dialog dialog) {
			mPayId = payId;
		}

		@Override
		public void run() {
			Log.d(TAG, "＊＊＊＊＊ class PayTest:" + mPayId);
			NativeInterface.payResult(mPayId, 0);
		}
	}

	/**
	 * arg1 is a status code. 0 starts a store purchase for the mapped product, 1 reports a cancel
	 * back to native code, and any other value is only logged. arg2 is only logged.
	 */
	public static void showPay(int payIdInt, int arg1, int arg2) {

		Log.d(TAG, "＊＊＊＊＊ class showPay");
		Log.d(TAG, "===== showPay:" + payIdInt + ", arg1: " + arg1 + ", arg2: " + arg2);

		String payIdForGoogle = null;
		// Purchases stay premium unless a case below clears the flag, as the shop and weapon
		// entries do.
		Boolean premium = true;

		// Only the upper bound is checked. A negative id reaches values() and throws
		// ArrayIndexOutOfBoundsException.
		if (payIdInt >= PayId.values().length) {
			Log.d(TAG, "invalid payId: " + payIdInt);
		} else {
			PayId payIdEnum = PayId.values()[payIdInt];
			switch (payIdEnum) {
			case active:
				payIdForGoogle = "zombie_008";
				break;
			case yijian_nixi:
				payIdForGoogle = "zombie_007";
				premium = true;
				break;
			case gun_ak47:
				payIdForGoogle = "zombie_011";
				break;
			case gun_akGolden:
				payIdForGoogle = "zombie_015";
				break;
			case gun_awm:
				payIdForGoogle = "zombie_009";
				break;
			case gun_awm_2:
				payIdForGoogle = "zombie_000";
				break;
			case gun_de:
				payIdForGoogle = "zombie_010";
				break;
			case gun_gatling:
				payIdForGoogle = "zombie_014";
				break;
			case gun_m249:
				payIdForGoogle = "zombie_013";
				break;
			case gun_m249_2:
				payIdForGoogle = "zombie_000";
				break;
			case gun_m4:
				payIdForGoogle = "zombie_012";
				break;
			case gun_ak47_2:
				payIdForGoogle = "zombie_000";
				break;
			case gun_m4_2:
				payIdForGoogle = "zombie_000";
				break;
			case revive:
				payIdForGoogle = "zombie_006";
				break;
			case shop01:
				payIdForGoogle = "zombie_001";
				premium = false;
				break;
			case shop02:
				payIdForGoogle = "zombie_003";
				premium = false;
				break;
			case shop03:
				payIdForGoogle = "zombie_004";
				premium = false;
				break;
			case shop04:
				payIdForGoogle = "zombie_005";
				premium = false;
				break;
			case shop05:
				payIdForGoogle = "zombie_002";
				premium = false;
				break;
			case weapon_nuclear:
				payIdForGoogle = "zombie_017";
				premium = false;
				break;
			case weapon_rocket:
				payIdForGoogle = "zombie_016";
				premium = false;
				break;
			// The map unlock ids land here, leaving payIdForGoogle null and premium true for the
			// purchase request below.
			default:
				break;

			}

			if (arg1 == 0) // 支付返回状态码
			{
				Log.d(TAG, "---------- TEST_PAY / ID: " + payIdForGoogle + " / IdINT: " + payIdInt);
				// payIdInt is passed along with the product string so the purchase can be matched
				// back to the native id.
				MainActivity.requestPurchasing(payIdForGoogle, payIdInt, premium);
				Log.d(TAG, "////////// NativeCallJava //////////");
			} else if (arg1 == 1) {

				Log.d(TAG, "#####CANCELED ARG1#####");

				// Status 1 is echoed back for the same id with no store interaction.
				NativeInterface.payResult(payIdInt, 1);
			} else {

				Log.d(TAG, "#####ERROR ARG1:" + arg1 + "#####");
			}
		}

	}

	/**
	 * Only writes to logcat, with the constant's name rather than its description. arg1 and arg2
	 * are printed as they are.
	 */
	public static void doLog(int logId, int arg1, int arg2) {

		// As in showPay, only ids at or above the count are rejected.
		if (logId >= LogId.values().length) {
			Log.d(TAG, "===== invalid logId: " + logId);
		} else {
			Log.d(TAG, "===== logId:" + logId + ", arg1: " + arg1 + ", arg2: " + arg2 + ", name: " + LogId.values()[logId].name());
		}

	}
}
