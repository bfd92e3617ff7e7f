/*
 * Routes the IBoard ad calls to the TengxunSDK singleton, with one forwarding call per method and
 * the same arguments passed through. The banner, splash, popup, video and reward calls pass along
 * the Activity stored when the board is built. loadN and bind instead pass the Activity given by
 * their caller. The board keeps no other state, so every result and event comes from TengxunSDK
 * and the listener passed in.
 */
package com.u8.sdk.board.tengxun;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.u8.sdk.IBoard;
import com.u8.sdk.U8SDK;
import com.u8.sdk.board.IBoardListener;
import com.u8.sdk.board.INativeBoardListener;
import com.u8.sdk.board.IRewardVideoBoardListener;
import com.u8.sdk.board.IRewardedBoardListener;
import com.u8.sdk.board.NativeBoardData;

import java.util.List;

public class TengxunBoard implements IBoard {
	private Activity context;
	/**
	 * The Activity is read from U8SDK only here and is not refreshed later, so it stays whatever
	 * getContext returned when the board was built.
	 */
	public TengxunBoard() {
		context = U8SDK.getInstance().getContext();
	}

	@Override
	public void showB(int pos, IBoardListener listener) {
		TengxunSDK.getInstance().showBannerAd(context,pos, listener);
	}
	
	@Override
	public void showB(ViewGroup containerView,IBoardListener listener) {
		TengxunSDK.getInstance().showBannerAd(context,containerView, listener);
	}
	
	@Override
	public void showS(IBoardListener listener) {
		TengxunSDK.getInstance().showSplashAd(context, listener);
	}

	@Override
	public void showP(IBoardListener listener) {
		TengxunSDK.getInstance().showPopupAd(context, listener);
	}

	@Override
	public void showV(IBoardListener listener) {
		TengxunSDK.getInstance().showVideoAd(context, listener);
	}
	
	@Override
	public void showR(String itemName, int itemNum, IRewardVideoBoardListener listener) {
		TengxunSDK.getInstance().showRewardVideoAd(context,itemName,itemNum, listener);
	}

	@Override
	public void loadR(String itemName, int itemNum, IRewardedBoardListener listener) {
		TengxunSDK.getInstance().loadRewardVideoAd(context, itemName, itemNum, listener);
	}

	@Override
	public void loadN(Activity context, INativeBoardListener listener) {
		TengxunSDK.getInstance().loadNativeAd(context, listener);
	}
	@Override
	public boolean bind(Activity context, NativeBoardData data, ViewGroup containerView, List<View> clickableViews, View dislikeView, IBoardListener listener) {
		return TengxunSDK.getInstance().bindAdToView(context, data, containerView, clickableViews, dislikeView, listener);
	}
	
	@Override
	public boolean isSupportMethod(String methodName) {
		return true;
	}
}
