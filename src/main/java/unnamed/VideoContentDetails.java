package unnamed;

/**
 * A video's duration, in ISO 8601 form such as PT4M5S.
 */
public class VideoContentDetails {

    /**
     * Raw text, not parsed: PT4M5S is 4 minutes 5 seconds.
     */
    private String duration;

    public String getDuration() {
        return duration;
    }
}
