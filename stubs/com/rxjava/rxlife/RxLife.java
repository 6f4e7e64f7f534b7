// Stand-in for RxLife's lifecycle binding (RxLife.toMain), written for
// this project: ties a request to a LifecycleOwner so replies stop once it is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    final LifecycleOwner owner;

    private RxLife(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static RxLife toMain(LifecycleOwner owner) {
        return new RxLife(owner);
    }
}
