/*
 * Declares the one call that InjectedApplication.inject makes on its generated component, passing
 * the application object.
 */
package app.component;

import com.norbelia.love.MyApplication;

public interface ApplicationInjector {
    void inject(MyApplication myApplication);
}
