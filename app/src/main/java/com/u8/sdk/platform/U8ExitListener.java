/*
 * Implemented by the game; U8Platform.exitSDK posts onGameExit to the main thread.
 */
package com.u8.sdk.platform;

public interface U8ExitListener {

    /** The channel has no exit dialog of its own: the game shows its own. */
    void onGameExit();
}
