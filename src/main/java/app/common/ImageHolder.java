/*
 * Abstract holder pairing a Bitmap with a Marker, an interface that declares no methods.
 */
package app.common;

import android.graphics.Bitmap;

public abstract class ImageHolder {
    public Marker marker;
    public Bitmap bitmap;

    public interface Marker {}
}
