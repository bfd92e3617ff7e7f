/*
 * Robolectric tests of the ad path, each starting AppActivity first. They check that a shown ad
 * leaves js() holding only LoginMgr.getAdReward(). They also check that a load without a rewarded
 * code ID fails with code 57. Finally, they check the order of listener calls for showR and showV.
 */
package com.evvilio.madherogo;

import static com.evvilio.madherogo.Support.js;
import static com.evvilio.madherogo.Support.recorder;
import static com.evvilio.madherogo.Support.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.board.IBoardListener;
import com.u8.sdk.board.IRewardVideoBoardListener;
import com.u8.sdk.board.IRewardedBoardListener;
import com.u8.sdk.board.tengxun.TengxunBoard;
import com.u8.sdk.board.tengxun.TengxunSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Test
    public void showAdRewardsTheGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Passes only if showAd("p") returns true and "LoginMgr.getAdReward()" then becomes the
        // one and only entry of js().
        assertTrue(AppActivity.showAd("p"));
        waitFor(() -> js().contains("LoginMgr.getAdReward()"));
        assertEquals(Arrays.asList("LoginMgr.getAdReward()"), js());
    }

    @Test
    public void aRefusedLoadFailsWith57() {
        Robolectric.buildActivity(AppActivity.class).setup();
        List<String> calls = new ArrayList<>();
        // Params that hold only TX_AD_APP_ID, with no rewarded code ID, make the load fail as
        // asserted below.
        TengxunSDK.getInstance().init(new SDKParams(Collections.singletonMap("TX_AD_APP_ID", "1")));
        try {
            new TengxunBoard().loadR("金币", 1, recorder(IRewardedBoardListener.class, calls));
            waitFor(() -> !calls.isEmpty());
        } finally {
            // Restores TengxunSDK to the app's real params even if waitFor throws, so later tests
            // don't run against the reduced params.
            TengxunSDK.getInstance().init(U8SDK.getInstance().getSDKParams());
        }
        assertEquals(Arrays.asList("onFailed[57, rewarded video code ID is empty]"), calls);
        // js() must stay empty after a failed load.
        assertTrue(js().isEmpty());
    }

    @Test
    public void showRAndShowVLoadAndShowAtOnce() {
        Robolectric.buildActivity(AppActivity.class).setup();
        List<String> calls = new ArrayList<>();
        new TengxunBoard().showR("金币", 2, recorder(IRewardVideoBoardListener.class, calls));
        waitFor(() -> calls.size() == 4);
        // showR must report loaded, shown, rewarded with the same item and count, and closed, in
        // that order.
        assertEquals(Arrays.asList("onLoaded", "onShow", "onReward[金币, 2]", "onClosed"), calls);

        calls.clear();
        new TengxunBoard().showV(recorder(IBoardListener.class, calls));
        waitFor(() -> calls.size() == 3);
        // showV has no reward step, so it makes three calls instead of four.
        assertEquals(Arrays.asList("onLoaded", "onShow", "onClosed"), calls);
    }
}
