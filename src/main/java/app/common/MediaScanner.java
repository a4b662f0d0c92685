/*
 * Opens a connection to the platform media scanner as soon as it is created. Once connected, it
 * scans the file in pendingPath with pendingMimeType, if a path was set by then, and clears both
 * fields so the request runs once.
 */
package app.common;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public String pendingMimeType;
    public String pendingPath;
    public final MediaScannerConnection connection;
    public MediaScanner(Context context){
        this.connection = new MediaScannerConnection(context, this);
        this.connection.connect();
    }

    @Override
    public final void onMediaScannerConnected() {
        if (pendingPath != null) {
            connection.scanFile(pendingPath, pendingMimeType);
        }
        pendingPath = null;
        pendingMimeType = null;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
