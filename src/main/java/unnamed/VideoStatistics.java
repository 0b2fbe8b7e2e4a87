/*
 * Holds a video's view, like and dislike counts as longs filled from JSON; a count missing from
 * the response stays zero.
 */
package unnamed;

/**
 * A video's view, like and dislike counts.
 */
public class VideoStatistics {

    private long viewCount;
    private long likeCount;
    private long dislikeCount;

    public long getViewCount() {
        return viewCount;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public long getDislikeCount() {
        return dislikeCount;
    }
}
