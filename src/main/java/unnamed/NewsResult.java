package unnamed;

/**
 * Whether news exist and the message that goes with them.
 */
public class NewsResult {

    boolean hasNews;
    String message;

    public NewsResult(boolean hasNews, String message) {
        this.hasNews = hasNews;
        this.message = message;
    }

    public boolean getHasNews() {
        return hasNews;
    }

    public String getMessage() {
        return message;
    }

}
