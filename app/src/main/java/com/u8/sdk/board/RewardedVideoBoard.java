/*
 * Handed over by IRewardedBoardListener.onLoaded; show takes the activity to play it on.
 */
package com.u8.sdk.board;

import android.app.Activity;

/** A loaded rewarded video, shown when the game chooses. */
public interface RewardedVideoBoard {

    void show(Activity context);
}
