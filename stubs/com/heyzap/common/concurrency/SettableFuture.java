/*
 * Replacement for the Heyzap SDK's SettableFuture (not served anywhere): a future that its owner
 * completes with set or setException, handed on to Guava's AbstractFuture.
 */
package com.heyzap.common.concurrency;

import com.google.common.util.concurrent.AbstractFuture;

public final class SettableFuture<V> extends AbstractFuture<V> {

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<V>();
    }

    private SettableFuture() {
    }

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
