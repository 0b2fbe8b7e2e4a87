/*
 * Pairs a notification flag with a category name; the fields are package-visible and not final, so
 * code in the same package can change them.
 */
package unnamed;

/**
 * A category's notification switch, turned on or off.
 */
public class NewsResult {

    boolean notification;
    String categoryName;

    public NewsResult(boolean notification, String categoryName) {
        this.notification = notification;
        this.categoryName = categoryName;
    }

    public boolean getNotification() {
        return notification;
    }

    public String getCategoryName() {
        return categoryName;
    }

}
