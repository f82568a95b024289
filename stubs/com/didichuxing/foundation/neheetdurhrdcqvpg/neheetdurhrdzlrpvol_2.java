/*
 * Stand-in for the SPI library's service loader under its scrambled name (as LocTransferProxy
 * calls it): loading and taking the first provider hand on to com.didichuxing.foundation.spi.ServiceLoader.
 */
package com.didichuxing.foundation.neheetdurhrdcqvpg;

import com.didichuxing.foundation.spi.ServiceLoader;

public final class neheetdurhrdzlrpvol_2<S> {

    private final ServiceLoader<S> loader;

    private neheetdurhrdzlrpvol_2(ServiceLoader<S> loader) {
        this.loader = loader;
    }

    /** The registered providers of service. */
    public static <S> neheetdurhrdzlrpvol_2<S> neheetdurhrdzlrpvol(Class<S> service) {
        return new neheetdurhrdzlrpvol_2<>(ServiceLoader.load(service));
    }

    /** The first provider, or null when none is registered. */
    public S neheetdurhrdzlrpvol() {
        return loader.get();
    }
}
