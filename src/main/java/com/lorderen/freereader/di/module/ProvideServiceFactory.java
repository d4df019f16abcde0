/*
 * Supplies the Service a ServiceModule was built with by calling provideService on each get. A
 * module built with null makes get throw NullPointerException rather than return null.
 */
package com.lorderen.freereader.di.module;

import android.app.Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideServiceFactory implements Factory<Service> {
  private final ServiceModule module;

  public ProvideServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Service get() {
    return Preconditions.checkNotNull(module.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Service> create(ServiceModule module) {
    return new ProvideServiceFactory(module);
  }
}
