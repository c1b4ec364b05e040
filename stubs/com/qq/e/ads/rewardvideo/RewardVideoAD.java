// Stand-in for the ad SDK, which no registry here serves: no network, no real ads.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.DownloadConfirmListener;
import com.qq.e.comm.util.LoadAdParams;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A reward video that loads at once and plays through when shown. Values that only an ad server
 * gives are plain defaults; the bidding report made is kept in biddingReport.
 */
public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private boolean showed;
    public String biddingReport;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this(context, posId, listener, volumeOn);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void setLoadAdParams(LoadAdParams params) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void loadAD() {
        // Reports a load with no network request; onVideoCached and onError are never called,
        // unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(listener::onADLoad);
    }

    public void showAD(Activity activity) {
        // Fires every callback at once without playing any video, unlike the real SDK.
        showed = true;
        listener.onADShow();
        listener.onADExpose();
        Map<String, Object> reward = new HashMap<>();
        reward.put("transId", UUID.randomUUID().toString());
        listener.onReward(reward);
        listener.onVideoComplete();
        listener.onADClose();
    }

    public VideoAdValidity checkValidity() {
        return showed ? VideoAdValidity.SHOWED : VideoAdValidity.VALID;
    }

    public long getExpireTimestamp() {
        return 0;
    }

    public int getRewardAdType() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    public int getECPMLevel() {
        return 0;
    }

    public int getECPM() {
        return 0;
    }

    public void sendLossNotification(int price, int reason, String winAdnId) {
        biddingReport = "loss " + price + " " + reason + " " + winAdnId;
    }

    public void sendWinNotification(int price) {
        biddingReport = "win " + price;
    }

    public void setBidECPM(int price) {
    }
}
