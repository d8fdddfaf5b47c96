package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Stand-in for RxPermissions 0.7.x, RxJava 1 flavour (com.tbruyelle.rxpermissions.RxPermissions):
 * request() emits true once every permission is granted, false otherwise. Permissions not yet granted
 * are asked for through a headless fragment added to the activity; when all are already granted (or
 * below API 23) the answer comes at once, while subscribing.
 */
public class RxPermissions {
    private final Activity mActivity;

    private RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /** ctx must be the activity asking. */
    public static RxPermissions getInstance(Context ctx) {
        return new RxPermissions((Activity) ctx);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    subscriber.onNext(missing.isEmpty());
                    subscriber.onCompleted();
                    return;
                }
                PermissionFragment fragment = new PermissionFragment();
                fragment.mPermissions = missing.toArray(new String[0]);
                fragment.mSubscriber = subscriber;
                mActivity.getFragmentManager().beginTransaction().add(fragment, "RxPermissions").commit();
            }
        });
    }

    /** Asks for the permissions once added, and emits the answer. */
    public static class PermissionFragment extends Fragment {
        String[] mPermissions;
        Subscriber<? super Boolean> mSubscriber;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mSubscriber == null) {
                // recreated by the system without its caller: nothing to ask for
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mPermissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            boolean granted = grantResults.length == mPermissions.length;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            mSubscriber.onNext(granted);
            mSubscriber.onCompleted();
        }
    }
}
