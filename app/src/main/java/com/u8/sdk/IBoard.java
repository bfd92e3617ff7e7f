/*
 * Declares the ad calls a channel board implements; U8Board uses TengxunBoard through this type. A
 * banner goes either at a position code or into a given container. showR loads and shows at once,
 * while loadR hands a RewardedVideoBoard back through its listener for a later show; bind attaches
 * a loaded native ad to views the caller supplies.
 */
package com.u8.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.u8.sdk.board.IBoardListener;
import com.u8.sdk.board.INativeBoardListener;
import com.u8.sdk.board.IRewardVideoBoardListener;
import com.u8.sdk.board.IRewardedBoardListener;
import com.u8.sdk.board.NativeBoardData;

import java.util.List;

/**
 * A channel's ads: banner (B), splash (S), popup (P), video (V), rewarded video (R, shown at once
 * or loaded first), native (N).
 */
public interface IBoard {

    void showB(int pos, IBoardListener listener);

    void showB(ViewGroup containerView, IBoardListener listener);

    void showS(IBoardListener listener);

    void showP(IBoardListener listener);

    void showV(IBoardListener listener);

    void showR(String itemName, int itemNum, IRewardVideoBoardListener listener);

    void loadR(String itemName, int itemNum, IRewardedBoardListener listener);

    void loadN(Activity context, INativeBoardListener listener);

    boolean bind(Activity context, NativeBoardData data, ViewGroup containerView, List<View> clickableViews, View dislikeView, IBoardListener listener);

    boolean isSupportMethod(String methodName);
}
