package download;

/**
 * Base of the callbacks that a download reports to (AvatarMakeActivity$3 saves the made avatar
 * under the name typed in its dialog).
 */
public abstract class DownloadCallback {

    public DownloadCallback() {
    }
}
