/*
 * Draws a text label as a map marker. It inflates one of two layouts, one for the unselected look
 * and one for the selected look, and puts the builder's text into the layout's content TextView.
 * It then snapshots that view into a bitmap and adds it to the map centred on the builder's
 * position. FenceMarkerBuilder carries the map, context, position, text and click listener, and
 * build() passes that same object to FenceMarker. The selected flag lives on the shared builder,
 * so the click handlers of all markers made from one FenceMarker follow whichever add method ran
 * last.
 */
package com.didi.sdk.foundation.map.xmaprouter.fencemarker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.sdk.foundation.map.R;
import com.didi.sdk.foundation.map.xmaprouter.utils.ViewSnapshot;

/**
 * 包含文本的点看做bitmap marker
 */
public class FenceMarker {


    /**
     * Shared by reference with the caller. Changing its fields after build() affects later add
     * calls and the click filter of markers already on the map.
     */
    private final FenceMarkerBuilder builder;
    /**
     * Overwritten by each add call, so these fields refer only to the most recently inflated
     * layout and its text view.
     */
    private View view;
    private TextView textView;

    public FenceMarker(FenceMarkerBuilder builder) {
        this.builder = builder;
    }


    /**
     * Needs a context for inflation and a map for adding. It returns null when either of them, or
     * the builder, is missing; position and text are not checked here.
     */
    public Marker addUnselectedFence() {
        if (builder == null || builder.context == null || builder.map == null) {
            return null;
        }
        view = LayoutInflater.from(builder.context).inflate(R.layout.xmap_fence_marker_unselect_view, null);
        textView = view.findViewById(R.id.xMapFenceContent);
        textView.setText(builder.text);
        Bitmap bitmap = ViewSnapshot.toBitmap(view);
        // Set after the snapshot but before the marker is added. The click filter reads this at
        // click time, so it also turns forwarding back on for markers added earlier.
        builder.setSelected(false);
        return addMarker(bitmap);
    }

    public Marker addSelectedFence() {
        if (builder == null || builder.context == null || builder.map == null) {
            return null;
        }
        view = LayoutInflater.from(builder.context).inflate(R.layout.xmap_fence_marker_selected_view, null);
        textView = view.findViewById(R.id.xMapFenceContent);
        textView.setText(builder.text);
        Bitmap bitmap = ViewSnapshot.toBitmap(view);
        // From here on, clicks on any marker of this FenceMarker stop reaching the listener until
        // addUnselectedFence runs again.
        builder.setSelected(true);
        return addMarker(bitmap);
    }

    private Marker addMarker(Bitmap bitmap) {
        // A null snapshot adds nothing and returns null, but the selected flag has already been
        // changed by the caller.
        if (bitmap == null) {
            return null;
        }
        // Clickability comes from hideText, and the z-index is fixed at 78 rather than taken from
        // the builder.
        MarkerOptions markerOptions = new MarkerOptions(builder.position)
                .clickable(builder.hideText)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)).zIndex(78f)
                .infoWindowEnabled(false);
        // Puts the centre of the bitmap on the position in both directions.
        markerOptions.anchor(0.5f, 0.5f);
        Marker marker = builder.map.addMarker(markerOptions);
        marker.setOnClickListener(new DidiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // 只在未选中状态下转发点击
                if (!builder.selected && builder.clickListener != null) {
                    builder.clickListener.onMarkerClick(marker);
                }
                // Returns false whether or not the click was forwarded.
                return false;
            }
        });
        marker.hideInfoWindow();
        return marker;
    }

    /**
     * selected has a plain getter and setter, not a chained one; the add methods call setSelected
     * to change it.
     */
    public static class FenceMarkerBuilder {
        public DidiMap.OnMarkerClickListener clickListener;
        public Context context;
        public DidiMap map;
        public LatLng position;
        public boolean hideText;
        public String text;
        public boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public FenceMarkerBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public FenceMarkerBuilder setMap(DidiMap map) {
            this.map = map;
            return this;
        }

        public FenceMarkerBuilder setPosition(LatLng position) {
            this.position = position;
            return this;
        }

        public FenceMarkerBuilder setHideText(boolean hide) {
            this.hideText = hide;
            return this;
        }

        public FenceMarkerBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public FenceMarkerBuilder setClickListener(DidiMap.OnMarkerClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public FenceMarker build() {
            return new FenceMarker(this);
        }
    }
}
