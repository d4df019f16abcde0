/*
 * Marks bindings that a component with this scope caches; retained at runtime.
 */
package com.lorderen.freereader.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
