package unnamed;

/**
 * A playlist item: the video's snippet, and its video id in contentDetails.
 */
public class PlaylistItem {

    private VideoSnippet snippet;
    private VideoId contentDetails;

    public VideoSnippet getSnippet() {
        return snippet;
    }

    public VideoId getContentDetails() {
        return contentDetails;
    }

    /**
     * The same object as getContentDetails, which holds the video id.
     */
    public VideoId getId() {
        return contentDetails;
    }
}
