// Stand-in for Matisse (com.zhihu.android:matisse, not served here): only the members this app
// calls. Written from the app's callers.
package com.zhihu.matisse;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class Matisse {
    /** Result extras of a selection (list of content Uris / list of file paths). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private Matisse() {
    }

    /** The Uris a selection returned (empty list when the intent has none, null for a null intent). */
    @SuppressWarnings("deprecation")
    public static List<Uri> obtainResult(Intent data) {
        // Unlike Matisse, whose two result methods just return the extra (null when absent), these
        // give an empty list, here also taking the data Uri.
        if (data == null) return null;
        ArrayList<Uri> uris = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        if (uris == null) {
            uris = new ArrayList<>();
            if (data.getData() != null) uris.add(data.getData());
        }
        return uris;
    }

    /** The file paths a selection returned (empty list when the intent has none, null for a null intent). */
    public static List<String> obtainPathResult(Intent data) {
        if (data == null) return null;
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return paths == null ? new ArrayList<>() : paths;
    }
}
