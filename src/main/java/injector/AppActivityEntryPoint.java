package injector;

import di.PleaseNextTipsActivityInjector;

/**
 * Part of the activity component's contract: the injection of one love activity.
 */
public interface AppActivityEntryPoint extends PleaseNextTipsActivityInjector {
}
