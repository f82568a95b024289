/*
 * Builds the placeholder map for the EMPTY_MAP vendor: createMap ignores its boolean flag and
 * passes only the context to a new EmptyMap, and the class is declared as a MapFactory service
 * provider.
 */
package com.didi.common.map.adapter.emptymapadapter;

import android.content.Context;

import com.didi.common.map.MapFactory;
import com.didi.common.map.MapVendor;
import com.didi.common.map.internal.BaseMap;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(MapFactory.class)
public class EmptyMapFactory implements MapFactory {
    @Override
    public BaseMap createMap(Context context, boolean b) {
        return new EmptyMap(context);
    }

    @Override
    public MapVendor getVendor() {
        return MapVendor.EMPTY_MAP;
    }
}
