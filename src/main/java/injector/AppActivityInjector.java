package injector;

import di.LoginPreActivityInjector;

/**
 * Part of the activity component's contract: the injection of one love activity.
 */
public interface AppActivityInjector extends LoginPreActivityInjector {
}
