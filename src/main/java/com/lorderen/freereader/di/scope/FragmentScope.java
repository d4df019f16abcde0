/*
 * Scope annotation, kept at runtime, that ties bindings to one scoped component.
 */
package com.lorderen.freereader.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value=RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
