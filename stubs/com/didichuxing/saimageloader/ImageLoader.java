// Stand-in for the security SDK's image loader (not served): hands on to Glide.
package com.didichuxing.saimageloader;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ImageLoader {
    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }
}
