/*
 * Holds one entry of a videos response, grouping its snippet, statistics and content details; Gson
 * fills the fields and callers read them only through the getters.
 */
package unnamed;

/**
 * A video with its snippet, statistics and duration.
 */
public class VideoItem {

    private VideoSnippet snippet;
    private VideoStatistics statistics;
    private VideoContentDetails contentDetails;

    public VideoSnippet getSnippet() {
        return snippet;
    }

    public VideoStatistics getStatistics() {
        return statistics;
    }

    public VideoContentDetails getContentDetails() {
        return contentDetails;
    }
}
