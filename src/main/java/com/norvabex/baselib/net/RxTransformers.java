/*
 * Builds a transformer that runs a request's subscription on the io scheduler and delivers its
 * results on the Android main thread. Each Disposable is handed to the given presenter so its
 * requests can be cancelled together.
 */
package com.norvabex.baselib.net;

import com.norvabex.baselib.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求的线程切换：在io线程请求，在主线程回调；请求交给presenter保存，presenter解绑时一起取消
 */
public class RxTransformers {

    public static <T> ObservableTransformer<T, T> applySchedulers(final BasePresenter<?> presenter) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // doOnSubscribe sits after subscribeOn, so the Disposable reaches the presenter as
                // soon as subscribe is called, on the calling thread, before the io work starts.
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                // A null presenter is allowed; the request is then not tracked and
                                // runs until it ends.
                                if (presenter != null) {
                                    presenter.addDisposable(disposable);
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
