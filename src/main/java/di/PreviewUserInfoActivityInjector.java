/*
 * Declares a single void method taking the PreviewUserInfoActivity instance, so any injection has
 * to act on that object.
 */
package di;

import com.norbelia.love.activity.PreviewUserInfoActivity;

/**
 * Called by PreviewUserInfoHiltActivity to inject PreviewUserInfoActivity; the activity component implements it.
 */
public interface PreviewUserInfoActivityInjector {
  void injectPreviewUserInfoActivity(PreviewUserInfoActivity previewUserInfoActivity);
}
