/*
 * Runtime-retained scope annotation; bindings tagged with it are cached per scoped component.
 */
package com.lorderen.freereader.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AdapterScope {
}
