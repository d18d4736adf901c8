/*
 * Abstract type that joins Hilt's ViewModelComponent with HiltViewModelFactory's
 * ViewModelFactoriesEntryPoint, so a single component object serves as both.
 */
package app.component;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class ViewModelInjector implements
        ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
}
