// Stand-in for the Pangle / GroMore ad SDK (com.pangle.cn:ads-sdk-pro + mediation, not served
// here): a plain stand-in for an ad service. It shows no ad: every load call reports an error
// (no fill) to its listener on the main thread, so the app's no-ad path runs. Only the members this
// app calls (plus init/start), written from the callers.
package com.bytedance.sdk.openadsdk.mediation.ad;

/** GroMore mediation options of an AdSlot (kept only to be read back). */
public class MediationAdSlot {
    private boolean muted;
    private float volume = 1f;
    private String rewardName;
    private int rewardAmount;

    private MediationAdSlot() {
    }

    public boolean isMuted() { return muted; }
    public float getVolume() { return volume; }
    public String getRewardName() { return rewardName; }
    public int getRewardAmount() { return rewardAmount; }

    public static class Builder {
        private final MediationAdSlot s = new MediationAdSlot();

        public Builder setMuted(boolean muted) { s.muted = muted; return this; }
        public Builder setVolume(float volume) { s.volume = volume; return this; }
        public Builder setRewardName(String name) { s.rewardName = name; return this; }
        public Builder setRewardAmount(int amount) { s.rewardAmount = amount; return this; }

        public MediationAdSlot build() { return s; }
    }
}
