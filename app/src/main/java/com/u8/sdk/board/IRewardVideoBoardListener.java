/*
 * Adds onReward, which is told the item name and count the ad grants.
 */
package com.u8.sdk.board;

public interface IRewardVideoBoardListener extends IBoardListener {

    void onReward(String itemName, int itemNum);
}
