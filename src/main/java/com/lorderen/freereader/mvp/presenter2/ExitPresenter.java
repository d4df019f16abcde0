/*
 * Holds two independent Rx subscriptions for a RegisterSucceedView. One counts rapid taps from a
 * Subject supplied by the caller, to implement press-again-to-exit. The other relays
 * registration-success events from RxBus to the view. Both register their disposables through
 * addDisposable. Each observe method subscribes again on every call, so calling one twice counts
 * or relays twice.
 */
package com.lorderen.freereader.mvp.presenter2;

import com.lorderen.freereader.mvp.eventbus.RegisterSucceedEvent;
import com.lorderen.freereader.mvp.eventbus.RxBus;
import com.lorderen.freereader.mvp.presenter.SplashContract;
import com.lorderen.freereader.mvp.presenter.base.BasePresenter;
import com.lorderen.freereader.mvp.view.RegisterSucceedView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ExitPresenter extends BasePresenter<RegisterSucceedView, Object> implements SplashContract<RegisterSucceedView> {
    @Inject
    public ExitPresenter(){}

    //2秒内点击2次以上则退出
    public void observeExitClicks(io.reactivex.subjects.Subject<Integer> clicks) {
        // The debounced branch emits once two seconds after the last click, and the map turns that
        // emission into 0. Merging it back with the raw clicks gives scan a reset marker; the
        // click value of the debounced item is discarded because only the reset matters.
        addDisposable(Observable.merge(clicks, clicks.debounce(2000L, TimeUnit.MILLISECONDS).map(new Function<Integer, Integer>() {
            @Override
            public Integer apply(Integer aInteger) throws Exception {
                return 0;
            }
        })).scan(new BiFunction<Integer, Integer, Integer>() {
            /**
             * Calculates the next value from the current accumulator and the next source element.
             *
             * @param integer  the current accumulator value
             * @param integer2 the value provided by the current element of the sequence
             * @return the next accumulator value
             */
            @Override
            public Integer apply(Integer integer, Integer integer2) throws Exception {
                // Without a seed, scan passes the first item through unchanged, so the count
                // starts at the first click's own value. Trace with clicks carrying 1: a click
                // gives 1, a second click within 2 s gives 2, a third gives 3, and then 2 s of
                // quiet gives 0.
                return integer2 == 0 ? 0 : integer + 1;
            }
        }).filter(new Predicate<Integer>() {
            @Override
            public boolean test(Integer integer) throws Exception {
                // Drops the reset zeros, so the consumer runs only for click emissions, on the
                // thread that pushed the click.
                return integer > 0;
            }
        }).subscribe(new Consumer<Integer>() {
            /**
             * Consume the given value.
             *
             * @param integer the value to consume
             * @throws Exception on error
             */
            @Override
            public void accept(Integer integer) throws Exception {
                // Only counts 1 and 2 act: 1 shows the hint and 2 calls onReset. Counts of 3 and
                // more do nothing until a reset.
                if (integer == 1) {
                    view.showMsg("再按一次退出程序");
                } else if (integer == 2) {
                    view.onReset();
                }
            }
        }));
    }
    public void observeRegisterSucceed(){
        // Events are moved to the Android main thread before the view is called.
        addDisposable(RxBus.getDefault().toObservable(RegisterSucceedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RegisterSucceedEvent>() {
                    @Override
                    public void accept(@NonNull RegisterSucceedEvent event) throws Exception {
                        view.showRegisterSucceed(event);
                    }
                }));
    }
}
