/*
 * RxJava observer that adds its subscription to an optional CompositeDisposable and removes it on
 * error or completion, so the container doesn't keep ended streams. Subclasses override onNext and
 * onErrorProcess.
 */
package com.norbelia.love.net.rxjavaex;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ObserveEx<T> implements Observer<T> {
    private Disposable disposable;

    private CompositeDisposable compositeDisposable;

    public ObserveEx(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        if (compositeDisposable != null) {
            compositeDisposable.add(d);
        }
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        // The trace is printed before the subclass hook runs.
        e.printStackTrace();
        onErrorProcess(e);
        if (disposable != null) {
            if (compositeDisposable != null) {
                // delete takes the finished subscription out without disposing it; setting the
                // container to null makes this removal happen only once.
                compositeDisposable.delete(disposable);
                compositeDisposable = null;
            }
        }
    }

    @Override
    public void onComplete() {
        onCompleteProcess();
        if (disposable != null) {
            if (compositeDisposable != null) {
                compositeDisposable.delete(disposable);
                compositeDisposable = null;
            }
        }
    }

    private void onCompleteProcess() {

    }

    protected void onErrorProcess(Throwable e) {

    }
}
