/*
 * Stand-in for youth Banner's ImageLoader (com.youth.banner.loader.ImageLoader), written for this app
 * because the library is not available to the build. The app subclasses it to load one banner image
 * (an entry of Banner.setImages) into the ImageView the stand-in Banner made for that page.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
