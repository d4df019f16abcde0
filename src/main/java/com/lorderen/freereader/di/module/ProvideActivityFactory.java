/*
 * Supplies the Activity held by an ActivityModule, calling provideActivity on each get. A module
 * built with a null activity makes get throw NullPointerException with the non-@Nullable message.
 */
package com.lorderen.freereader.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ProvideActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ProvideActivityFactory(module);
  }
}
