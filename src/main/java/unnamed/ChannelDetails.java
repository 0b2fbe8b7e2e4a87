/*
 * Gson fills these fields by name from a channel snippet; they have no setters, so nothing else
 * writes them.
 */
package unnamed;

/**
 * A channel's snippet.
 */
public class ChannelDetails {

    private String channelId;
    private String title;
    private String description;
    private Thumbnails thumbnails;

    public String getId() {
        return channelId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }
}
