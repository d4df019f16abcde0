/*
 * Declares a runtime-retained scope; its bindings are reused within a matching component.
 */
package com.lorderen.freereader.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value= RetentionPolicy.RUNTIME)
public @interface ServiceScope {
}
