/*
 * Holds the crop switch in one process-wide instance, built lazily by the holder class on the
 * first getInstance call; getCleanInstance resets the switch to false before returning it.
 */
package com.norbelia.love.photocommon;

public class KKBSelectionSpec {

    /**
     * 是否能裁剪
     */
    public boolean enableCrop;

    private KKBSelectionSpec() {
    }

    public static KKBSelectionSpec getInstance() {
        return KKBSelectionSpec.InstanceHolder.INSTANCE;
    }

    public static KKBSelectionSpec getCleanInstance() {
        KKBSelectionSpec instance = getInstance();
        instance.reset();
        return instance;
    }

    private void reset() {
        enableCrop = false;
    }

    private static final class InstanceHolder {
        private static final KKBSelectionSpec INSTANCE = new KKBSelectionSpec();
    }
}
