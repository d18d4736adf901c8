package app.component;

import components.RetainedComponent;
import generated.GeneratedComponent;

/**
 * Abstract class that gathers these contracts into one component type.
 */
public abstract class FragmentInjector implements
        RetainedComponent,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2,
        GeneratedComponent {
}
