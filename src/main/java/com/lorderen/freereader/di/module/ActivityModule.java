/*
 * Maps each interactor interface used by activity-level components to a concrete implementation
 * that the dependency graph supplies, and also exposes the Activity the module was built with.
 * Each provide method takes its implementation as a parameter and returns it unchanged. The
 * binding therefore lives only in the parameter and return types: changing a parameter type
 * changes what every consumer of that interface receives. Several interfaces and implementations
 * share simple names, which is why some types are written fully qualified. Every method carries
 * @ActivityScope, so Dagger keeps at most one instance per binding in each component of that
 * scope.
 */
package com.lorderen.freereader.di.module;

import android.app.Activity;

import com.lorderen.freereader.di.scope.ActivityScope;
import com.lorderen.freereader.mvp.interactor.BookDetailInteractor;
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
import com.lorderen.freereader.mvp.interactor.ReadRecordInteractor;
import com.lorderen.freereader.mvp.interactor.SettingInteractor;
import com.lorderen.freereader.mvp.interactor.ShelfBookInteractor;
import com.lorderen.freereader.mvp.interactor.ShelfPageInteractor;
import com.lorderen.freereader.mvp.interactor.SubscribeInteractor;
import com.lorderen.freereader.mvp.interactor.TimedInteractor;
import com.lorderen.freereader.mvp.interactor.impl.AdInteractorImpl;
import com.lorderen.freereader.mvp.interactor.impl.BookChaptersInteractor;
import com.lorderen.freereader.mvp.interactor.impl.BookListInteractor;
import com.lorderen.freereader.mvp.interactor.impl.BookListInteractor2;
import com.lorderen.freereader.mvp.interactor.impl.BookRecommendInteractor;
import com.lorderen.freereader.mvp.interactor.impl.BookmarkInteractor;
import com.lorderen.freereader.mvp.interactor.impl.ChapterContentInteractor;
import com.lorderen.freereader.mvp.interactor.impl.ChapterListInteractor;
import com.lorderen.freereader.mvp.interactor.impl.CityInteractorImpl;
import com.lorderen.freereader.mvp.interactor.impl.DeleteBooksInteractor;
import com.lorderen.freereader.mvp.interactor.impl.GenderRanksInteractor;
import com.lorderen.freereader.mvp.interactor.impl.HistoryInteractorImpl;
import com.lorderen.freereader.mvp.interactor.impl.KeywordInteractorImpl;
import com.lorderen.freereader.mvp.interactor.impl.NewSpecialBookInteractor;
import com.lorderen.freereader.mvp.interactor.impl.NotAdCountInteractor;
import com.lorderen.freereader.mvp.interactor.impl.RankBooksInteractor;
import com.lorderen.freereader.mvp.interactor.impl.RankingInteractor;
import com.lorderen.freereader.mvp.interactor.impl.SearchInteractor;
import com.lorderen.freereader.mvp.interactor.impl.SearchInteractorImpl;
import com.lorderen.freereader.mvp.interactor.impl.ShelfInteractorImpl;
import com.lorderen.freereader.mvp.interactor.impl.ShelfPageInteractorImpl;
import com.lorderen.freereader.mvp.interactor.impl.TagsBooksInteractor;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    /**
     * Set once by the constructor and returned by provideActivity; nothing in the module replaces
     * it afterwards.
     */
    private Activity activity;

    /**
     * A null argument is stored without complaint and only fails later, when
     * ProvideActivityFactory.get null-checks what provideActivity returns.
     */
    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    Activity provideActivity() {  // 向外部公开返回值的get方法
        return activity;
    }

    /**
     * Written fully qualified because impl.SearchInteractor is also imported. The interface is
     * served by SearchInteractorImpl, while impl.SearchInteractor backs CountPagedInteractor
     * further down.
     */
    @ActivityScope
    @Provides
    com.lorderen.freereader.mvp.interactor.SearchInteractor provideSearchInteractor(SearchInteractorImpl searchInteractor) {
        return searchInteractor;
    }

    /**
     * Consumers of the BookListInteractor interface receive the AdInteractorImpl instance.
     * impl.BookListInteractor, which shares the simple name, is bound to PagedInteractor instead.
     */
    @ActivityScope
    @Provides
    com.lorderen.freereader.mvp.interactor.BookListInteractor provideBookListInteractor(AdInteractorImpl adInteractor) {
        return adInteractor;
    }

    @ActivityScope
    @Provides
    ShelfBookInteractor provideShelfBookInteractor(ShelfInteractorImpl shelfBookInteractor) {
        return shelfBookInteractor;
    }

    /**
     * ChapterInteractor is served by KeywordInteractorImpl, so a change to that class reaches
     * every consumer of ChapterInteractor in an activity component.
     */
    @ActivityScope
    @Provides
    ChapterInteractor provideChapterInteractor(KeywordInteractorImpl keywordInteractor) {
        return keywordInteractor;
    }

    @ActivityScope
    @Provides
    CatalogInteractor provideCatalogInteractor(ChapterListInteractor chapterListInteractor) {
        return chapterListInteractor;
    }

    /**
     * Interface and implementation share the simple name BookDetailInteractor, so the parameter is
     * fully qualified to name the impl class.
     */
    @ActivityScope
    @Provides
    BookDetailInteractor provideBookDetailInteractor(com.lorderen.freereader.mvp.interactor.impl.BookDetailInteractor bookDetailInteractor) {
        return bookDetailInteractor;
    }

    /**
     * BookInfoInteractor comes from BookListInteractor2, not from the impl.BookListInteractor that
     * provides PagedInteractor.
     */
    @ActivityScope
    @Provides
    BookInfoInteractor provideBookInfoInteractor(BookListInteractor2 bookListInteractor) {
        return bookListInteractor;
    }

    @ActivityScope
    @Provides
    BookQueryInteractor provideBookQueryInteractor(ChapterContentInteractor chapterContentInteractor) {
        return chapterContentInteractor;
    }

    @ActivityScope
    @Provides
    CityInteractor provideCityInteractor(CityInteractorImpl cityInteractor) {
        return cityInteractor;
    }

    @ActivityScope
    @Provides
    HistoryInteractor provideHistoryInteractor(HistoryInteractorImpl mInteractor) {
        return mInteractor;
    }

    @ActivityScope
    @Provides
    ShelfPageInteractor provideShelfPageInteractor(ShelfPageInteractorImpl mInteractor) {
        return mInteractor;
    }

    /**
     * ReadRecordInteractor is served by BookmarkInteractor.
     */
    @ActivityScope
    @Provides
    ReadRecordInteractor provideReadRecordInteractor(BookmarkInteractor mInteractor) {
        return mInteractor;
    }

    /**
     * SubscribeInteractor is served by DeleteBooksInteractor.
     */
    @ActivityScope
    @Provides
    SubscribeInteractor provideSubscribeInteractor(DeleteBooksInteractor mInteractor) {
        return mInteractor;
    }

    /**
     * Fully qualified because impl.RankingInteractor is imported too. This interface gets
     * BookChaptersInteractor, and impl.RankingInteractor instead backs ItemInteractor.
     */
    @ActivityScope
    @Provides
    com.lorderen.freereader.mvp.interactor.RankingInteractor provideRankingInteractor(BookChaptersInteractor mInteractor) {
        return mInteractor;
    }

    @ActivityScope
    @Provides
    PagedInteractor providePagedInteractor(BookListInteractor mInteractor) {
        return mInteractor;
    }

    @ActivityScope
    @Provides
    EmptyInteractor provideEmptyInteractor(GenderRanksInteractor mInteractor) {
        return mInteractor;
    }

    @ActivityScope
    @Provides
    CategoryInteractor provideCategoryInteractor(RankBooksInteractor mInteractor) {
        return mInteractor;
    }

    @ActivityScope
    @Provides
    ItemInteractor provideItemInteractor(RankingInteractor mInteractor) {
        return mInteractor;
    }

    @ActivityScope
    @Provides
    SettingInteractor provideSettingInteractor(BookRecommendInteractor mInteractor) {
        return mInteractor;
    }

    /**
     * CountPagedInteractor receives impl.SearchInteractor, the class sharing its simple name with
     * the interface bound in provideSearchInteractor.
     */
    @ActivityScope
    @Provides
    CountPagedInteractor provideCountPagedInteractor(SearchInteractor mInteractor) {
        return mInteractor;
    }

    @ActivityScope
    @Provides
    CountInteractor provideCountInteractor(NewSpecialBookInteractor mInteractor) {
        return mInteractor;
    }

    @ActivityScope
    @Provides
    PageResultInteractor providePageResultInteractor(TagsBooksInteractor mInteractor) {
        return mInteractor;
    }

    @ActivityScope
    @Provides
    TimedInteractor provideTimedInteractor(NotAdCountInteractor mInteractor) {
        return mInteractor;
    }
}
