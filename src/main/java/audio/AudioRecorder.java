package audio;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Records the microphone into outputFile. The meter reads mediaRecorder's maxAmplitude while
 * isRecording; the owner stops, releases and clears the recorder and the file itself.
 */
public final class AudioRecorder {
    public MediaRecorder mediaRecorder;
    public boolean isRecording;
    public File outputFile;

    // Starts recording into outputFile; false when the microphone can't be started.
    public boolean start() {
        // Created only when absent; a failed start drops it, so the next start makes a fresh one.
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }
        try {
            // MediaRecorder needs this order: source, format, encoder, file, prepare, start; out
            // of order it throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            isRecording = true;
            return true;
        } catch (Exception e) {
            // A null outputFile also ends up here, so start returns false instead of throwing.
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
            isRecording = false;
            return false;
        }
    }
}
