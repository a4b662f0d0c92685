package media;

/**
 * One parsed video: the address it plays from.
 */
public class VideoItem {
    private final String url;

    /**
     * The address is stored as the parser found it; nothing here checks it or rejects null.
     */
    public VideoItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
