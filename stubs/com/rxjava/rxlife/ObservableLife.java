// Stand-in for RxLife's lifecycle-bound request (ObservableLife), written for this project: runs
// the call on a background thread and reports to the RxJava observer on the main thread, unless
// the owner has been destroyed or the observer has disposed of the request by then.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.Callable;

public final class ObservableLife<T> {

    private final Callable<T> call;
    private final RxLife binding;

    public ObservableLife(Callable<T> call, RxLife binding) {
        this.call = call;
        this.binding = binding;
    }

    /** Sends the request; the observer gets onNext(result) then onComplete(), or onError(e). */
    public void subscribe(final Observer<? super T> observer) {
        final Disposable disposable = Disposable.empty();
        observer.onSubscribe(disposable);
        final Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            try {
                final T result = call.call();
                main.post(() -> {
                    if (alive(disposable)) {
                        observer.onNext(result);
                        observer.onComplete();
                    }
                });
            } catch (final Throwable e) {
                main.post(() -> {
                    if (alive(disposable)) {
                        observer.onError(e);
                    }
                });
            }
        }, "http-request");
        worker.setDaemon(true);
        worker.start();
    }

    private boolean alive(Disposable disposable) {
        return !disposable.isDisposed()
                && binding.owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
