// Stand-in for Matisse (com.zhihu.android:matisse, not served here): only the members this app
// calls. The shared selection settings; captureStrategy is null until the app sets it.
package com.zhihu.matisse.internal.entity;

public final class SelectionSpec {
    public CaptureStrategy captureStrategy;
    public boolean capture;
    public int maxSelectable = 1;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return Holder.INSTANCE;
    }

    public static SelectionSpec getCleanInstance() {
        SelectionSpec spec = getInstance();
        spec.reset();
        return spec;
    }

    private void reset() {
        captureStrategy = null;
        capture = false;
        maxSelectable = 1;
    }

    private static final class Holder {
        private static final SelectionSpec INSTANCE = new SelectionSpec();
    }
}
