package app.component;

import com.norbelia.total.hander.CrashHandlerEntryPoint;
import generated.GeneratedComponent;

/**
 * Implements ApplicationInjector, so it can also inject MyApplication.
 */
public abstract class CrashHandlerInjector implements
        ApplicationInjector,
        CrashHandlerEntryPoint,
        dagger.hilt.android.internal.managers.b_2.b_3,
        GeneratedComponent {
}
