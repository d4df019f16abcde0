/*
 * Holds two injected API clients, qualified dwtype and zstype, plus a rank cache. The class body
 * declares no methods beyond its injectable constructor.
 */
package com.lorderen.freereader.mvp.interactor.impl;

import android.util.SparseArray;

import com.lorderen.freereader.bean.RGenderRanks;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.mvp.interactor.EmptyInteractor;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class GenderRanksInteractor implements EmptyInteractor<List<RGenderRanks>> {

  @Inject @Named("dwtype")
  ApiClient dwDataSource;
  @Inject @Named("zstype")
  ApiClient zsDataSource;
  /**
   * SparseArray keys entries by primitive int, which avoids boxed Integer keys.
   */
  SparseArray<RGenderRanks> rankCache = new SparseArray<>();

  @Inject public GenderRanksInteractor() {
  }

}
