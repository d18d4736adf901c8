/*
 * Abstract type that combines ApplicationInjector, the crash-handler entry point and Hilt's
 * activity-retained builder entry point, so one component object can be cast to each of them.
 */
package app.component;

import com.norbelia.total.hander.CrashHandler.CrashHandlerEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class CrashHandlerInjector implements
        ApplicationInjector,
        CrashHandlerEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {
}
