package app.codec;

/**
 * Ranking of the decoders that MediaCodecUtil finds: a higher score sorts a decoder earlier.
 */
public final class CodecList {

    /**
     * The private constructor keeps this a holder of the Scorer interface only.
     */
    private CodecList() {
    }

    /**
     * Scores one decoder (a MediaCodecInfo).
     */
    public interface Scorer {
        int rank(Object codecInfo);
    }
}
