package app.component;

import components.ViewModelComponent;
import generated.GeneratedComponent;
import viewmodel.ViewModelFactory;

/**
 * One type serving both the ViewModel component and the factories entry point.
 */
public abstract class ViewModelInjector implements
        ViewModelComponent,
        ViewModelFactory.FactoriesEntryPoint,
        GeneratedComponent {
}
