package unnamed;

/**
 * The part of an item that names its video.
 */
public class VideoId {

    /**
     * Gson fills this from the JSON key of the same name; it stays null when absent.
     */
    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
