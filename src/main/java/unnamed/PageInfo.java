package unnamed;

/**
 * A response's pageInfo: how many results there are in all.
 */
public class PageInfo {

    /**
     * Stays 0 when the JSON lacks the key.
     */
    private long totalResults;

    public long getTotalResults() {
        return totalResults;
    }
}
