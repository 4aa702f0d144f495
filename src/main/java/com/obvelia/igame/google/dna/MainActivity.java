/*
 * Hosts the Cocos2d-x game and connects it to Google Play in-app billing through IabHelper. Native
 * code calls requestPurchasing with a product id, a numeric pay id and a premium flag, which are
 * kept in static fields that all billing callbacks read. The purchase flow is started with
 * RC_REQUEST, its result comes back through onActivityResult into the helper, and the purchase
 * listener reports 0 for success or 1 for failure to NativeInterface.payResult under the stored
 * pay id. Non-premium purchases are then consumed, and the consume listener reports once more.
 * Each callback returns early once onDestroy has disposed of mHelper and cleared it.
 */
package com.obvelia.igame.google.dna;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.WindowManager;

import com.mm.jni.NativeCallJava;
import com.mm.jni.NativeInterface;
import com.obvelia.igame.google.dna.util.IabHelper;
import com.obvelia.igame.google.dna.util.IabResult;
import com.obvelia.igame.google.dna.util.Inventory;
import com.obvelia.igame.google.dna.util.Purchase;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MainActivity extends Cocos2dxActivity {

	static {
		// Loaded in the static initializer so the native library is present before onCreate or any
		// NativeInterface call runs.
		System.loadLibrary("game");
	}
	
	public final static String ACTION_TOAST = "com.obvelia.igame.google.dnaACTION_TOAST";
	
	public final static String PKG_NAME = "com.obvelia.igame.google.dna";

	static String payIdStringTMP;
	/**
	 * 999 means no purchase has been requested yet; setup checks it to decide whether to query the
	 * inventory.
	 */
	static int payIdIntTMP = 999;

	/**
	 * Set in onCreate; the static requestPurchasing goes through it, so it is null until the first
	 * onCreate has run.
	 */
	static MainActivity me = null;
    IabHelper mHelper; 
    /**
     * When true, a successful purchase is reported but not consumed.
     */
    static boolean mIsPremium = false; 
    ArrayList<String> skuList = new ArrayList<String>();
    static final String TAG = "GOOGLEPLAY";
    String SKU_001 ="zombie_001";
	String SKU_002 ="zombie_002";
	String SKU_003 ="zombie_003";
	String SKU_004 ="zombie_004";
	String SKU_005 ="zombie_005";
	String SKU_006 ="zombie_006";
	String SKU_007 ="zombie_007";
	String SKU_008 ="zombie_008";
	String SKU_009 ="zombie_009";
	String SKU_010 ="zombie_010";
	String SKU_011 ="zombie_011";
	String SKU_012 ="zombie_012";
	String SKU_013 ="zombie_013";
	String SKU_014 ="zombie_014";
	String SKU_015 ="zombie_015";
	String SKU_016 ="zombie_016";
	String SKU_017 ="zombie_017";
	static final String SKU_ZOMBIE_001 ="zombie_001";
	static final String SKU_ZOMBIE_002 ="zombie_002";
	static final String SKU_ZOMBIE_003 ="zombie_003";
	static final String SKU_ZOMBIE_004 ="zombie_004";
	static final String SKU_ZOMBIE_005 ="zombie_005";
	static final String SKU_ZOMBIE_006 ="zombie_006";
	static final String SKU_ZOMBIE_007 ="zombie_007";
	static final String SKU_ZOMBIE_008 ="zombie_008";
	static final String SKU_ZOMBIE_009 ="zombie_009";
	static final String SKU_ZOMBIE_010 ="zombie_010";
	static final String SKU_ZOMBIE_011 ="zombie_011";
	static final String SKU_ZOMBIE_012 ="zombie_012";
	static final String SKU_ZOMBIE_013 ="zombie_013";
	static final String SKU_ZOMBIE_014 ="zombie_014";
	static final String SKU_ZOMBIE_015 ="zombie_015";
	static final String SKU_ZOMBIE_016 ="zombie_016";
	static final String SKU_ZOMBIE_017 ="zombie_017";
    // Request code for the purchase flow
    static final int RC_REQUEST = 10001;        
     
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, which means it happens before the Cocos2d-x activity setup.
		NativeCallJava.init(this);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		NativeInterface.setActiveDialogShowInGame(true);
		// Hardware volume keys then change the music stream rather than the ringer.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC); 
        me = this; 
        String toGameSeedA = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmn1Rs2MpZJVN0hgYlJsn8j";
        String toGameSeedB = "XGbgwTRqd/TNKus9tWTHCLnddUzt6z9SNTF1lWzWJZFn/z403DcODfD5IbEDWV4xqF1L";
        String toGameSeedC = "FKJjnv29Vy7ImaGIgoFBNDIdQ2iLa0aUQgYElSdsYeOvyZqpDfKnWy3Xi";
        String toGameSeedD = "LbsZDt90Lqc4OSRebSBZeCsqvxu0t7VC5pn/cLpZy9G9F/ehynksVX6QogxWMx";
        String toGameSeedE = "m95L4R7qhn68/AAciPQ2cCn36I4mybCp8wxglB7z";
        String toGameSeedF = "NL36TSvg3hJplBWvyT0Q5UgHSFuCXg5myvHsVnsl";
        String toGameSeedG = "5xOhj7zVu8OjqxUhGkq68/qEs/jqdq3XlWAYrt0NvTHOt+dPetoDTOdMkYX6";
        String toGameSeedH = "NejlQRgYXTvA6218kD1x+ykykFVVyX7FfpeUejckYeik9B9Th2/784rdUpDqAxs6AIb";
        String toGameSeedI ="Zd82tXjUBYaSEm7Zr9iOlw+rGCQfm2V5XQSlMe1fpGtwIDAQAB";
        String toGameSeedJ ="hNzub0RbSsubab1nsUNlmW/wXtgNkFm2hvMbkDzaLIZNbnN8MX4chLA09BS";
        String toGameSeedK = "XjIsi2Q3b9IHaN+y6XGvcf9v+G0G5ooejpycCgQW9l5AlzSNfStp";
        String toGameSeedMiddle = new StringBuilder(toGameSeedB).append(toGameSeedD).append(toGameSeedF).append(toGameSeedJ).toString();        
        // The key is joined from fragments in the fixed order A, C, G, E, H, K, I, so changing
        // this order changes the key that IabHelper receives.
        String toGameMainSeed = new StringBuilder(toGameSeedA).append(toGameSeedC).append(toGameSeedG)
				.append(toGameSeedE)
				.append(toGameSeedH)
				.append(toGameSeedK)
				.append(toGameSeedI)
				.toString();
        String base64EncodedPublicKey = toGameMainSeed;
   	                                       
		// The helper is created with the assembled key and is usable only after startSetup reports
		// success.
		mHelper = new IabHelper(this, base64EncodedPublicKey);  
		  mHelper.enableDebugLogging(true); 
		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
	    mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
	        @Override
	        public void onIabSetupFinished(IabResult result) {	           
	            // Have we been disposed of in the meantime? If so, quit.
	            if (mHelper == null) {
	                return;
	            }
	            if (result.isFailure()) {	
	                return;
	            }
	            // The inventory is queried only when a pay id was stored before setup finished,
	            // for example by a requestPurchasing call made before this callback arrived.
	            if(payIdIntTMP != 999){ 
	                    mHelper.queryInventoryAsync(mGotInventoryListener); 
	            } 
	        }
	    });
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (mHelper != null && !mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled by the helper, so pass it on
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Runs after the inventory query from setup; it updates only mIsPremium and never reports to
     * native code.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result,
                Inventory inv) {
              
            if (mHelper == null) {
                return;
            }
             
            // A failed query changes nothing, so mIsPremium keeps the value passed to
            // requestPurchasing.
            if (result.isFailure()) {} else { 
                if((payIdIntTMP>10 && payIdIntTMP<17)){
                    if(payIdIntTMP==18 ||payIdIntTMP ==22){
                        mIsPremium = false;
                    }
                }else{
                    // Any pay id outside 11 to 16 makes the purchase premium; for example, pay id
                    // 5 sets it true and the next successful purchase is not consumed.
                    mIsPremium = true;
                }
            }
        }  
    };
	
	  @Override
	    protected void onDestroy() {
	        super.onDestroy();

	        if (mHelper != null) {
	            // Disposing and then nulling lets callbacks that arrive later see null and stop.
	            mHelper.dispose();
	            mHelper = null;
	        }
	    }
	  /**
	   * The purchase result comes back through onActivityResult with RC_REQUEST, and the helper
	   * passes it to mPurchaseFinishedListener.
	   */
	  protected void requestBilling(String productID) {
	        mHelper.launchPurchaseFlow(this, productID, RC_REQUEST,
	                mPurchaseFinishedListener);  
	    }  
	  /**
	   * Sets the statics before launching so the callbacks report the right pay id; it needs me
	   * and a set-up mHelper to be present.
	   */
	  public static void requestPurchasing(String productID, int payIdInt, boolean premium){ 
           mIsPremium = premium;
           payIdIntTMP = payIdInt; 
           me.requestBilling(productID); 
   	}
		 
	  // Callback for when a purchase is finished
    private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase info) {
            if (mHelper == null){
                return;
            }
            // 1 tells native code the purchase failed, and 0 tells it the purchase succeeded.
            if (result.isFailure()) {   
                NativeInterface.payResult(payIdIntTMP,1); 
                
            } else {
                NativeInterface.payResult(payIdIntTMP,0); 
                // A consumable item is consumed so it can be bought again, which leads to a second
                // payResult from the consume listener.
                if(!mIsPremium){
                    mHelper.consumeAsync(info, mConsumeFinishedListener);
                }
            }
        }
    };

 // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            // Reports the consumption outcome under the same pay id as the purchase, 0 on success
            // and 1 on failure.
            if(result.isSuccess()){
                NativeInterface.payResult(payIdIntTMP,0);
             } 
            else{ 
                NativeInterface.payResult(payIdIntTMP,1);  
            }
        }
    };
	

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// The arguments are red, green, blue, alpha, depth and stencil bits, which gives an RGB565
		// surface with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8); 
		return glSurfaceView;
	} 
	

}
