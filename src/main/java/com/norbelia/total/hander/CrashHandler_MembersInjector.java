/*
 * Dagger members injector that sets the agApi field on a CrashHandler that already exists, taking
 * an AGLogApi from the held provider each time injectMembers runs.
 */
package com.norbelia.total.hander;

import com.norbelia.total.interfacee.net.AGLogApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CrashHandler_MembersInjector implements MembersInjector<CrashHandler> {
  private final Provider<AGLogApi> agApiProvider;

  public CrashHandler_MembersInjector(Provider<AGLogApi> agApiProvider) {
    this.agApiProvider = agApiProvider;
  }

  public static MembersInjector<CrashHandler> create(Provider<AGLogApi> agApiProvider) {
    return new CrashHandler_MembersInjector(agApiProvider);
  }

  public static void injectAgApi(CrashHandler instance, AGLogApi agApi) {
    instance.agApi = agApi;
  }

  @Override
  public void injectMembers(CrashHandler instance) {
    // get() is called on every injection, so whether handlers share one AGLogApi depends on how
    // the provider's binding is scoped.
    injectAgApi(instance, agApiProvider.get());
  }
}
