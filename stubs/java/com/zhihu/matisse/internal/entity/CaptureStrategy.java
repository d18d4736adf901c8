// Stand-in for Matisse (com.zhihu.android:matisse, not served here): only the members this app
// calls. Where a camera capture is stored and which FileProvider authority shares it.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    /** true: the public Pictures folder; false: the app's own external Pictures folder. */
    public final boolean isPublic;
    /** The FileProvider authority declared in the manifest. */
    public final String authority;
    /** Optional sub-folder (null = none). */
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority) {
        this(isPublic, authority, null);
    }

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
