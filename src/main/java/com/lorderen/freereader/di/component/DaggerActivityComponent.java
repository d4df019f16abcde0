/*
 * Wires the object graph behind the reader app's screens. A Builder collects an ActivityModule and
 * an AppComponent, and build() refuses to continue unless both are set. The constructor then runs
 * initialize and initializeMore, which create every provider and members injector once, in
 * dependency order. Data comes from four AppComponent-backed sources (three ApiClient providers
 * and a Context). It passes through interactor injectors and factories, often through an
 * ActivityModule provide-factory wrapped in DoubleCheck, then into presenter injectors and
 * factories, and finally into one injector per activity. The inject methods and interactor() only
 * read fields set during construction, and each DoubleCheck-wrapped provider holds one instance
 * per component that every consumer shares.
 */
package com.lorderen.freereader.di.component;

import android.app.Activity;
import android.content.Context;

import com.lorderen.freereader.adv.AdActivity;
import com.lorderen.freereader.adv.AdActivityMembersInjector;
import com.lorderen.freereader.data.request.ApiClient;
import com.lorderen.freereader.di.module.ActivityModule;
import com.lorderen.freereader.di.module.BookInteractorFactory;
import com.lorderen.freereader.di.module.BookshelfInteractorFactory;
import com.lorderen.freereader.di.module.CatalogInteractorFactory;
import com.lorderen.freereader.di.module.ChapterInteractorFactory;
import com.lorderen.freereader.di.module.DownloadInteractorFactory;
import com.lorderen.freereader.di.module.HistoryInteractorFactory;
import com.lorderen.freereader.di.module.NoteInteractorFactory;
import com.lorderen.freereader.di.module.ProvideBookListInteractorFactory;
import com.lorderen.freereader.di.module.ProvideActivityFactory;
import com.lorderen.freereader.di.module.ProvideBookDetailInteractorFactory;
import com.lorderen.freereader.di.module.ProvideBookInfoInteractorFactory;
import com.lorderen.freereader.di.module.ProvideBookQueryInteractorFactory;
import com.lorderen.freereader.di.module.ProvideCatalogInteractorFactory;
import com.lorderen.freereader.di.module.ProvideChapterInteractorFactory;
import com.lorderen.freereader.di.module.ProvideItemInteractorFactory;
import com.lorderen.freereader.di.module.ProvideSearchInteractorFactory;
import com.lorderen.freereader.di.module.ProvideShelfBookInteractorFactory;
import com.lorderen.freereader.di.module.ReadingInteractorFactory;
import com.lorderen.freereader.di.module.ReviewInteractorFactory;
import com.lorderen.freereader.di.module.SettingsInteractorFactory;
import com.lorderen.freereader.di.module.SourceInteractorFactory;
import com.lorderen.freereader.di.module.SyncInteractorFactory;
import com.lorderen.freereader.di.module.UserInteractorFactory;
import com.lorderen.freereader.mvp.interactor.BookInfoInteractor;
import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.mvp.interactor.CatalogInteractor;
import com.lorderen.freereader.mvp.interactor.CategoryInteractor;
import com.lorderen.freereader.mvp.interactor.ChapterInteractor;
import com.lorderen.freereader.mvp.interactor.CityInteractor;
import com.lorderen.freereader.mvp.interactor.CountInteractor;
import com.lorderen.freereader.mvp.interactor.CountPagedInteractor;
import com.lorderen.freereader.mvp.interactor.EmptyInteractor;
import com.lorderen.freereader.mvp.interactor.HistoryInteractor;
import com.lorderen.freereader.mvp.interactor.ItemInteractor;
import com.lorderen.freereader.mvp.interactor.PageResultInteractor;
import com.lorderen.freereader.mvp.interactor.PagedInteractor;
import com.lorderen.freereader.mvp.interactor.RankingInteractor;
import com.lorderen.freereader.mvp.interactor.ReadRecordInteractor;
import com.lorderen.freereader.mvp.interactor.SearchInteractor;
import com.lorderen.freereader.mvp.interactor.SettingInteractor;
import com.lorderen.freereader.mvp.interactor.ShelfBookInteractor;
import com.lorderen.freereader.mvp.interactor.ShelfPageInteractor;
import com.lorderen.freereader.mvp.interactor.SubscribeInteractor;
import com.lorderen.freereader.mvp.interactor.TimedInteractor;
import com.lorderen.freereader.mvp.interactor.impl.AccountInteractor;
import com.lorderen.freereader.mvp.interactor.impl.AdInteractorImpl;
import com.lorderen.freereader.mvp.interactor.impl.BaseInteractorFactory;
import com.lorderen.freereader.mvp.interactor.impl.BaseInteractorMembersInjector;
import com.lorderen.freereader.mvp.interactor.impl.BookListInteractor;
import com.lorderen.freereader.mvp.interactor.impl.BookListInteractor2;
import com.lorderen.freereader.mvp.interactor.impl.BookRecommendInteractor;
import com.lorderen.freereader.mvp.interactor.impl.BookRecommendInteractorFactory;
import com.lorderen.freereader.mvp.interactor.impl.BookmarkInteractor;
import com.lorderen.freereader.mvp.interactor.impl.BookmarkInteractorFactory;
import com.lorderen.freereader.mvp.interactor.impl.ChapterContentInteractor;
import com.lorderen.freereader.mvp.interactor.impl.ChapterListInteractor;
import com.lorderen.freereader.mvp.interactor.impl.ChargeInteractor;
import com.lorderen.freereader.mvp.interactor.impl.CityInteractorImpl;
import com.lorderen.freereader.mvp.interactor.impl.CityInteractorImpl_Factory;
import com.lorderen.freereader.mvp.interactor.impl.CityInteractorImpl_MembersInjector;
import com.lorderen.freereader.mvp.interactor.impl.DeleteBooksInteractor;
import com.lorderen.freereader.mvp.interactor.impl.DeleteBooksInteractorFactory;
import com.lorderen.freereader.mvp.interactor.impl.GenderRanksInteractor;
import com.lorderen.freereader.mvp.interactor.impl.GenderRanksInteractorFactory;
import com.lorderen.freereader.mvp.interactor.impl.HistoryInteractorImpl_Factory;
import com.lorderen.freereader.mvp.interactor.impl.InteractorFactory;
import com.lorderen.freereader.mvp.interactor.impl.KeywordInteractorFactory;
import com.lorderen.freereader.mvp.interactor.impl.KeywordInteractorImpl;
import com.lorderen.freereader.mvp.interactor.impl.MessageInteractor;
import com.lorderen.freereader.mvp.interactor.impl.MessageInteractorFactory;
import com.lorderen.freereader.mvp.interactor.impl.MuluInteractorImpl_Factory;
import com.lorderen.freereader.mvp.interactor.impl.NewSpecialBookInteractor;
import com.lorderen.freereader.mvp.interactor.impl.NewSpecialBookInteractorFactory;
import com.lorderen.freereader.mvp.interactor.impl.NewSpecialBookInteractorMembersInjector;
import com.lorderen.freereader.mvp.interactor.impl.NotAdCountInteractor;
import com.lorderen.freereader.mvp.interactor.impl.OrderInteractor;
import com.lorderen.freereader.mvp.interactor.impl.PasswordInteractor;
import com.lorderen.freereader.mvp.interactor.impl.PayInteractor;
import com.lorderen.freereader.mvp.interactor.impl.RankBooksInteractor;
import com.lorderen.freereader.mvp.interactor.impl.RankBooksInteractorFactory;
import com.lorderen.freereader.mvp.interactor.impl.RankBooksInteractorMembersInjector;
import com.lorderen.freereader.mvp.interactor.impl.SearchInteractorFactory;
import com.lorderen.freereader.mvp.interactor.impl.SearchInteractorImpl;
import com.lorderen.freereader.mvp.interactor.impl.SearchInteractorMembersInjector;
import com.lorderen.freereader.mvp.interactor.impl.ShelfInteractorImpl;
import com.lorderen.freereader.mvp.interactor.impl.ShelfPageInteractorImpl;
import com.lorderen.freereader.mvp.interactor.impl.ShelfPageInteractorImpl_Factory;
import com.lorderen.freereader.mvp.interactor.impl.TagsBooksInteractor;
import com.lorderen.freereader.mvp.interactor.impl.TagsBooksInteractorFactory;
import com.lorderen.freereader.mvp.interactor.impl.TagsBooksInteractorMembersInjector;
import com.lorderen.freereader.mvp.interactor.impl.WithdrawInteractor;
import com.lorderen.freereader.mvp.interactor.impl.WithdrawInteractorFactory;
import com.lorderen.freereader.mvp.interactor.impl.WithdrawInteractorMembersInjector;
import com.lorderen.freereader.mvp.presenter2.AttendancePresenter;
import com.lorderen.freereader.mvp.presenter2.AttendancePresenterFactory;
import com.lorderen.freereader.mvp.presenter2.AttendancePresenterMembersInjector;
import com.lorderen.freereader.mvp.presenter2.BookChaptersPresenter;
import com.lorderen.freereader.mvp.presenter2.BookChaptersPresenter_Factory;
import com.lorderen.freereader.mvp.presenter2.BookChaptersPresenter_MembersInjector;
import com.lorderen.freereader.mvp.presenter2.BookCurrencyPresenter;
import com.lorderen.freereader.mvp.presenter2.BookCurrencyPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.BookCurrencyPresenterMembersInjector;
import com.lorderen.freereader.mvp.presenter2.BookDetailPresenter;
import com.lorderen.freereader.mvp.presenter2.BookDetailPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.BookDetailPresenterInjector;
import com.lorderen.freereader.mvp.presenter2.BookListPresenter;
import com.lorderen.freereader.mvp.presenter2.BookListPresenter2;
import com.lorderen.freereader.mvp.presenter2.BookListPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.BookListPresenterMembersInjector;
import com.lorderen.freereader.mvp.presenter2.BookListPresenterMembersInjector2;
import com.lorderen.freereader.mvp.presenter2.BookPricePresenter;
import com.lorderen.freereader.mvp.presenter2.BookPricePresenterFactory;
import com.lorderen.freereader.mvp.presenter2.BookPricePresenterMembersInjector;
import com.lorderen.freereader.mvp.presenter2.BookReadPresenter;
import com.lorderen.freereader.mvp.presenter2.BookReadPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.BookmarkPresenter;
import com.lorderen.freereader.mvp.presenter2.ChapterPresenter;
import com.lorderen.freereader.mvp.presenter2.ChargePresenter;
import com.lorderen.freereader.mvp.presenter2.ChargePresenterFactory;
import com.lorderen.freereader.mvp.presenter2.ChargePresenterMembersInjector;
import com.lorderen.freereader.mvp.presenter2.CityBookPresenter;
import com.lorderen.freereader.mvp.presenter2.CityBookPresenter_Factory;
import com.lorderen.freereader.mvp.presenter2.CodeCheckPresenter;
import com.lorderen.freereader.mvp.presenter2.CodeCheckPresenter_Factory;
import com.lorderen.freereader.mvp.presenter2.CodeCheckPresenter_MembersInjector;
import com.lorderen.freereader.mvp.presenter2.DataPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.DataPresenterMembersInjector;
import com.lorderen.freereader.mvp.presenter2.ExitPresenter;
import com.lorderen.freereader.mvp.presenter2.ExitPresenter_Factory;
import com.lorderen.freereader.mvp.presenter2.HomePresenter;
import com.lorderen.freereader.mvp.presenter2.HomePresenterMembersInjector;
import com.lorderen.freereader.mvp.presenter2.NoAdPresenter_Factory;
import com.lorderen.freereader.mvp.presenter2.InvitePresenter;
import com.lorderen.freereader.mvp.presenter2.InvitePresenter_Factory;
import com.lorderen.freereader.mvp.presenter2.InvitePresenter_MembersInjector;
import com.lorderen.freereader.mvp.presenter2.LoginPresenter;
import com.lorderen.freereader.mvp.presenter2.LoginPresenter2;
import com.lorderen.freereader.mvp.presenter2.LoginPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.LoginPresenterFactory2;
import com.lorderen.freereader.mvp.presenter2.LoginPresenterMembersInjector;
import com.lorderen.freereader.mvp.presenter2.LoginPresenterMembersInjector2;
import com.lorderen.freereader.mvp.presenter2.LotteryPresenter;
import com.lorderen.freereader.mvp.presenter2.LotteryPresenter_Factory;
import com.lorderen.freereader.mvp.presenter2.LotteryPresenter_MembersInjector;
import com.lorderen.freereader.mvp.presenter2.LotteryRecordPresenter;
import com.lorderen.freereader.mvp.presenter2.LotteryRecordPresenter_Factory;
import com.lorderen.freereader.mvp.presenter2.LotteryRecordPresenter_MembersInjector;
import com.lorderen.freereader.mvp.presenter2.MessagePresenter;
import com.lorderen.freereader.mvp.presenter2.MessagePresenter_Factory;
import com.lorderen.freereader.mvp.presenter2.NewSpecialBookPresenter;
import com.lorderen.freereader.mvp.presenter2.NewSpecialBookPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.NewSpecialBookPresenterMembersInjector;
import com.lorderen.freereader.mvp.presenter2.NoAdPresenter;
import com.lorderen.freereader.mvp.presenter2.PasswordPresenter;
import com.lorderen.freereader.mvp.presenter2.PasswordPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.PasswordPresenterInjector;
import com.lorderen.freereader.mvp.presenter2.PayPresenter;
import com.lorderen.freereader.mvp.presenter2.PayPresenter2;
import com.lorderen.freereader.mvp.presenter2.PayPresenterFactory2;
import com.lorderen.freereader.mvp.presenter2.PayPresenterMembersInjector2;
import com.lorderen.freereader.mvp.presenter2.ProfilePresenterFactory;
import com.lorderen.freereader.mvp.presenter2.ProfilePresenterInjector;
import com.lorderen.freereader.mvp.presenter2.ProfilePresenterMembersInjector;
import com.lorderen.freereader.mvp.presenter2.RankBooksPresenter;
import com.lorderen.freereader.mvp.presenter2.RankBooksPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.RankBooksPresenterMembersInjector;
import com.lorderen.freereader.mvp.presenter2.RankPresenter;
import com.lorderen.freereader.mvp.presenter2.ReportPresenter;
import com.lorderen.freereader.mvp.presenter2.ReportPresenter_Factory;
import com.lorderen.freereader.mvp.presenter2.SearchBookPresenter;
import com.lorderen.freereader.mvp.presenter2.SearchBookPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.SearchBookPresenterMembersInjector;
import com.lorderen.freereader.mvp.presenter2.SearchPresenter;
import com.lorderen.freereader.mvp.presenter2.SearchPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.SearchPresenterMembersInjector;
import com.lorderen.freereader.mvp.presenter2.ShelfPresenter;
import com.lorderen.freereader.mvp.presenter2.ShelfPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.ShelfPresenterInjector;
import com.lorderen.freereader.mvp.presenter2.SubmitPresenter;
import com.lorderen.freereader.mvp.presenter2.SubmitPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.SubmitPresenterMembersInjector;
import com.lorderen.freereader.mvp.presenter2.TagBooksPresenter;
import com.lorderen.freereader.mvp.presenter2.WithdrawalPresenter;
import com.lorderen.freereader.mvp.presenter2.WithdrawalPresenterFactory;
import com.lorderen.freereader.mvp.presenter2.WithdrawalPresenterMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.AllBookMarkActivity;
import com.lorderen.freereader.mvp.ui.activities.AllBookMarkActivityInjector;
import com.lorderen.freereader.mvp.ui.activities.AttendanceActivity;
import com.lorderen.freereader.mvp.ui.activities.AttendanceActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.BookActivity;
import com.lorderen.freereader.mvp.ui.activities.BookActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.BookCurrencyActivity;
import com.lorderen.freereader.mvp.ui.activities.BookCurrencyActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.BookCurrencyRecordActivity;
import com.lorderen.freereader.mvp.ui.activities.BookCurrencyRecordActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.BookListActivity;
import com.lorderen.freereader.mvp.ui.activities.BookListActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.BookMarkActivity;
import com.lorderen.freereader.mvp.ui.activities.BookMarkActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.ChangePassActivity;
import com.lorderen.freereader.mvp.ui.activities.ChangePassActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.InviteActivity;
import com.lorderen.freereader.mvp.ui.activities.InviteActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.LeaveMessageActivity;
import com.lorderen.freereader.mvp.ui.activities.LeaveMessageActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.LuckyPanActivity;
import com.lorderen.freereader.mvp.ui.activities.LuckyPanActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.MainActivity;
import com.lorderen.freereader.mvp.ui.activities.MainActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.MessageCenterActivity;
import com.lorderen.freereader.mvp.ui.activities.MessageCenterActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.ModelActivity;
import com.lorderen.freereader.mvp.ui.activities.ModelActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.MuluActivity;
import com.lorderen.freereader.mvp.ui.activities.MuluActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.MuluMarkActivity;
import com.lorderen.freereader.mvp.ui.activities.MuluMarkActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.MyRewardActivity;
import com.lorderen.freereader.mvp.ui.activities.MyRewardActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.NewSortActivity;
import com.lorderen.freereader.mvp.ui.activities.NewSortActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.RankActivity;
import com.lorderen.freereader.mvp.ui.activities.RankActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.RankingActivity;
import com.lorderen.freereader.mvp.ui.activities.RankingActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.Read2Activity;
import com.lorderen.freereader.mvp.ui.activities.Read2ActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.RealRegisterActivity;
import com.lorderen.freereader.mvp.ui.activities.RealRegisterActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.RechargeActivity;
import com.lorderen.freereader.mvp.ui.activities.RechargeActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.RecommendActivity;
import com.lorderen.freereader.mvp.ui.activities.RecommendActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.SearchActivity;
import com.lorderen.freereader.mvp.ui.activities.SearchActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.SettingActivity;
import com.lorderen.freereader.mvp.ui.activities.SettingActivityInjector;
import com.lorderen.freereader.mvp.ui.activities.ShelfMineActivity;
import com.lorderen.freereader.mvp.ui.activities.ShelfMineActivityInjector;
import com.lorderen.freereader.mvp.ui.activities.SignActivity;
import com.lorderen.freereader.mvp.ui.activities.SignActivityInjector;
import com.lorderen.freereader.mvp.ui.activities.SortActivity;
import com.lorderen.freereader.mvp.ui.activities.SortActivityInjector;
import com.lorderen.freereader.mvp.ui.activities.SpecialActivity;
import com.lorderen.freereader.mvp.ui.activities.SpecialActivityInjector;
import com.lorderen.freereader.mvp.ui.activities.SplashActivity;
import com.lorderen.freereader.mvp.ui.activities.SplashActivityInjector;
import com.lorderen.freereader.mvp.ui.activities.TagsActivity;
import com.lorderen.freereader.mvp.ui.activities.TagsActivityInjector;
import com.lorderen.freereader.mvp.ui.activities.VIPChargeActivity;
import com.lorderen.freereader.mvp.ui.activities.VIPChargeActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.WithDrawal2Activity;
import com.lorderen.freereader.mvp.ui.activities.WithDrawal2ActivityMembersInjector;
import com.lorderen.freereader.mvp.ui.activities.WithdrawalActivity;
import com.lorderen.freereader.mvp.ui.activities.WithdrawalActivityMembersInjector;
import com.lorderen.freereader.pref.SharedPreferencesUtil_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Implements ActivityComponent. The constructor is private, so instances come only from
 * Builder.build(). Every field below is assigned during construction and never reassigned, so the
 * graph is fixed once build() returns. A second build() gives a separate component with its own
 * providers and its own DoubleCheck caches.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Built from ExitPresenter_Factory with a no-op members injector. MainActivity's injector is its
   * only consumer.
   */
  private Provider<ExitPresenter> exitPresenterProvider;

  private MembersInjector<MainActivity> mainActivityInjector;

  private MembersInjector<SubmitPresenter> submitPresenterInjector;

  private Provider<SubmitPresenter> submitPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityInjector;

  private MembersInjector<LoginPresenter2> loginPresenter2Injector;

  private Provider<LoginPresenter2> loginPresenter2Provider;

  private MembersInjector<SignActivity> signActivityInjector;

  private MembersInjector<LoginPresenter> loginPresenterInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<RealRegisterActivity> realRegisterActivityInjector;

  private MembersInjector<PasswordInteractor> passwordInteractorInjector;

  private Provider<PasswordInteractor> passwordInteractorProvider;

  private MembersInjector<PasswordPresenter> passwordPresenterInjector;

  private Provider<PasswordPresenter> passwordPresenterProvider;

  private MembersInjector<ChangePassActivity> changePassActivityInjector;

  /**
   * Typed as the mvp.interactor RankingInteractor but produced by DownloadInteractorFactory from
   * MuluInteractorImpl_Factory. It is cached per component and read by both the BookChapters and
   * the Chapter presenter injectors, so those two share one instance.
   */
  private Provider<RankingInteractor> rankingInteractorProvider;

  /**
   * Backed by AppComponent.context() on every get(). The only readers are the bookmark interactor
   * injector and the lottery presenter injector.
   */
  private Provider<Context> contextProvider;

  private MembersInjector<BookmarkInteractor> bookmarkInteractorInjector;

  private Provider<BookmarkInteractor> bookmarkInteractorProvider;

  /**
   * The cached view of bookmarkInteractorProvider, exposed as ReadRecordInteractor. Only
   * BookChaptersPresenter reads it. The bookmark and bookRead presenter injectors read the
   * uncached bookmarkInteractorProvider instead.
   */
  private Provider<ReadRecordInteractor> readRecordInteractorProvider;

  private MembersInjector<BookChaptersPresenter> bookChaptersPresenterInjector;

  private Provider<BookChaptersPresenter> bookChaptersPresenterProvider;

  private MembersInjector<MuluMarkActivity> muluMarkActivityInjector;

  private MembersInjector<ChapterPresenter> chapterPresenterInjector;

  private Provider<ChapterPresenter> chapterPresenterProvider;

  private MembersInjector<MuluActivity> muluActivityInjector;

  /**
   * Fully qualified because two types share the simple name BookDetailInteractor. This one is the
   * impl-package class, and the field after the next holds the mvp.interactor type.
   */
  private MembersInjector<com.lorderen.freereader.mvp.interactor.impl.BookDetailInteractor> bookDetailInteractorInjector;

  /**
   * Uncached provider of the impl-package interactor. Its only reader is
   * ProvideBookDetailInteractorFactory, which turns it into bookDetailInteractorBaseProvider.
   */
  private Provider<com.lorderen.freereader.mvp.interactor.impl.BookDetailInteractor> bookDetailInteractorProvider;

  /**
   * Cached per component and shared by the BookDetail and BookRead presenter injectors, so both
   * see the same interactor after the first get().
   */
  private Provider<com.lorderen.freereader.mvp.interactor.BookDetailInteractor> bookDetailInteractorBaseProvider;

  private MembersInjector<BookRecommendInteractor> bookRecommendInteractorInjector;

  private Provider<BookRecommendInteractor> bookRecommendInteractorProvider;

  private Provider<SettingInteractor> settingInteractorProvider;

  private MembersInjector<SearchInteractorImpl> searchInteractorImplInjector;

  private Provider<SearchInteractorImpl> searchInteractorImplProvider;

  /**
   * The mvp.interactor SearchInteractor, produced from SearchInteractorImpl. It is distinct from
   * searchInteractorProvider further down, which holds the impl-package class of the same simple
   * name.
   */
  private Provider<SearchInteractor> searchInteractorBaseProvider;

  private MembersInjector<ChapterListInteractor> chapterListInteractorInjector;

  private Provider<ChapterListInteractor> chapterListInteractorProvider;

  private Provider<CatalogInteractor> catalogInteractorProvider;

  private MembersInjector<BookDetailPresenter> bookDetailPresenterInjector;

  private Provider<BookDetailPresenter> bookDetailPresenterProvider;

  private MembersInjector<BookActivity> bookActivityInjector;

  private MembersInjector<BookListInteractor2> bookListInteractor2Injector;

  private Provider<BookListInteractor2> bookListInteractor2Provider;

  private Provider<BookInfoInteractor> bookInfoInteractorProvider;

  private MembersInjector<BookListPresenter2> bookListPresenter2Injector;

  private Provider<BookListPresenter2> bookListPresenter2Provider;

  private MembersInjector<SortActivity> sortActivityInjector;

  private MembersInjector<TagsBooksInteractor> tagsBooksInteractorInjector;

  private Provider<TagsBooksInteractor> tagsBooksInteractorProvider;

  private Provider<PageResultInteractor> pageResultInteractorProvider;

  private MembersInjector<TagBooksPresenter> tagBooksPresenterInjector;

  private Provider<TagBooksPresenter> tagBooksPresenterProvider;

  private MembersInjector<TagsActivity> tagsActivityInjector;

  private MembersInjector<KeywordInteractorImpl> keywordInteractorImplInjector;

  private Provider<KeywordInteractorImpl> keywordInteractorImplProvider;

  private Provider<ChapterInteractor> chapterInteractorProvider;

  private Provider<HistoryInteractor> historyInteractorProvider;

  private MembersInjector<ShelfPageInteractorImpl> shelfPageInteractorImplInjector;

  private Provider<ShelfPageInteractorImpl> shelfPageInteractorImplProvider;

  private Provider<ShelfPageInteractor> shelfPageInteractorProvider;

  /**
   * Impl-package SearchInteractor, qualified because the mvp.interactor type of that name is
   * imported. It feeds only countPagedInteractorProvider.
   */
  private MembersInjector<com.lorderen.freereader.mvp.interactor.impl.SearchInteractor> searchInteractorInjector;

  private Provider<com.lorderen.freereader.mvp.interactor.impl.SearchInteractor> searchInteractorProvider;

  private Provider<CountPagedInteractor> countPagedInteractorProvider;

  private MembersInjector<SearchPresenter> searchPresenterInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityInjector;

  private MembersInjector<RankBooksInteractor> rankBooksInteractorInjector;

  private Provider<RankBooksInteractor> rankBooksInteractorProvider;

  private Provider<CategoryInteractor> categoryInteractorProvider;

  private MembersInjector<RankBooksPresenter> rankBooksPresenterInjector;

  private Provider<RankBooksPresenter> rankBooksPresenterProvider;

  private MembersInjector<RankActivity> rankActivityInjector;

  private MembersInjector<SearchBookPresenter> searchBookPresenterInjector;

  private Provider<SearchBookPresenter> searchBookPresenterProvider;

  private MembersInjector<RecommendActivity> recommendActivityInjector;

  private MembersInjector<NewSpecialBookInteractor> newSpecialBookInteractorInjector;

  private Provider<NewSpecialBookInteractor> newSpecialBookInteractorProvider;

  private Provider<CountInteractor> countInteractorProvider;

  private MembersInjector<NewSpecialBookPresenter> newSpecialBookPresenterInjector;

  private Provider<NewSpecialBookPresenter> newSpecialBookPresenterProvider;

  private MembersInjector<SpecialActivity> specialActivityInjector;

  private MembersInjector<BookListActivity> bookListActivityInjector;

  /**
   * Impl-package RankingInteractor, qualified because the mvp.interactor RankingInteractor is
   * imported for rankingInteractorProvider. The two fields are unrelated chains.
   */
  private MembersInjector<com.lorderen.freereader.mvp.interactor.impl.RankingInteractor> rankingInteractorImplInjector;

  private Provider<com.lorderen.freereader.mvp.interactor.impl.RankingInteractor> rankingInteractorImplProvider;

  private Provider<ItemInteractor> itemInteractorProvider;

  private MembersInjector<RankPresenter> rankPresenterInjector;

  private Provider<RankPresenter> rankPresenterProvider;

  private MembersInjector<RankingActivity> rankingActivityInjector;

  private MembersInjector<BookmarkPresenter> bookmarkPresenterInjector;

  private Provider<BookmarkPresenter> bookmarkPresenterProvider;

  private MembersInjector<AllBookMarkActivity> allBookMarkActivityInjector;

  private MembersInjector<BookReadPresenter> bookReadPresenterInjector;

  private Provider<BookReadPresenter> bookReadPresenterProvider;

  private MembersInjector<BookMarkActivity> bookMarkActivityInjector;

  private MembersInjector<BookPricePresenter> bookPricePresenterInjector;

  private Provider<BookPricePresenter> bookPricePresenterProvider;

  private MembersInjector<BookCurrencyActivity> bookCurrencyActivityInjector;

  private MembersInjector<BookCurrencyPresenter> bookCurrencyPresenterInjector;

  private Provider<BookCurrencyPresenter> bookCurrencyPresenterProvider;

  private MembersInjector<BookCurrencyRecordActivity> bookCurrencyRecordActivityInjector;

  private MembersInjector<InvitePresenter> invitePresenterInjector;

  private Provider<InvitePresenter> invitePresenterProvider;

  private MembersInjector<InviteActivity> inviteActivityInjector;

  private MembersInjector<MessageInteractor> messageInteractorInjector;

  private Provider<MessageInteractor> messageInteractorProvider;

  private MembersInjector<MessagePresenter> messagePresenterInjector;

  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<MessageCenterActivity> messageCenterActivityInjector;

  private MembersInjector<AccountInteractor> accountInteractorInjector;

  private Provider<AccountInteractor> accountInteractorProvider;

  private MembersInjector<CodeCheckPresenter> codeCheckPresenterInjector;

  private Provider<CodeCheckPresenter> codeCheckPresenterProvider;

  private MembersInjector<LeaveMessageActivity> leaveMessageActivityInjector;

  private MembersInjector<AttendancePresenter> attendancePresenterInjector;

  private Provider<AttendancePresenter> attendancePresenterProvider;

  private MembersInjector<AttendanceActivity> attendanceActivityInjector;

  private MembersInjector<CityInteractorImpl> cityInteractorImplInjector;

  private Provider<CityInteractorImpl> cityInteractorImplProvider;

  private Provider<CityInteractor> cityInteractorProvider;

  private MembersInjector<CityBookPresenter> cityBookPresenterInjector;

  private Provider<CityBookPresenter> cityBookPresenterProvider;

  private MembersInjector<ModelActivity> modelActivityInjector;

  private MembersInjector<DeleteBooksInteractor> deleteBooksInteractorInjector;

  private Provider<DeleteBooksInteractor> deleteBooksInteractorProvider;

  private Provider<SubscribeInteractor> subscribeInteractorProvider;

  private MembersInjector<ReportPresenter> reportPresenterInjector;

  private Provider<ReportPresenter> reportPresenterProvider;

  private MembersInjector<ShelfMineActivity> shelfMineActivityInjector;

  private MembersInjector<OrderInteractor> orderInteractorInjector;

  private Provider<OrderInteractor> orderInteractorProvider;

  private MembersInjector<PayPresenter> payPresenterInjector;

  private Provider<PayPresenter> payPresenterProvider;

  private MembersInjector<RechargeActivity> rechargeActivityInjector;

  private MembersInjector<PayInteractor> payInteractorInjector;

  private Provider<PayInteractor> payInteractorProvider;

  private MembersInjector<PayPresenter2> payPresenter2Injector;

  private Provider<PayPresenter2> payPresenter2Provider;

  private MembersInjector<WithDrawal2Activity> withDrawal2ActivityInjector;

  private MembersInjector<ChargeInteractor> chargeInteractorInjector;

  private Provider<ChargeInteractor> chargeInteractorProvider;

  private MembersInjector<ChargePresenter> chargePresenterInjector;

  private Provider<ChargePresenter> chargePresenterProvider;

  private MembersInjector<VIPChargeActivity> vipChargeActivityInjector;

  private MembersInjector<WithdrawInteractor> withdrawInteractorInjector;

  private Provider<WithdrawInteractor> withdrawInteractorProvider;

  private MembersInjector<WithdrawalPresenter> withdrawalPresenterInjector;

  private Provider<WithdrawalPresenter> withdrawalPresenterProvider;

  private MembersInjector<WithdrawalActivity> withdrawalActivityInjector;

  private MembersInjector<LotteryPresenter> lotteryPresenterInjector;

  private Provider<LotteryPresenter> lotteryPresenterProvider;

  private MembersInjector<LuckyPanActivity> luckyPanActivityInjector;

  private MembersInjector<LotteryRecordPresenter> lotteryRecordPresenterInjector;

  private Provider<LotteryRecordPresenter> lotteryRecordPresenterProvider;

  private MembersInjector<MyRewardActivity> myRewardActivityInjector;

  private MembersInjector<NoAdPresenter> noAdPresenterInjector;

  private Provider<NoAdPresenter> noAdPresenterProvider;

  private MembersInjector<AdActivity> adActivityInjector;

  /**
   * Impl-package BookListInteractor, fed only by mainApiClientProvider. It is a separate chain
   * from bookListInteractorBaseProvider, which holds the mvp.interactor type built from the ad
   * interactor.
   */
  private MembersInjector<BookListInteractor> bookListInteractorInjector;

  private Provider<BookListInteractor> bookListInteractorProvider;

  private Provider<PagedInteractor> pagedInteractorProvider;

  private MembersInjector<BookListPresenter> bookListPresenterInjector;

  private Provider<BookListPresenter> bookListPresenterProvider;

  private MembersInjector<NewSortActivity> newSortActivityInjector;

  /**
   * These are three separate ApiClient providers, each backed by a different AppComponent method:
   * dwDataBean(), chDataBean() and zsDataBean(). Most interactors take main alone or main with
   * zs. Only ChapterContentInteractor takes ch.
   */
  private Provider<ApiClient> mainApiClientProvider;

  private Provider<ApiClient> chApiClientProvider;

  private Provider<ApiClient> zsApiClientProvider;

  /**
   * Cached Activity from ProvideActivityFactory. It is set first in initialize.
   */
  private Provider<Activity> activityProvider;

  private MembersInjector<ChapterContentInteractor> chapterContentInteractorInjector;

  private Provider<ChapterContentInteractor> chapterContentInteractorProvider;

  private Provider<BookQueryInteractor> bookQueryInteractorProvider;

  private MembersInjector<AdInteractorImpl> adInteractorImplInjector;

  private Provider<AdInteractorImpl> adInteractorImplProvider;

  private Provider<com.lorderen.freereader.mvp.interactor.BookListInteractor> bookListInteractorBaseProvider;

  private MembersInjector<HomePresenter> homePresenterInjector;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<GenderRanksInteractor> genderRanksInteractorInjector;

  private Provider<GenderRanksInteractor> genderRanksInteractorProvider;

  /**
   * EmptyInteractor produced by SettingsInteractorFactory from GenderRanksInteractor.
   * SplashActivity's injector is its only reader.
   */
  private Provider<EmptyInteractor> emptyInteractorProvider;

  private MembersInjector<SplashActivity> splashActivityInjector;

  private MembersInjector<ShelfInteractorImpl> shelfInteractorImplInjector;

  private Provider<ShelfInteractorImpl> shelfInteractorImplProvider;

  private Provider<ShelfBookInteractor> shelfBookInteractorProvider;

  private MembersInjector<NotAdCountInteractor> notAdCountInteractorInjector;

  private Provider<NotAdCountInteractor> notAdCountInteractorProvider;

  /**
   * TimedInteractor produced by NoteInteractorFactory from NotAdCountInteractor. ShelfPresenter's
   * injector is its only reader.
   */
  private Provider<TimedInteractor> timedInteractorProvider;

  private MembersInjector<ShelfPresenter> shelfPresenterInjector;

  private Provider<ShelfPresenter> shelfPresenterProvider;

  private MembersInjector<Read2Activity> read2ActivityInjector;

  /**
   * Only Builder.build() calls this, after both builder fields have been checked non-null.
   * initialize must run before initializeMore because initializeMore passes fields set in
   * initialize into new injectors. Examples are searchBookPresenterProvider,
   * bookListPresenter2Provider, bookmarkInteractorProvider, bookQueryInteractorProvider and
   * mainApiClientProvider. Each create() call receives the field's current value, so a field not
   * yet assigned would be passed as null.
   */
  private DaggerActivityComponent(Builder builder) {
    // Checked only when assertions are enabled. build() always passes this, so the condition holds
    // on that path anyway.
    assert builder != null;
    initialize(builder);
    initializeMore(builder);
  }

  /**
   * Returns a new, empty Builder on each call. Builders share no state, so two builders can
   * produce two independent components.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields strictly in dependency order: every provider or injector is created only after
   * every field it is handed has been set. For example, bookDetailPresenterInjector needs six
   * providers, and all six are assigned above it. Moving a line above the assignment of a field it
   * reads would hand that consumer null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck runs ProvideActivityFactory once, on the first get(), and returns that same
    // Activity on every later get(). If the first get() throws, nothing is cached and the next
    // get() tries again.
    this.activityProvider =
        dagger.internal.DoubleCheck.provider(ProvideActivityFactory.create(builder.activityModule));

    // appComponent is copied out of the builder when this provider is created, so later changes to
    // the Builder do not reach it. Each get() calls dwDataBean() again and returns whatever the
    // app component hands back at that moment. The message states that this component method may
    // not yield null.
    this.mainApiClientProvider =
        new dagger.internal.Factory<ApiClient>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiClient get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.dwDataBean(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same copy-and-call pattern as the main client, but on chDataBean(). It caches nothing, so
    // whether repeated get() calls return one ApiClient is up to AppComponent.
    this.chApiClientProvider =
        new dagger.internal.Factory<ApiClient>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiClient get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.chDataBean(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Takes the main and ch clients in that order. Both arguments have the type
    // Provider<ApiClient>, so swapping them would still compile but would feed each client into
    // the other's slot.
    this.chapterContentInteractorInjector =
        com.lorderen.freereader.mvp.interactor.impl.InteractorMembersInjector.create(
            mainApiClientProvider, chApiClientProvider);

    // InteractorFactory is not wrapped in DoubleCheck, so this provider caches nothing itself. Its
    // only reader is ProvideBookQueryInteractorFactory on the next line.
    this.chapterContentInteractorProvider = InteractorFactory.create(chapterContentInteractorInjector);
    // Cached per component and shared widely: interactor(), ShelfPresenter, Read2Activity,
    // BookChaptersPresenter, ChapterPresenter, BookDetailPresenter and BookReadPresenter all read
    // this one provider. Any number of get() calls run ProvideBookQueryInteractorFactory only
    // once. For example, three interactor() calls followed by a ShelfPresenter injection all see a
    // single BookQueryInteractor.
    this.bookQueryInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideBookQueryInteractorFactory.create(
                builder.activityModule, chapterContentInteractorProvider));

    // AdInteractorImpl takes only the main client. Its provider, on the next line, is read only by
    // ProvideBookListInteractorFactory.
    this.adInteractorImplInjector =
        com.lorderen.freereader.mvp.interactor.impl.AdInteractorMembersInjector.create(mainApiClientProvider);

    this.adInteractorImplProvider = com.lorderen.freereader.mvp.interactor.impl.AdInteractorFactory.create(adInteractorImplInjector);

    // bookListInteractorBaseProvider is typed BookListInteractor. ProvideBookListInteractorFactory
    // builds it from adInteractorImplProvider, and it is the only input to homePresenterInjector.
    this.bookListInteractorBaseProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideBookListInteractorFactory.create(builder.activityModule, adInteractorImplProvider));

    // The home presenter's injector and factory come from AccountPresenterMembersInjector2 and
    // AccountPresenterFactory2, fed with the cached BookListInteractor.
    this.homePresenterInjector = com.lorderen.freereader.mvp.presenter2.AccountPresenterMembersInjector2.create(bookListInteractorBaseProvider);

    // Not cached, and read only by splashActivityInjector.
    this.homePresenterProvider = com.lorderen.freereader.mvp.presenter2.AccountPresenterFactory2.create(homePresenterInjector);

    // Calls zsDataBean() on each get(). It must be assigned before genderRanksInteractorInjector
    // and every later injector that takes it, because each of those receives the field's value
    // when it is created.
    this.zsApiClientProvider =
        new dagger.internal.Factory<ApiClient>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiClient get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.zsDataBean(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Takes the main and zs clients, which is the same pair the detail, recommend, search,
    // chapter-list, book-list, tags, keyword, shelf-page and rank-books interactors receive.
    this.genderRanksInteractorInjector =
        com.lorderen.freereader.mvp.interactor.impl.GenderRanksInteractorMembersInjector.create(
            mainApiClientProvider, zsApiClientProvider);

    // Uncached. Its only reader is SettingsInteractorFactory on the next line.
    this.genderRanksInteractorProvider = GenderRanksInteractorFactory.create(genderRanksInteractorInjector);

    this.emptyInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            SettingsInteractorFactory.create(builder.activityModule, genderRanksInteractorProvider));

    // Splash gets the uncached home presenter provider and the cached EmptyInteractor. Both chains
    // end here.
    this.splashActivityInjector =
        SplashActivityInjector.create(homePresenterProvider, emptyInteractorProvider);

    // The shelf interactor takes only the main client. Its provider feeds
    // ProvideShelfBookInteractorFactory, whose cached result both ShelfPresenter and
    // BookDetailPresenter read.
    this.shelfInteractorImplInjector =
        com.lorderen.freereader.mvp.interactor.impl.ShelfInteractorMembersInjector.create(mainApiClientProvider);

    this.shelfInteractorImplProvider = com.lorderen.freereader.mvp.interactor.impl.ShelfInteractorFactory.create(shelfInteractorImplInjector);

    this.shelfBookInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideShelfBookInteractorFactory.create(builder.activityModule, shelfInteractorImplProvider));

    // NotAdCountInteractor is filled by BaseInteractorMembersInjector and built by
    // BaseInteractorFactory, both fed only the main client.
    this.notAdCountInteractorInjector = BaseInteractorMembersInjector.create(mainApiClientProvider);

    this.notAdCountInteractorProvider = BaseInteractorFactory.create(notAdCountInteractorInjector);

    this.timedInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            NoteInteractorFactory.create(builder.activityModule, notAdCountInteractorProvider));

    // ShelfPresenter receives three cached interactors. Every ShelfPresenter from this component
    // is therefore handed the same BookQuery, ShelfBook and Timed interactor providers, and each
    // returns its cached instance.
    this.shelfPresenterInjector =
        ShelfPresenterInjector.create(
            bookQueryInteractorProvider, shelfBookInteractorProvider, timedInteractorProvider);

    // Uncached. Read2Activity's injector is its only reader.
    this.shelfPresenterProvider = ShelfPresenterFactory.create(shelfPresenterInjector);

    // Read2Activity receives the shelf presenter provider, the cached BookQueryInteractor and a
    // SharedPreferencesUtil factory that is created inline here and kept in no field of this
    // component.
    this.read2ActivityInjector =
        Read2ActivityMembersInjector.create(
            shelfPresenterProvider,
            bookQueryInteractorProvider,
            SharedPreferencesUtil_Factory.create());

    // MembersInjectors.noOp() injects nothing, so ExitPresenter gets no fields from this graph. It
    // depends on no other provider in this component.
    this.exitPresenterProvider = ExitPresenter_Factory.create(MembersInjectors.noOp());

    this.mainActivityInjector = MainActivityMembersInjector.create(exitPresenterProvider);

    // SubmitPresenter takes only the main client. Its provider is read only by SettingActivity's
    // injector.
    this.submitPresenterInjector = SubmitPresenterMembersInjector.create(mainApiClientProvider);

    this.submitPresenterProvider = SubmitPresenterFactory.create(submitPresenterInjector);

    this.settingActivityInjector = SettingActivityInjector.create(submitPresenterProvider);

    // LoginPresenter2 serves SignActivity, while LoginPresenter, a few lines down, serves
    // RealRegisterActivity. Both take only the main client and are separate chains.
    this.loginPresenter2Injector = LoginPresenterMembersInjector2.create(mainApiClientProvider);

    this.loginPresenter2Provider = LoginPresenterFactory2.create(loginPresenter2Injector);

    this.signActivityInjector = SignActivityInjector.create(loginPresenter2Provider);

    this.loginPresenterInjector = LoginPresenterMembersInjector.create(mainApiClientProvider);

    this.loginPresenterProvider = LoginPresenterFactory.create(loginPresenterInjector);

    this.realRegisterActivityInjector =
        RealRegisterActivityMembersInjector.create(loginPresenterProvider);

    // PasswordInteractor takes only the main client. It reaches ChangePassActivity through
    // PasswordPresenter, with no cached link in between.
    this.passwordInteractorInjector =
        com.lorderen.freereader.mvp.interactor.impl.PasswordInteractorMembersInjector.create(mainApiClientProvider);

    this.passwordInteractorProvider = com.lorderen.freereader.mvp.interactor.impl.PasswordInteractorFactory.create(passwordInteractorInjector);

    this.passwordPresenterInjector = PasswordPresenterInjector.create(passwordInteractorProvider);

    this.passwordPresenterProvider = PasswordPresenterFactory.create(passwordPresenterInjector);

    this.changePassActivityInjector =
        ChangePassActivityMembersInjector.create(passwordPresenterProvider);

    // MuluInteractorImpl_Factory.create() takes no arguments, so the interactor behind this
    // provider gets no ApiClient or Context from this component. DoubleCheck then caches what
    // DownloadInteractorFactory makes of it.
    this.rankingInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            DownloadInteractorFactory.create(
                builder.activityModule, MuluInteractorImpl_Factory.create()));
    // Same copy-and-call pattern as the ApiClient providers, on context(). A null from
    // AppComponent makes get() throw NullPointerException with the component-method message.
    this.contextProvider =
        new dagger.internal.Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return dagger.internal.Preconditions.checkNotNull(
                appComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The bookmark interactor takes only the Context, not any ApiClient.
    this.bookmarkInteractorInjector =
        com.lorderen.freereader.mvp.interactor.impl.BookmarkInteractorMembersInjector.create(contextProvider);

    // bookmarkInteractorProvider is used three times. di.module.SearchInteractorFactory exposes
    // it as ReadRecordInteractor, and the bookmark and bookRead presenter injectors in
    // initializeMore take it directly. This line must therefore stay in initialize.
    this.bookmarkInteractorProvider = BookmarkInteractorFactory.create(bookmarkInteractorInjector);

    // Fully qualified because the simple name SearchInteractorFactory is imported for the
    // impl-package class. This is the di.module factory, which exposes the bookmark interactor as
    // ReadRecordInteractor.
    this.readRecordInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            com.lorderen.freereader.di.module.SearchInteractorFactory.create(builder.activityModule, bookmarkInteractorProvider));

    // BookChaptersPresenter receives three cached providers: the Mulu-based RankingInteractor, the
    // ReadRecordInteractor and the shared BookQueryInteractor.
    this.bookChaptersPresenterInjector =
        BookChaptersPresenter_MembersInjector.create(
            rankingInteractorProvider, readRecordInteractorProvider, bookQueryInteractorProvider);

    this.bookChaptersPresenterProvider = BookChaptersPresenter_Factory.create(bookChaptersPresenterInjector);

    this.muluMarkActivityInjector =
        MuluMarkActivityMembersInjector.create(bookChaptersPresenterProvider);

    // ChapterPresenter is filled by DataPresenterMembersInjector and built by
    // DataPresenterFactory. It shares two cached providers with BookChaptersPresenter but does not
    // take ReadRecordInteractor.
    this.chapterPresenterInjector =
        DataPresenterMembersInjector.create(rankingInteractorProvider, bookQueryInteractorProvider);

    this.chapterPresenterProvider = DataPresenterFactory.create(chapterPresenterInjector);

    this.muluActivityInjector = MuluActivityMembersInjector.create(chapterPresenterProvider);

    // The impl-package detail interactor takes the main and zs clients.
    this.bookDetailInteractorInjector =
        com.lorderen.freereader.mvp.interactor.impl.BookDetailInteractorMembersInjector.create(
            mainApiClientProvider, zsApiClientProvider);

    this.bookDetailInteractorProvider = com.lorderen.freereader.mvp.interactor.impl.BookDetailInteractorFactory.create(bookDetailInteractorInjector);

    // The cached interface view of the detail interactor. It is read by BookDetailPresenter here
    // and by BookReadPresenter in initializeMore, so it must stay in initialize.
    this.bookDetailInteractorBaseProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideBookDetailInteractorFactory.create(
                builder.activityModule, bookDetailInteractorProvider));

    // BookRecommendInteractor takes the main and zs clients. UserInteractorFactory exposes it as
    // the cached SettingInteractor.
    this.bookRecommendInteractorInjector =
        com.lorderen.freereader.mvp.interactor.impl.BookRecommendInteractorMembersInjector.create(
            mainApiClientProvider, zsApiClientProvider);

    this.bookRecommendInteractorProvider = BookRecommendInteractorFactory.create(bookRecommendInteractorInjector);

    // Shared by BookDetailPresenter and SearchBookPresenter, so both see the same
    // SettingInteractor after its first get().
    this.settingInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            UserInteractorFactory.create(builder.activityModule, bookRecommendInteractorProvider));

    // SearchInteractorImpl is filled by ReaderInteractorMembersInjector and built by
    // ReadInteractorFactory. ProvideSearchInteractorFactory then caches it as the mvp.interactor
    // SearchInteractor.
    this.searchInteractorImplInjector =
        com.lorderen.freereader.mvp.interactor.impl.ReaderInteractorMembersInjector.create(
            mainApiClientProvider, zsApiClientProvider);

    this.searchInteractorImplProvider = com.lorderen.freereader.mvp.interactor.impl.ReadInteractorFactory.create(searchInteractorImplInjector);

    this.searchInteractorBaseProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideSearchInteractorFactory.create(builder.activityModule, searchInteractorImplProvider));

    // ChapterListInteractor takes the main and zs clients. ProvideCatalogInteractorFactory caches
    // it as CatalogInteractor, which BookDetailPresenter and BookReadPresenter share.
    this.chapterListInteractorInjector =
        com.lorderen.freereader.mvp.interactor.impl.ChapterListInteractorMembersInjector.create(
            mainApiClientProvider, zsApiClientProvider);

    this.chapterListInteractorProvider = com.lorderen.freereader.mvp.interactor.impl.ChapterListInteractorFactory.create(chapterListInteractorInjector);

    this.catalogInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideCatalogInteractorFactory.create(
                builder.activityModule, chapterListInteractorProvider));

    // BookDetailPresenter receives six providers, all DoubleCheck-wrapped. Every
    // BookDetailPresenter from this component therefore gets the same six cached interactors, and
    // the detail screen shares its BookQuery and ShelfBook interactors with the shelf and reading
    // screens.
    this.bookDetailPresenterInjector =
        BookDetailPresenterInjector.create(
            bookDetailInteractorBaseProvider,
            settingInteractorProvider,
            searchInteractorBaseProvider,
            catalogInteractorProvider,
            bookQueryInteractorProvider,
            shelfBookInteractorProvider);

    this.bookDetailPresenterProvider = BookDetailPresenterFactory.create(bookDetailPresenterInjector);

    // BookActivity's presenter provider is not cached, so sharing between screens happens only at
    // the interactor level above.
    this.bookActivityInjector = BookActivityMembersInjector.create(bookDetailPresenterProvider);

    // BookListInteractor2 takes the main and zs clients. ProvideBookInfoInteractorFactory caches
    // it as BookInfoInteractor.
    this.bookListInteractor2Injector =
        com.lorderen.freereader.mvp.interactor.impl.BookListInteractorMembersInjector2.create(
            mainApiClientProvider, zsApiClientProvider);

    this.bookListInteractor2Provider = com.lorderen.freereader.mvp.interactor.impl.BookListInteractorFactory2.create(bookListInteractor2Injector);

    this.bookInfoInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideBookInfoInteractorFactory.create(
                builder.activityModule, bookListInteractor2Provider));

    this.bookListPresenter2Injector =
        BookListPresenterMembersInjector2.create(bookInfoInteractorProvider);

    // Fully qualified because the simple name BookListPresenterFactory is imported for the
    // presenter that NewSortActivity uses. This provider is read by both SortActivity's and
    // BookListActivity's injectors.
    this.bookListPresenter2Provider =
        com.lorderen.freereader.mvp.presenter2.BookListPresenterFactory2.create(bookListPresenter2Injector);

    this.sortActivityInjector = SortActivityInjector.create(bookListPresenter2Provider);

    // The tags-books interactor takes the main and zs clients. SyncInteractorFactory caches it as
    // PageResultInteractor.
    this.tagsBooksInteractorInjector =
        TagsBooksInteractorMembersInjector.create(mainApiClientProvider, zsApiClientProvider);

    this.tagsBooksInteractorProvider = TagsBooksInteractorFactory.create(tagsBooksInteractorInjector);

    this.pageResultInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            SyncInteractorFactory.create(builder.activityModule, tagsBooksInteractorProvider));

    // The tag-books presenter is filled by ProfilePresenterMembersInjector and built by
    // ProfilePresenterFactory, fed only the cached PageResultInteractor. Its only consumer is
    // TagsActivity.
    this.tagBooksPresenterInjector =
        ProfilePresenterMembersInjector.create(pageResultInteractorProvider);

    this.tagBooksPresenterProvider = ProfilePresenterFactory.create(tagBooksPresenterInjector);

    this.tagsActivityInjector = TagsActivityInjector.create(tagBooksPresenterProvider);

    // KeywordInteractorImpl is filled by SourceFieldsMembersInjector with the main and zs clients.
    // ProvideChapterInteractorFactory caches it as ChapterInteractor for SearchPresenter.
    this.keywordInteractorImplInjector =
        com.lorderen.freereader.mvp.interactor.impl.SourceFieldsMembersInjector.create(
            mainApiClientProvider, zsApiClientProvider);

    this.keywordInteractorImplProvider = KeywordInteractorFactory.create(keywordInteractorImplInjector);

    this.chapterInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideChapterInteractorFactory.create(
                builder.activityModule, keywordInteractorImplProvider));

    // HistoryInteractorImpl_Factory.create() takes no arguments, so history gets nothing from this
    // component before BookInteractorFactory caches it.
    this.historyInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            BookInteractorFactory.create(
                builder.activityModule, HistoryInteractorImpl_Factory.create()));

    // ShelfPageInteractorImpl is filled by ReadingInteractorMembersInjector with the main and zs
    // clients. CatalogInteractorFactory caches it as ShelfPageInteractor.
    this.shelfPageInteractorImplInjector =
        com.lorderen.freereader.mvp.interactor.impl.ReadingInteractorMembersInjector.create(
            mainApiClientProvider, zsApiClientProvider);

    this.shelfPageInteractorImplProvider = ShelfPageInteractorImpl_Factory.create(shelfPageInteractorImplInjector);

    this.shelfPageInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            CatalogInteractorFactory.create(
                builder.activityModule, shelfPageInteractorImplProvider));

    // The simple names SearchInteractorMembersInjector and SearchInteractorFactory refer to the
    // imported impl-package classes. ReviewInteractorFactory then caches the result as
    // CountPagedInteractor.
    this.searchInteractorInjector =
        SearchInteractorMembersInjector.create(mainApiClientProvider, zsApiClientProvider);

    this.searchInteractorProvider = SearchInteractorFactory.create(searchInteractorInjector);

    this.countPagedInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            ReviewInteractorFactory.create(builder.activityModule, searchInteractorProvider));

    // SearchPresenter receives four cached interactors. Each argument has a distinct provider
    // type, so a reordered argument list would not compile.
    this.searchPresenterInjector =
        SearchPresenterMembersInjector.create(
            historyInteractorProvider,
            chapterInteractorProvider,
            countPagedInteractorProvider,
            shelfPageInteractorProvider);

    this.searchPresenterProvider = SearchPresenterFactory.create(searchPresenterInjector);

    this.searchActivityInjector = SearchActivityMembersInjector.create(searchPresenterProvider);

    // RankBooksInteractor takes the main and zs clients. HistoryInteractorFactory caches it as
    // CategoryInteractor, whose only reader is RankBooksPresenter.
    this.rankBooksInteractorInjector =
        RankBooksInteractorMembersInjector.create(mainApiClientProvider, zsApiClientProvider);

    this.rankBooksInteractorProvider = RankBooksInteractorFactory.create(rankBooksInteractorInjector);

    this.categoryInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            HistoryInteractorFactory.create(builder.activityModule, rankBooksInteractorProvider));

    this.rankBooksPresenterInjector =
        RankBooksPresenterMembersInjector.create(categoryInteractorProvider);

    this.rankBooksPresenterProvider = RankBooksPresenterFactory.create(rankBooksPresenterInjector);

    this.rankActivityInjector = RankActivityMembersInjector.create(rankBooksPresenterProvider);

    // SearchBookPresenter shares the cached Setting and Search interactors with
    // BookDetailPresenter.
    this.searchBookPresenterInjector =
        SearchBookPresenterMembersInjector.create(
            settingInteractorProvider, searchInteractorBaseProvider);

    // This is the last field set in initialize and the first one read in initializeMore, by
    // recommendActivityInjector. That is what ties the two methods' order together.
    this.searchBookPresenterProvider = SearchBookPresenterFactory.create(searchBookPresenterInjector);
  }

  /**
   * Continues the wiring under the same rule: each field it assigns sits above its first use. The
   * fields it reads from initialize are already set because the constructor calls initialize
   * first.
   */
  @SuppressWarnings("unchecked")
  private void initializeMore(final Builder builder) {
    this.recommendActivityInjector = RecommendActivityMembersInjector.create(searchBookPresenterProvider);

    // NewSpecialBookInteractor takes only the main client. SourceInteractorFactory caches it as
    // CountInteractor, which feeds NewSpecialBookPresenter and then SpecialActivity.
    this.newSpecialBookInteractorInjector =
        NewSpecialBookInteractorMembersInjector.create(mainApiClientProvider);

    this.newSpecialBookInteractorProvider = NewSpecialBookInteractorFactory.create(newSpecialBookInteractorInjector);

    this.countInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            SourceInteractorFactory.create(builder.activityModule, newSpecialBookInteractorProvider));

    this.newSpecialBookPresenterInjector =
        NewSpecialBookPresenterMembersInjector.create(countInteractorProvider);

    this.newSpecialBookPresenterProvider = NewSpecialBookPresenterFactory.create(newSpecialBookPresenterInjector);

    this.specialActivityInjector = SpecialActivityInjector.create(newSpecialBookPresenterProvider);

    // Reuses bookListPresenter2Provider from initialize, so BookListActivity and SortActivity draw
    // their presenters from the same uncached provider.
    this.bookListActivityInjector = BookListActivityMembersInjector.create(bookListPresenter2Provider);

    // The impl-package RankingInteractor takes only the main client. ProvideItemInteractorFactory
    // caches it as ItemInteractor, whose only reader is RankPresenter.
    this.rankingInteractorImplInjector = com.lorderen.freereader.mvp.interactor.impl.RankingInteractorMembersInjector.create(mainApiClientProvider);

    this.rankingInteractorImplProvider = com.lorderen.freereader.mvp.interactor.impl.RankingInteractorFactory.create(rankingInteractorImplInjector);

    this.itemInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideItemInteractorFactory.create(
                builder.activityModule, rankingInteractorImplProvider));

    this.rankPresenterInjector = com.lorderen.freereader.mvp.presenter2.RankPresenterMembersInjector.create(itemInteractorProvider);

    this.rankPresenterProvider = com.lorderen.freereader.mvp.presenter2.RankPresenterFactory.create(rankPresenterInjector);

    this.rankingActivityInjector = RankingActivityMembersInjector.create(rankPresenterProvider);

    // The bookmark presenter takes the uncached bookmarkInteractorProvider directly, not the
    // cached ReadRecordInteractor view that BookChaptersPresenter gets.
    this.bookmarkPresenterInjector = com.lorderen.freereader.mvp.presenter2.BookmarkPresenterMembersInjector.create(bookmarkInteractorProvider);

    this.bookmarkPresenterProvider = com.lorderen.freereader.mvp.presenter2.BookmarkPresenterFactory.create(bookmarkPresenterInjector);

    this.allBookMarkActivityInjector = AllBookMarkActivityInjector.create(bookmarkPresenterProvider);

    // BookReadPresenter's injector comes from ProfilePresenterInjector, a different class from the
    // ProfilePresenterMembersInjector used for tag books. Of its four providers, only the first is
    // uncached. The other three are shared with BookDetailPresenter.
    this.bookReadPresenterInjector =
        ProfilePresenterInjector.create(
            bookmarkInteractorProvider, bookDetailInteractorBaseProvider, catalogInteractorProvider, bookQueryInteractorProvider);

    // Read only by BookMarkActivity's injector.
    this.bookReadPresenterProvider = BookReadPresenterFactory.create(bookReadPresenterInjector);

    this.bookMarkActivityInjector = BookMarkActivityMembersInjector.create(bookReadPresenterProvider);

    // BookPricePresenter and BookCurrencyPresenter both take only the main client. The price
    // presenter goes to BookCurrencyActivity, and the currency presenter goes to
    // BookCurrencyRecordActivity.
    this.bookPricePresenterInjector =
        BookPricePresenterMembersInjector.create(mainApiClientProvider);

    this.bookPricePresenterProvider = BookPricePresenterFactory.create(bookPricePresenterInjector);

    this.bookCurrencyActivityInjector = BookCurrencyActivityMembersInjector.create(bookPricePresenterProvider);

    this.bookCurrencyPresenterInjector =
        BookCurrencyPresenterMembersInjector.create(mainApiClientProvider);

    this.bookCurrencyPresenterProvider = BookCurrencyPresenterFactory.create(bookCurrencyPresenterInjector);

    this.bookCurrencyRecordActivityInjector = BookCurrencyRecordActivityMembersInjector.create(bookCurrencyPresenterProvider);

    // InvitePresenter takes only the main client and is read only by InviteActivity's injector.
    this.invitePresenterInjector = InvitePresenter_MembersInjector.create(mainApiClientProvider);

    this.invitePresenterProvider = InvitePresenter_Factory.create(invitePresenterInjector);

    this.inviteActivityInjector = InviteActivityMembersInjector.create(invitePresenterProvider);

    // MessageInteractor takes only the main client. Its provider is uncached and feeds the message
    // presenter injector below.
    this.messageInteractorInjector =
        com.lorderen.freereader.mvp.interactor.impl.MessageInteractorMembersInjector.create(mainApiClientProvider);

    this.messageInteractorProvider = MessageInteractorFactory.create(messageInteractorInjector);

    // The message presenter injector and its factory, MessagePresenter_Factory, come from
    // presenter2.
    this.messagePresenterInjector =
        com.lorderen.freereader.mvp.presenter2.MessagePresenter_MembersInjector.create(messageInteractorProvider);

    this.messagePresenterProvider = MessagePresenter_Factory.create(messagePresenterInjector);

    this.messageCenterActivityInjector = MessageCenterActivityMembersInjector.create(messagePresenterProvider);

    // AccountInteractor takes only the main client. It reaches LeaveMessageActivity through
    // CodeCheckPresenter.
    this.accountInteractorInjector =
        com.lorderen.freereader.mvp.interactor.impl.AccountInteractorMembersInjector.create(mainApiClientProvider);

    this.accountInteractorProvider = com.lorderen.freereader.mvp.interactor.impl.AccountInteractorFactory.create(accountInteractorInjector);

    this.codeCheckPresenterInjector = CodeCheckPresenter_MembersInjector.create(accountInteractorProvider);

    this.codeCheckPresenterProvider = CodeCheckPresenter_Factory.create(codeCheckPresenterInjector);

    this.leaveMessageActivityInjector = LeaveMessageActivityMembersInjector.create(codeCheckPresenterProvider);

    // AttendancePresenter takes the main client directly, with no interactor in between.
    this.attendancePresenterInjector =
        AttendancePresenterMembersInjector.create(mainApiClientProvider);

    this.attendancePresenterProvider = AttendancePresenterFactory.create(attendancePresenterInjector);

    this.attendanceActivityInjector = AttendanceActivityMembersInjector.create(attendancePresenterProvider);

    // CityInteractorImpl takes only the main client. BookshelfInteractorFactory caches it as
    // CityInteractor.
    this.cityInteractorImplInjector =
        CityInteractorImpl_MembersInjector.create(mainApiClientProvider);

    this.cityInteractorImplProvider = CityInteractorImpl_Factory.create(cityInteractorImplInjector);

    this.cityInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            BookshelfInteractorFactory.create(
                builder.activityModule, cityInteractorImplProvider));

    // The city book presenter injector also comes from presenter2 and takes the CityInteractor
    // that BookshelfInteractorFactory exposes.
    this.cityBookPresenterInjector =
        com.lorderen.freereader.mvp.presenter2.CityBookPresenter_MembersInjector.create(cityInteractorProvider);

    this.cityBookPresenterProvider = CityBookPresenter_Factory.create(cityBookPresenterInjector);

    this.modelActivityInjector = ModelActivityMembersInjector.create(cityBookPresenterProvider);

    // DeleteBooksInteractor takes only the main client and is read only by
    // ChapterInteractorFactory.
    this.deleteBooksInteractorInjector =
        com.lorderen.freereader.mvp.interactor.impl.DeleteBooksInteractorMembersInjector.create(mainApiClientProvider);

    this.deleteBooksInteractorProvider = DeleteBooksInteractorFactory.create(deleteBooksInteractorInjector);

    this.subscribeInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            ChapterInteractorFactory.create(
                builder.activityModule, deleteBooksInteractorProvider));

    // The report presenter injector comes from presenter2 and takes the SubscribeInteractor
    // that ChapterInteractorFactory builds from DeleteBooksInteractor.
    this.reportPresenterInjector =
        com.lorderen.freereader.mvp.presenter2.ReportPresenter_MembersInjector.create(subscribeInteractorProvider);

    this.reportPresenterProvider = ReportPresenter_Factory.create(reportPresenterInjector);

    this.shelfMineActivityInjector = ShelfMineActivityInjector.create(reportPresenterProvider);

    // OrderInteractor takes only the main client. It reaches RechargeActivity through the
    // presenter2 PayPresenter, which is a separate chain from PayPresenter2 below.
    this.orderInteractorInjector =
        com.lorderen.freereader.mvp.interactor.impl.OrderInteractorMembersInjector.create(mainApiClientProvider);

    this.orderInteractorProvider = com.lorderen.freereader.mvp.interactor.impl.OrderInteractorFactory.create(orderInteractorInjector);

    this.payPresenterInjector =
        com.lorderen.freereader.mvp.presenter2.PayPresenterMembersInjector.create(orderInteractorProvider);

    this.payPresenterProvider = com.lorderen.freereader.mvp.presenter2.PayPresenterFactory.create(payPresenterInjector);

    this.rechargeActivityInjector = RechargeActivityMembersInjector.create(payPresenterProvider);

    // PayInteractor takes only the main client. It reaches WithDrawal2Activity through
    // PayPresenter2.
    this.payInteractorInjector =
        com.lorderen.freereader.mvp.interactor.impl.PayInteractorMembersInjector.create(mainApiClientProvider);

    this.payInteractorProvider = com.lorderen.freereader.mvp.interactor.impl.PayInteractorFactory.create(payInteractorInjector);

    this.payPresenter2Injector = PayPresenterMembersInjector2.create(payInteractorProvider);

    this.payPresenter2Provider = PayPresenterFactory2.create(payPresenter2Injector);

    this.withDrawal2ActivityInjector = WithDrawal2ActivityMembersInjector.create(payPresenter2Provider);

    // ChargeInteractor takes only the main client. It reaches VIPChargeActivity through
    // ChargePresenter.
    this.chargeInteractorInjector =
        com.lorderen.freereader.mvp.interactor.impl.ChargeInteractorMembersInjector.create(mainApiClientProvider);

    this.chargeInteractorProvider =
        com.lorderen.freereader.mvp.interactor.impl.ChargeInteractorFactory.create(chargeInteractorInjector);

    this.chargePresenterInjector =
        ChargePresenterMembersInjector.create(chargeInteractorProvider);

    this.chargePresenterProvider = ChargePresenterFactory.create(chargePresenterInjector);

    this.vipChargeActivityInjector = VIPChargeActivityMembersInjector.create(chargePresenterProvider);

    // WithdrawInteractor takes only the main client. It reaches WithdrawalActivity through
    // WithdrawalPresenter.
    this.withdrawInteractorInjector =
        WithdrawInteractorMembersInjector.create(mainApiClientProvider);

    this.withdrawInteractorProvider = WithdrawInteractorFactory.create(withdrawInteractorInjector);

    this.withdrawalPresenterInjector =
        WithdrawalPresenterMembersInjector.create(withdrawInteractorProvider);

    this.withdrawalPresenterProvider = WithdrawalPresenterFactory.create(withdrawalPresenterInjector);

    this.withdrawalActivityInjector = WithdrawalActivityMembersInjector.create(withdrawalPresenterProvider);

    // LotteryPresenter is the only presenter injector here that takes the Context provider,
    // together with the main client.
    this.lotteryPresenterInjector =
        LotteryPresenter_MembersInjector.create(mainApiClientProvider, contextProvider);

    this.lotteryPresenterProvider = LotteryPresenter_Factory.create(lotteryPresenterInjector);

    this.luckyPanActivityInjector = LuckyPanActivityMembersInjector.create(lotteryPresenterProvider);

    // LotteryRecordPresenter takes only the main client. MyRewardActivity is its only consumer.
    this.lotteryRecordPresenterInjector =
        LotteryRecordPresenter_MembersInjector.create(mainApiClientProvider);

    this.lotteryRecordPresenterProvider = LotteryRecordPresenter_Factory.create(lotteryRecordPresenterInjector);

    this.myRewardActivityInjector = MyRewardActivityMembersInjector.create(lotteryRecordPresenterProvider);

    // noAdPresenterInjector and noAdPresenterProvider come from HomePresenterMembersInjector and
    // NoAdPresenter_Factory. AdActivity is their only consumer.
    this.noAdPresenterInjector = HomePresenterMembersInjector.create(mainApiClientProvider);

    this.noAdPresenterProvider = NoAdPresenter_Factory.create(noAdPresenterInjector);

    this.adActivityInjector = AdActivityMembersInjector.create(noAdPresenterProvider);

    // The impl-package BookListInteractor takes only the main client. ReadingInteractorFactory
    // caches it as PagedInteractor for BookListPresenter and then NewSortActivity.
    this.bookListInteractorInjector =
        com.lorderen.freereader.mvp.interactor.impl.BookListInteractorMembersInjector.create(mainApiClientProvider);

    this.bookListInteractorProvider = com.lorderen.freereader.mvp.interactor.impl.BookListInteractorFactory.create(bookListInteractorInjector);

    this.pagedInteractorProvider =
        dagger.internal.DoubleCheck.provider(
            ReadingInteractorFactory.create(builder.activityModule, bookListInteractorProvider));

    this.bookListPresenterInjector = BookListPresenterMembersInjector.create(pagedInteractorProvider);

    this.bookListPresenterProvider = BookListPresenterFactory.create(bookListPresenterInjector);

    this.newSortActivityInjector = NewSortActivityMembersInjector.create(bookListPresenterProvider);
  }

  /**
   * Returns the per-component cached BookQueryInteractor. Repeated calls give the same instance,
   * which is also the one the shelf, detail, chapter and reading presenters are handed.
   */
  @Override
  public BookQueryInteractor interactor() {
    return bookQueryInteractorProvider.get();
  }

  /**
   * Fills the AdActivity's members from the uncached NoAd presenter provider, which is built on
   * the main client.
   */
  @Override
  public void injectAdActivity(AdActivity adActivity) {
    adActivityInjector.injectMembers(adActivity);
  }

  /**
   * Uses the same presenter provider as injectSortActivity, which is backed by the cached
   * BookInfoInteractor.
   */
  @Override
  public void injectBookListActivity(BookListActivity bookListActivity) {
    bookListActivityInjector.injectMembers(bookListActivity);
  }

  /**
   * Fills members from the message presenter, which is backed by MessageInteractor.
   */
  @Override
  public void injectMessageCenterActivity(MessageCenterActivity messageCenterActivity) {
    messageCenterActivityInjector.injectMembers(messageCenterActivity);
  }

  /**
   * Uses the LoginPresenter2 chain, not the LoginPresenter that injectRealRegisterActivity uses.
   */
  @Override
  public void injectSignActivity(SignActivity signActivity) {
    signActivityInjector.injectMembers(signActivity);
  }

  /**
   * MainActivity gets only the ExitPresenter provider, which depends on nothing else in this
   * component.
   */
  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    mainActivityInjector.injectMembers(mainActivity);
  }

  /**
   * Fills members from the bookmark presenter, which is fed by the uncached bookmark interactor.
   */
  @Override
  public void injectAllBookMarkActivity(AllBookMarkActivity allBookMarkActivity) {
    allBookMarkActivityInjector.injectMembers(allBookMarkActivity);
  }

  /**
   * Fills members from ChapterPresenter, which shares the cached Mulu-based RankingInteractor with
   * injectMuluMarkActivity.
   */
  @Override
  public void injectMuluActivity(MuluActivity muluActivity) {
    muluActivityInjector.injectMembers(muluActivity);
  }

  /**
   * Fills members from RankPresenter, which is backed by the cached ItemInteractor.
   */
  @Override
  public void injectRankingActivity(RankingActivity rankingActivity) {
    rankingActivityInjector.injectMembers(rankingActivity);
  }

  /**
   * Fills members from BookReadPresenter, which shares three cached interactors with the detail
   * screen.
   */
  @Override
  public void injectBookMarkActivity(BookMarkActivity bookMarkActivity) {
    bookMarkActivityInjector.injectMembers(bookMarkActivity);
  }

  /**
   * Read2Activity gets both ShelfPresenter and the cached BookQueryInteractor. Both paths lead to
   * the same BookQueryInteractor instance.
   */
  @Override
  public void injectRead2Activity(Read2Activity read2Activity) {
    read2ActivityInjector.injectMembers(read2Activity);
  }

  /**
   * Fills members from SubmitPresenter, which takes only the main client.
   */
  @Override
  public void injectSettingActivity(SettingActivity settingActivity) {
    settingActivityInjector.injectMembers(settingActivity);
  }

  /**
   * Splash gets the home presenter and the cached EmptyInteractor.
   */
  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
    splashActivityInjector.injectMembers(splashActivity);
  }

  /**
   * Fills members from the report presenter, which is backed by the cached SubscribeInteractor.
   */
  @Override
  public void injectShelfMineActivity(ShelfMineActivity shelfMineActivity) {
    shelfMineActivityInjector.injectMembers(shelfMineActivity);
  }

  /**
   * Fills members from ChargePresenter.
   */
  @Override
  public void injectVIPChargeActivity(VIPChargeActivity vipChargeActivity) {
    vipChargeActivityInjector.injectMembers(vipChargeActivity);
  }

  /**
   * Fills members from the tag-books presenter, which is backed by the cached
   * PageResultInteractor.
   */
  @Override
  public void injectTagsActivity(TagsActivity tagsActivity) {
    tagsActivityInjector.injectMembers(tagsActivity);
  }

  /**
   * Fills members from LotteryPresenter, which takes the main client and the Context.
   */
  @Override
  public void injectLuckyPanActivity(LuckyPanActivity luckyPanActivity) {
    luckyPanActivityInjector.injectMembers(luckyPanActivity);
  }

  @Override
  public void injectInviteActivity(InviteActivity inviteActivity) {
    inviteActivityInjector.injectMembers(inviteActivity);
  }

  /**
   * Fills members from CodeCheckPresenter, which is backed by AccountInteractor.
   */
  @Override
  public void injectLeaveMessageActivity(LeaveMessageActivity leaveMessageActivity) {
    leaveMessageActivityInjector.injectMembers(leaveMessageActivity);
  }

  @Override
  public void injectWithdrawalActivity(WithdrawalActivity withdrawalActivity) {
    withdrawalActivityInjector.injectMembers(withdrawalActivity);
  }

  /**
   * Fills members from RankBooksPresenter, which is backed by the cached CategoryInteractor.
   */
  @Override
  public void injectRankActivity(RankActivity rankActivity) {
    rankActivityInjector.injectMembers(rankActivity);
  }

  /**
   * Fills members from SearchBookPresenter, whose provider is the link between initialize and
   * initializeMore.
   */
  @Override
  public void injectRecommendActivity(RecommendActivity recommendActivity) {
    recommendActivityInjector.injectMembers(recommendActivity);
  }

  /**
   * Fills members from BookDetailPresenter and its six cached interactors.
   */
  @Override
  public void injectBookActivity(BookActivity bookActivity) {
    bookActivityInjector.injectMembers(bookActivity);
  }

  /**
   * Gets the BookPricePresenter, not the BookCurrencyPresenter, which goes to
   * injectBookCurrencyRecordActivity.
   */
  @Override
  public void injectBookCurrencyActivity(BookCurrencyActivity bookCurrencyActivity) {
    bookCurrencyActivityInjector.injectMembers(bookCurrencyActivity);
  }

  @Override
  public void injectAttendanceActivity(AttendanceActivity attendanceActivity) {
    attendanceActivityInjector.injectMembers(attendanceActivity);
  }

  /**
   * Fills members from PayPresenter2, which is backed by PayInteractor.
   */
  @Override
  public void injectWithDrawal2Activity(WithDrawal2Activity withDrawal2Activity) {
    withDrawal2ActivityInjector.injectMembers(withDrawal2Activity);
  }

  /**
   * Fills members from PasswordPresenter, which is backed by PasswordInteractor.
   */
  @Override
  public void injectChangePassActivity(ChangePassActivity changePassActivity) {
    changePassActivityInjector.injectMembers(changePassActivity);
  }

  /**
   * Fills members from BookListPresenter, which is backed by the cached PagedInteractor.
   */
  @Override
  public void injectNewSortActivity(NewSortActivity newSortActivity) {
    newSortActivityInjector.injectMembers(newSortActivity);
  }

  @Override
  public void injectMyRewardActivity(MyRewardActivity myRewardActivity) {
    myRewardActivityInjector.injectMembers(myRewardActivity);
  }

  /**
   * Fills members from BookChaptersPresenter, the only consumer of the cached
   * ReadRecordInteractor.
   */
  @Override
  public void injectMuluMarkActivity(MuluMarkActivity muluMarkActivity) {
    muluMarkActivityInjector.injectMembers(muluMarkActivity);
  }

  /**
   * Shares its presenter provider with injectBookListActivity.
   */
  @Override
  public void injectSortActivity(SortActivity sortActivity) {
    sortActivityInjector.injectMembers(sortActivity);
  }

  /**
   * Fills members from SearchPresenter and its four cached interactors.
   */
  @Override
  public void injectSearchActivity(SearchActivity searchActivity) {
    searchActivityInjector.injectMembers(searchActivity);
  }

  /**
   * Fills members from the presenter2 PayPresenter, which is backed by OrderInteractor.
   */
  @Override
  public void injectRechargeActivity(RechargeActivity rechargeActivity) {
    rechargeActivityInjector.injectMembers(rechargeActivity);
  }

  /**
   * Fills members from the city book presenter, which is backed by the cached CityInteractor.
   */
  @Override
  public void injectModelActivity(ModelActivity modelActivity) {
    modelActivityInjector.injectMembers(modelActivity);
  }

  /**
   * Fills members from LoginPresenter, not LoginPresenter2.
   */
  @Override
  public void injectRealRegisterActivity(RealRegisterActivity realRegisterActivity) {
    realRegisterActivityInjector.injectMembers(realRegisterActivity);
  }

  /**
   * Fills members from NewSpecialBookPresenter, which is backed by the cached CountInteractor.
   */
  @Override
  public void injectSpecialActivity(SpecialActivity specialActivity) {
    specialActivityInjector.injectMembers(specialActivity);
  }

  @Override
  public void injectBookCurrencyRecordActivity(BookCurrencyRecordActivity bookCurrencyRecordActivity) {
    bookCurrencyRecordActivityInjector.injectMembers(bookCurrencyRecordActivity);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once and overwrites any earlier
   * value, so when a setter is called twice, the last value wins.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException on a null module, so a null can never reach
      // build().
      this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rejection for the AppComponent, which every ApiClient and Context provider later
      // copies out of the builder.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * activityModule is checked before appComponent, so with both missing the message names
     * ActivityModule. With only appComponent missing, it reads
     * "com.lorderen.freereader.di.component.AppComponent must be set". Each successful call makes
     * a new component with its own caches.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }
  }
}
