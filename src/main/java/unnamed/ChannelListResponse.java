package unnamed;

import java.util.List;

/**
 * One page of a channel search, or the answer to a channels request.
 */
public class ChannelListResponse {

    /**
     * Gson leaves it null when the response carries no such key.
     */
    private String nextPageToken;
    private PageInfo pageInfo;
    private List<ChannelResult> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<ChannelResult> getItems() {
        return items;
    }
}
