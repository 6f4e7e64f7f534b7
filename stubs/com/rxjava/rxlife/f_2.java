// Stand-in for RxLife's lifecycle-bound request the project calls com.rxjava.rxlife.f_2, written
// for this project: runs the call on a background thread and reports to the observer on the main
// thread, unless the owner has been destroyed by then.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.Callable;

public final class f_2<T> {

    private final Callable<T> call;
    private final h_2 binding;

    public f_2(Callable<T> call, h_2 binding) {
        this.call = call;
        this.binding = binding;
    }

    /** Sends the request; the observer gets d(result) then onComplete(), or onError(e). */
    public void a(final h.a.a.g.a<T> observer) {
        final Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            try {
                final T result = call.call();
                main.post(() -> {
                    if (alive()) {
                        observer.d(result);
                        observer.onComplete();
                    }
                });
            } catch (final Throwable e) {
                main.post(() -> {
                    if (alive()) {
                        observer.onError(e);
                    }
                });
            }
        }, "http-request");
        worker.setDaemon(true);
        worker.start();
    }

    private boolean alive() {
        return binding.owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
