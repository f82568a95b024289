/*
 * Turns a caller-supplied View into a bitmap snapshot and places it on the map as a marker centred
 * on the builder's position. BitmapMarkerBuilder collects the map, position, clickability, z-index
 * and click listener, and build() hands that same builder object to the router, which keeps it as
 * its only state. Both add methods record the selected flag on that shared builder before creating
 * the marker, and each marker's click handler reads the flag when the click happens.
 */
package com.didi.sdk.foundation.map.xmaprouter.bitmapmarker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.sdk.foundation.map.xmaprouter.utils.ViewSnapshot;

/**
 * 把任意 View 截成 bitmap 后作为 marker 添加到地图上
 */
public class BitmapMarkerRouter {

    /**
     * Held by reference, not copied, so setter calls made on the builder after build() still
     * change what later markers and existing click handlers see.
     */
    private final BitmapMarkerBuilder options;

    public BitmapMarkerRouter(BitmapMarkerBuilder builder) {
        this.options = builder;
    }

    /**
     * Returns null if the builder, its map or the view is null. Otherwise it clears the shared
     * selected flag, so clicks on any marker from this router are forwarded again.
     */
    public Marker addUnselectedMarker(View view) {
        if (options == null || options.map == null || view == null) {
            return null;
        }
        Bitmap bitmap = ViewSnapshot.toBitmap(view);
        options.selected = false;
        return addMarker(bitmap);
    }

    /**
     * Setting the shared flag here stops click forwarding for every marker this router has added,
     * not just the new one, because all their handlers read the same flag.
     */
    public Marker addSelectedMarker(View view) {
        if (options == null || options.map == null || view == null) {
            return null;
        }
        Bitmap bitmap = ViewSnapshot.toBitmap(view);
        options.selected = true;
        return addMarker(bitmap);
    }

    /**
     * Position, enabled and zIndex are read once, when the marker is created, so each marker keeps
     * the values current at that moment. Only the click filter below reads the builder later.
     */
    private Marker addMarker(Bitmap bitmap) {
        if (options == null || options.map == null) {
            return null;
        }
        MarkerOptions markerOptions = new MarkerOptions(options.position)
                .clickable(options.enabled)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .zIndex(options.zIndex)
                .infoWindowEnabled(false);
        // Puts the centre of the bitmap, half its width and half its height, on the given
        // position.
        markerOptions.anchor(0.5f, 0.5f);
        Marker marker = options.map.addMarker(markerOptions);
        marker.setOnClickListener(new DidiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // 只在未选中状态下转发点击
                if (!options.selected && options.clickListener != null) {
                    options.clickListener.onMarkerClick(marker);
                }
                // Returns false in every case, whether or not the click was forwarded.
                return false;
            }
        });
        marker.hideInfoWindow();
        return marker;
    }

    /**
     * A plain mutable holder with public fields. selected has no chained setter; the router's add
     * methods write it directly.
     */
    public static class BitmapMarkerBuilder {
        public LatLng position;
        public Context context;
        public DidiMap map;
        public boolean selected;
        public boolean enabled;
        public int zIndex;
        public DidiMap.OnMarkerClickListener clickListener;

        public BitmapMarkerBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public BitmapMarkerBuilder setMap(DidiMap map) {
            this.map = map;
            return this;
        }

        public BitmapMarkerBuilder setPosition(LatLng position) {
            this.position = position;
            return this;
        }

        public BitmapMarkerBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public BitmapMarkerBuilder setZIndex(int zIndex) {
            this.zIndex = zIndex;

            return this;
        }

        public BitmapMarkerBuilder setClickListener(DidiMap.OnMarkerClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public BitmapMarkerRouter build() {
            return new BitmapMarkerRouter(this);
        }
    }

}
