package unnamed;

import java.util.List;

/**
 * The answer to a videos request.
 */
public class VideoListResponse {

    /**
     * Gson leaves this null, not empty, when the response has no items key.
     */
    private List<VideoItem> items;

    public List<VideoItem> getItems() {
        return items;
    }
}
