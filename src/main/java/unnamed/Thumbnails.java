package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A snippet's thumbnails; only the default size is read.
 */
public class Thumbnails {

    /**
     * default is a Java keyword, so the JSON key is mapped to this field by name.
     */
    @SerializedName("default")
    private Thumbnail defaultThumbnail;

    public Thumbnail getDefault() {
        return defaultThumbnail;
    }

    public static class Thumbnail {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
