// Stand-in for the map SDK (a renderer is not rebuilt): the view a map is shown in; nothing is drawn.
package com.didi.map.outer.map;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }
}
