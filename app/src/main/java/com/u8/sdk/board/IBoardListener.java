/*
 * Callbacks for one ad's lifecycle; onFailed carries a code and a message.
 */
package com.u8.sdk.board;

public interface IBoardListener {

    void onFailed(int code, String msg);

    void onLoaded();

    void onShow();

    void onClicked();

    void onClosed();

    void onSkip();
}
