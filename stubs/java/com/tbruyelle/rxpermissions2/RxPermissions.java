/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions), written for this app
 * because the library is not available to the build. request(...) reads Android's own permission
 * state (ContextCompat.checkSelfPermission) when it is subscribed to: if every permission is held it
 * emits true at once. Otherwise it asks for the missing ones (ActivityCompat.requestPermissions,
 * through a small headless support Fragment when the activity is a FragmentActivity, so the answer
 * can be seen) and emits whether all of them were granted once the answer arrives. For an activity
 * that is not a FragmentActivity the answer cannot be seen: it asks and emits false.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissionsStandIn";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(@NonNull Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    return Observable.just(true);
                }
                String[] asked = missing.toArray(new String[0]);
                if (activity instanceof FragmentActivity) {
                    return requestFragment((FragmentActivity) activity).ask(asked);
                }
                ActivityCompat.requestPermissions(activity, asked, REQUEST_CODE);
                return Observable.just(false);
            }
        });
    }

    private static RequestFragment requestFragment(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless fragment that asks for permissions and passes on the answer. */
    public static class RequestFragment extends Fragment {

        private PublishSubject<Boolean> answer;

        Observable<Boolean> ask(String[] permissions) {
            answer = PublishSubject.create();
            requestPermissions(permissions, REQUEST_CODE);
            return answer;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || answer == null) return;
            boolean all = grantResults.length == permissions.length && grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) all = false;
            }
            PublishSubject<Boolean> subject = answer;
            answer = null;
            subject.onNext(all);
            subject.onComplete();
        }
    }
}
