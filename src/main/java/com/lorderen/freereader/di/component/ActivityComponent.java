/*
 * Declares the Dagger component that injects activity classes. It is scoped by ActivityScope and
 * depends on AppComponent, so besides what ActivityModule provides it can draw only on the
 * bindings AppComponent exposes: the application Context and the three qualified ApiClient
 * instances. Each inject method fills the @Inject members of one activity type, and interactor()
 * hands a BookQueryInteractor straight to any caller holding the component. A caller builds the
 * component with an AppComponent and an ActivityModule, then calls the inject method matching the
 * activity at hand.
 */
package com.lorderen.freereader.di.component;

import com.lorderen.freereader.adv.AdActivity;
import com.lorderen.freereader.di.module.ActivityModule;
import com.lorderen.freereader.di.scope.ActivityScope;
import com.lorderen.freereader.mvp.interactor.BookQueryInteractor;
import com.lorderen.freereader.mvp.ui.activities.AllBookMarkActivity;
import com.lorderen.freereader.mvp.ui.activities.AttendanceActivity;
import com.lorderen.freereader.mvp.ui.activities.BookActivity;
import com.lorderen.freereader.mvp.ui.activities.BookCurrencyActivity;
import com.lorderen.freereader.mvp.ui.activities.BookCurrencyRecordActivity;
import com.lorderen.freereader.mvp.ui.activities.BookListActivity;
import com.lorderen.freereader.mvp.ui.activities.BookMarkActivity;
import com.lorderen.freereader.mvp.ui.activities.ChangePassActivity;
import com.lorderen.freereader.mvp.ui.activities.InviteActivity;
import com.lorderen.freereader.mvp.ui.activities.LeaveMessageActivity;
import com.lorderen.freereader.mvp.ui.activities.LuckyPanActivity;
import com.lorderen.freereader.mvp.ui.activities.MainActivity;
import com.lorderen.freereader.mvp.ui.activities.MessageCenterActivity;
import com.lorderen.freereader.mvp.ui.activities.ModelActivity;
import com.lorderen.freereader.mvp.ui.activities.MuluActivity;
import com.lorderen.freereader.mvp.ui.activities.MuluMarkActivity;
import com.lorderen.freereader.mvp.ui.activities.MyRewardActivity;
import com.lorderen.freereader.mvp.ui.activities.NewSortActivity;
import com.lorderen.freereader.mvp.ui.activities.RankActivity;
import com.lorderen.freereader.mvp.ui.activities.RankingActivity;
import com.lorderen.freereader.mvp.ui.activities.Read2Activity;
import com.lorderen.freereader.mvp.ui.activities.RealRegisterActivity;
import com.lorderen.freereader.mvp.ui.activities.RechargeActivity;
import com.lorderen.freereader.mvp.ui.activities.RecommendActivity;
import com.lorderen.freereader.mvp.ui.activities.SearchActivity;
import com.lorderen.freereader.mvp.ui.activities.SettingActivity;
import com.lorderen.freereader.mvp.ui.activities.ShelfMineActivity;
import com.lorderen.freereader.mvp.ui.activities.SignActivity;
import com.lorderen.freereader.mvp.ui.activities.SortActivity;
import com.lorderen.freereader.mvp.ui.activities.SpecialActivity;
import com.lorderen.freereader.mvp.ui.activities.SplashActivity;
import com.lorderen.freereader.mvp.ui.activities.TagsActivity;
import com.lorderen.freereader.mvp.ui.activities.VIPChargeActivity;
import com.lorderen.freereader.mvp.ui.activities.WithDrawal2Activity;
import com.lorderen.freereader.mvp.ui.activities.WithdrawalActivity;

import dagger.Component;

/**
 * Bindings marked ActivityScope in ActivityModule are created once per built instance of this
 * component. Activities injected through one instance share those objects, while a separately
 * built instance gets its own.
 */
@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {ActivityModule.class})
public interface ActivityComponent {

    // Each inject method fills only the members declared for its exact parameter type. Passing a
    // subclass leaves that subclass's own @Inject fields untouched, so every new activity class
    // needs its own method here. The call must come before the activity reads any injected field,
    // because those fields hold null until then.
    void injectSplashActivity(SplashActivity activity);
    void injectMainActivity(MainActivity activity);

    void injectShelfMineActivity(ShelfMineActivity activity);
    void injectMessageCenterActivity(MessageCenterActivity activity);

    void injectMuluActivity(MuluActivity activity);
    void injectSettingActivity(SettingActivity activity);
    void injectChangePassActivity(ChangePassActivity activity);
    void injectLeaveMessageActivity(LeaveMessageActivity activity);

    void injectSignActivity(SignActivity activity);
    void injectRechargeActivity(RechargeActivity activity);
    void injectBookCurrencyActivity(BookCurrencyActivity activity);
    void injectBookCurrencyRecordActivity(BookCurrencyRecordActivity activity);
    void injectMyRewardActivity(MyRewardActivity activity);
    void injectAttendanceActivity(AttendanceActivity activity);
    void injectLuckyPanActivity(LuckyPanActivity activity);
    void injectInviteActivity(InviteActivity activity);
    void injectWithdrawalActivity(WithdrawalActivity activity);


    void injectSortActivity(SortActivity activity);
    void injectRankActivity(RankActivity activity);
    void injectSpecialActivity(SpecialActivity activity);
    void injectRankingActivity(RankingActivity activity);
    void injectRecommendActivity(RecommendActivity activity);
    void injectSearchActivity(SearchActivity activity);

    void injectBookListActivity(BookListActivity activity);
    void injectBookMarkActivity(BookMarkActivity activity);
    void injectMuluMarkActivity(MuluMarkActivity activity);
    void injectAllBookMarkActivity(AllBookMarkActivity activity);

    // Every method takes its own concrete class for the same reason as above. The grouping by
    // blank lines has no effect on injection, and declaration order does not matter.
    void injectBookActivity(BookActivity activity);
    void injectRead2Activity(Read2Activity activity);
    void injectModelActivity(ModelActivity activity);
    void injectAdActivity(AdActivity activity);
    void injectRealRegisterActivity(RealRegisterActivity activity);
    void injectVIPChargeActivity(VIPChargeActivity activity);
    void injectTagsActivity(TagsActivity activity);
    void injectNewSortActivity(NewSortActivity activity);
    void injectWithDrawal2Activity(WithDrawal2Activity activity);


    // This is a provision method, not an injector, so it returns an object instead of filling one.
    // If its binding carries ActivityScope, every call on the same component instance returns the
    // same BookQueryInteractor.
    BookQueryInteractor interactor();
}
