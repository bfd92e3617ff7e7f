package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for GDT's rewarded video ad. No video is fetched or played: loading fails for an empty
 * code ID and otherwise succeeds, and showing a loaded ad calls the listener as a play watched to
 * the end would (show, expose, reward, complete, close). Callbacks arrive on the main looper.
 */
public class RewardVideoAD {

    private final String codeId;
    private final RewardVideoADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public RewardVideoAD(Context context, String codeId, RewardVideoADListener listener) {
        this.codeId = codeId;
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> {
            if (codeId == null || codeId.isEmpty()) {
                listener.onError(new AdError(4001, "rewarded video code ID is empty"));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        main.post(() -> {
            if (!loaded) {
                listener.onError(new AdError(4014, "rewarded video is not loaded"));
                return;
            }
            loaded = false;
            listener.onADShow();
            listener.onADExpose();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", UUID.randomUUID().toString());
            listener.onReward(reward);
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}
