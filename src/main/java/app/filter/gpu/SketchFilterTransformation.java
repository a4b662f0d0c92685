package app.filter.gpu;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import gpu.GpuSketchFilter;
import gpu.ImageFilter;

import cache.CacheKey;

import transform.BaseTransformation;

/**
 * Transformation that applies a GPU sketch filter; every instance is equal, so all share one cache
 * key.
 */
public final class SketchFilterTransformation extends BaseTransformation {

    public final ImageFilter filter;

    public SketchFilterTransformation() {
        ImageFilter imageFilter = new GpuSketchFilter();
        filter = imageFilter;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on type because the filter carries no per-instance settings.
        return obj instanceof SketchFilterTransformation;
    }

    @Override
    public final int hashCode() {
        // Constant hash to stay consistent with type-only equality.
        return -1790215191;
    }

    @Override
    public final String toString() {
        return "SketchFilterTransformation()";
    }

    static {
        "jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation.1".getBytes(CacheKey.CHARSET);
    }

    @Override
    public final void updateDigest(@NonNull MessageDigest messageDigest) {
        // The cache key comes from this fixed string alone, so changing it invalidates previously
        // cached results.
        messageDigest.update("jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation.1".getBytes(CacheKey.CHARSET));
    }
}
