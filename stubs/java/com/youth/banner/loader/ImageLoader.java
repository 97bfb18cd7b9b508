/*
 * Stand-in for the youth Banner library (com.youth.banner:banner), which no registry here serves:
 * the base class of the loaders that put one banner image into an ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Loads the image named by path (as given to the banner) into imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
