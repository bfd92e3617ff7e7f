/*
 * Has the same callbacks as IBoardListener plus onReward, but doesn't extend it, because its
 * onLoaded carries the RewardedVideoBoard to show.
 */
package com.u8.sdk.board;

/**
 * Listener of a rewarded video that is loaded first: onLoaded hands over the board to show.
 */
public interface IRewardedBoardListener {

    void onFailed(int code, String msg);

    void onLoaded(RewardedVideoBoard board);

    void onShow();

    void onClicked();

    void onReward(String itemName, int itemNum);

    void onClosed();

    void onSkip();
}
