package watermark;

/**
 * A text watermark and how it is drawn: colour, size, opacity and rotation in degrees.
 */
public class WatermarkText {
    public final String text;
    public int color;
    public int size;
    public final Opacity opacity = new Opacity();
    public float rotation;

    public WatermarkText(String text) {
        this.text = text;
    }

    public static final class Opacity {
        /**
         * Read as 0 to 255 and clamped when drawn; the default 0 draws invisible text.
         */
        public float alpha;
    }
}
