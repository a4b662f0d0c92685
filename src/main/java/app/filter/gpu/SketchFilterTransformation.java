/*
 * Wraps the GPUImage sketch filter as a Glide transformation with no parameters. Every instance
 * equals every other, returns one fixed hash code and writes the same fixed string into the disk
 * cache key, so Glide treats results from any instance as interchangeable. The filter field holds
 * the filter the superclass was given.
 */
package app.filter.gpu;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

import com.bumptech.glide.load.Key;

import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation;

public final class SketchFilterTransformation extends GPUFilterTransformation {

    public final GPUImageFilter filter;

    public SketchFilterTransformation() {
        super(new GPUImageSketchFilter());
        filter = getFilter();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SketchFilterTransformation;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashCode consistent with equals, which accepts any instance.
        return -1790215191;
    }

    @Override
    public final String toString() {
        return "SketchFilterTransformation()";
    }

    static {
        "jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation.1".getBytes(Key.CHARSET);
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Changing this string changes the cache keys, so results stored under the old key are no
        // longer matched.
        messageDigest.update("jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation.1".getBytes(Key.CHARSET));
    }
}
