// Stand-in for RxLife's lifecycle binding the project calls com.rxjava.rxlife.h_2, written for
// this project: ties a request to a LifecycleOwner so replies stop once it is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class h_2 {

    final LifecycleOwner owner;

    private h_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static h_2 c(LifecycleOwner owner) {
        return new h_2(owner);
    }
}
