/*
 * Sends rewarded-video loads to one TengxunBoard, created on the first loadR and reused
 * afterwards.
 */
package com.u8.sdk.plugin;

import com.u8.sdk.IBoard;
import com.u8.sdk.board.IRewardedBoardListener;
import com.u8.sdk.board.tengxun.TengxunBoard;

/** The ad plugin: this build's channel is Tengxun (GDT). */
public class U8Board {

    private static U8Board instance;

    private IBoard board;

    public static U8Board getInstance() {
        if (instance == null) {
            instance = new U8Board();
        }
        return instance;
    }

    public void loadR(String itemName, int itemNum, IRewardedBoardListener listener) {
        // No board object exists until the game first asks for a rewarded video.
        if (board == null) {
            board = new TengxunBoard();
        }
        board.loadR(itemName, itemNum, listener);
    }
}
