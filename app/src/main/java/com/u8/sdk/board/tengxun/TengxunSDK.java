/*
 * Wraps the GDT ad SDK for reward videos. On first use the singleton reads its app ID and reward
 * code ID from U8SDK's parameters and starts GDTAdSdk. Each reward request then builds a fresh
 * RewardVideoAD, stores it in videoAD, loads it, and translates the GDT callbacks into U8 listener
 * events. showRewardVideoAd plays the ad as soon as it loads, while loadRewardVideoAd returns a
 * RewardedVideoBoard so the caller chooses when to play it. showVideoAd reuses the auto-play path
 * for a listener that has no reward event.
 */
package com.u8.sdk.board.tengxun;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.board.IBoardListener;
import com.u8.sdk.board.INativeBoardListener;
import com.u8.sdk.board.IRewardVideoBoardListener;
import com.u8.sdk.board.IRewardedBoardListener;
import com.u8.sdk.board.NativeBoardData;
import com.u8.sdk.board.RewardedVideoBoard;
import com.u8.sdk.log.Log;
import com.u8.sdk.utils.U8BoardUtils;

import java.util.List;
import java.util.Map;

public class TengxunSDK {
	/**
	 * Created lazily by getInstance, and its construction runs init, so U8SDK must already hold
	 * its SDK params and Application when the first caller arrives.
	 */
	private static TengxunSDK instance;
	
	private String appID;
	private String rewardVideoCodeID;
	private String nativeCodeID;
	/**
	 * Holds only the most recent reward ad, since each show or load call overwrites it; earlier
	 * ads stay reachable through their own callbacks.
	 */
	private RewardVideoAD videoAD;
	private IBoardListener videoListener;
	
	
	public static TengxunSDK getInstance(){
		if(instance==null){
			instance = new TengxunSDK();
		}
		return instance;
	}
	
	private TengxunSDK(){
		init(U8SDK.getInstance().getSDKParams());
	}
	
	public void init(SDKParams params){
		// Both IDs are read before GDTAdSdk is touched, then the SDK is initialized without
		// starting and started separately. Any exception is logged under the Board tag and
		// swallowed, so construction still completes even if setup failed. A failed start is only
		// logged, and no event reaches any ad listener.
		try {
			appID = params.getString("TX_AD_APP_ID");
			rewardVideoCodeID = params.getString("TX_AD_REWARD_VIDEO_CODE_ID");
			GDTAdSdk.initWithoutStart(U8SDK.getInstance().getApplication(), appID);
			GDTAdSdk.start(new GDTAdSdk.OnStartListener(){
				
				@Override
				public void onStartSuccess() {
				}
				
				@Override
				public void onStartFailed(Exception e) {
					Log.e("gdt onStartFailed:",e.toString());
				}
			});
		} catch (Exception e) {
			Log.e("Board",e.getMessage(),e);
		}
	}
	
	public void showBannerAd(final Activity context,int pos, final IBoardListener listener){
		// U8BoardUtils turns the position into a container view, and the container overload
		// handles the rest.
		ViewGroup adViewContainer = U8BoardUtils.generateBViewContainer(context,pos);
		showBannerAd(context, adViewContainer, listener);
	}
	
	public void showBannerAd(Activity context,ViewGroup adViewContainer, final IBoardListener listener){
		
	}
	
	public void showSplashAd(Activity context,IBoardListener listener){
		
	}

	public void showPopupAd(Activity context,IBoardListener listener){
		
	}
	
	public void showVideoAd(final Activity context, final IBoardListener listener){
		// Adapts a plain IBoardListener by wrapping it in a reward listener whose onReward does
		// nothing. The item name and count passed here never reach the caller, and the other six
		// events are forwarded one to one.
		showRewardVideoAd(context, "", 0, new IRewardVideoBoardListener() {
			
			@Override
			public void onReward(String itemName, int itemNum) {
				
			}
			
			@Override
			public void onFailed(int type, String error) {
				listener.onFailed(type, error);
			}
			
			@Override
			public void onLoaded() {
				listener.onLoaded();
			}
			@Override
			public void onShow() {
				listener.onShow();
			}
			@Override
			public void onClicked() {
				listener.onClicked();
			}
			@Override
			public void onClosed() {
				listener.onClosed();
			}
			@Override
			public void onSkip() { listener.onSkip(); }
		});
	}
	
	public void showRewardVideoAd(Activity context,final String itemName,final int itemNum, final IRewardVideoBoardListener listener){

		// The callbacks show their own ad, even when a later call has replaced the videoAD field.
		final RewardVideoAD[] ad = new RewardVideoAD[1];
		// The listener is told of the load and then the ad plays at once, with no step left to the
		// caller.
		videoAD = ad[0] = new RewardVideoAD(context, rewardVideoCodeID, new RewardVideoADListener() {
			
			@Override
			public void onADShow() {
				listener.onShow();
				Log.d("U8SDK", "tenxun rewardVideoAd show");
			}
			
			@Override
			public void onADLoad() {
				listener.onLoaded();
				Log.d("U8SDK", "tenxun rewardVideoAd load");
				ad[0].showAD();
			}
			
			@Override
			public void onADExpose() {
				Log.d("U8SDK", "tenxun rewardVideoAd expose");
			}
			
			@Override
			public void onReward(Map<String, Object> arg0) {
				Log.d("U8SDK", "tenxun rewardVideoAd can reward");
				// The reward carries the itemName and itemNum captured from this call; the GDT map
				// argument is ignored.
				listener.onReward(itemName,itemNum);
			}
			
			@Override
			public void onADClick() {
				listener.onClicked();
				Log.d("U8SDK", "tenxun rewardVideoAd click");
			}
			
			@Override
			public void onVideoComplete() {
				// Only the close reports onClosed, so the listener receives it once for one play.
				Log.d("U8SDK", "tenxun rewardVideoAd complete");
			}
			
			@Override
			public void onADClose() {
				listener.onClosed();
				Log.d("U8SDK", "tenxun rewardVideoAd close");
			}
			
			@Override
			public void onError(AdError error) {
				Log.e("U8SDK", "tenxun rewardVideoAd error. code:"+error.getErrorCode()+";msg:"+error.getErrorMsg());
				// Every GDT error is reported with the fixed type 57 and the SDK's message, and
				// the numeric GDT code appears only in the log.
				listener.onFailed(57,error.getErrorMsg());
			}
			
			@Override
			public void onVideoCached() {
				Log.d("U8SDK", "tenxun rewardVideoAd cached.");
			}
		});
		// Loading starts right after construction, and all further progress arrives through the
		// callbacks above.
		videoAD.loadAD();
	}
	
	public void loadRewardVideoAd(Activity context, final String itemName, final int itemNum, final IRewardedBoardListener listener) {
		final RewardVideoAD[] ad = new RewardVideoAD[1];
		// Unlike showRewardVideoAd, a load does not play the ad: onADLoad hands the listener a
		// RewardedVideoBoard, and nothing shows until the caller invokes its show.
		videoAD = ad[0] = new RewardVideoAD(context, rewardVideoCodeID, new RewardVideoADListener() {
			
			@Override
			public void onADShow() {
				listener.onShow();
				Log.d("U8SDK", "tenxun rewardVideoAd show");
			}
			
			@Override
			public void onADLoad() {
				Log.d("U8SDK", "tenxun rewardVideoAd load");
				listener.onLoaded(new RewardedVideoBoard() {
					@Override
					public void show(Activity context) {
						// The Activity argument is ignored; showAD runs on the ad captured in
						// ad[0], so the board plays this load's ad even after another call has
						// replaced videoAD.
						ad[0].showAD();
					}
				});
			}
			
			@Override
			public void onADExpose() {
				Log.d("U8SDK", "tenxun rewardVideoAd expose");
			}
			
			@Override
			public void onReward(Map<String, Object> arg0) {
				Log.d("U8SDK", "tenxun rewardVideoAd can reward");
				listener.onReward(itemName,itemNum);
			}
			
			@Override
			public void onADClick() {
				listener.onClicked();
				Log.d("U8SDK", "tenxun rewardVideoAd click");
			}
			
			@Override
			public void onVideoComplete() {
				Log.d("U8SDK", "tenxun rewardVideoAd complete");
			}
			
			@Override
			public void onADClose() {
				listener.onClosed();
				Log.d("U8SDK", "tenxun rewardVideoAd close");
			}
			
			@Override
			public void onError(AdError error) {
				Log.e("U8SDK", "tenxun rewardVideoAd error. code:"+error.getErrorCode()+";msg:"+error.getErrorMsg());
				listener.onFailed(57,error.getErrorMsg());
			}
			
			@Override
			public void onVideoCached() {
				Log.d("U8SDK", "tenxun rewardVideoAd cached.");
			}
		});
		videoAD.loadAD();
	}
	
	public void loadNativeAd(Activity context, final INativeBoardListener listener) {
		
	}

	public boolean bindAdToView(Activity context, NativeBoardData data, ViewGroup containerView, List<View> clickableViews, View dislikeView, IBoardListener listener){
		return false;
	}
}
