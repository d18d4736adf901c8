package injector;

import di.PreviewUserInfoActivityInjector;

/**
 * Part of the activity component's contract: the injection of one love activity.
 */
public interface AppActivityMembersInjector extends PreviewUserInfoActivityInjector {
}
