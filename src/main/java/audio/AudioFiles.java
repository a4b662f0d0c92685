package audio;

import android.os.Environment;

import java.io.File;

/**
 * Where the meter's recording is kept: the shared music folder, made when first needed.
 */
public final class AudioFiles {
    public static final String dirPath;

    static {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        dir.mkdirs();
        dirPath = dir.getAbsolutePath() + File.separator;
    }

    private AudioFiles() {
    }
}
