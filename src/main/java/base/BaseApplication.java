/*
 * Application base that only forwards onCreate to Application.
 */
package base;

import android.app.Application;

/**
 * Application base below InjectedApplication. It adds nothing to Application yet.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
