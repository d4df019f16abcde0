/*
 * Generic marker interface with no methods; implementers promise nothing beyond the type.
 */
package com.lorderen.freereader.mvp.interactor;

public interface EmptyInteractor<T> {
}
