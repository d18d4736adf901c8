/*
 * Holds two bindings for AGContactViewModel: BindsModule exposes it as a ViewModel, and KeyModule
 * supplies its fully qualified class name as a string key.
 */
package com.norbelia.total.viewmodel;

import androidx.lifecycle.ViewModel;

public final class AGContactViewModel_HiltModules {
  private AGContactViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AGContactViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.norbelia.total.viewmodel.AGContactViewModel";
    }
  }
}
