/*
 * Supplies the host Activity from a FragmentModule on each get. Because Fragment.getActivity
 * returns null when the fragment is detached, calling get before attach or after detach throws
 * NullPointerException.
 */
package com.lorderen.freereader.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFragmentActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public ProvideFragmentActivityFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(module.provideFragmentActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(FragmentModule module) {
    return new ProvideFragmentActivityFactory(module);
  }
}
