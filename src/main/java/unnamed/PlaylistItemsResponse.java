/*
 * Gson fills one page of playlist items into these fields. nextPageToken names the next page and
 * is null when the response has none.
 */
package unnamed;

import java.util.List;

/**
 * One page of a playlist's items.
 */
public class PlaylistItemsResponse {

    private String nextPageToken;
    private PageInfo pageInfo;
    private List<PlaylistItem> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<PlaylistItem> getItems() {
        return items;
    }
}
