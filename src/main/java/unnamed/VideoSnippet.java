/*
 * Carries a video's publication time, title, description and thumbnails as parsed from JSON;
 * publishedAt stays a raw string, so any date parsing happens in callers.
 */
package unnamed;

/**
 * A video's snippet.
 */
public class VideoSnippet {

    private String publishedAt;
    private String title;
    private String description;
    private Thumbnails thumbnails;

    public String getPublishedAt() {
        return publishedAt;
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
