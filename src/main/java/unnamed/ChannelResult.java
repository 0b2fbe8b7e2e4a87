/*
 * Maps a channel item of a YouTube Data API response onto Gson fields; the nested classes follow
 * the JSON path contentDetails.relatedPlaylists.uploads.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A channel item: its snippet and, from a channels request, its uploads playlist.
 */
public class ChannelResult {

    /**
     * The JSON key is snippet, so the annotation is needed for the field to be named details.
     */
    @SerializedName("snippet")
    private ChannelDetails details;
    private ContentDetails contentDetails;

    public ChannelDetails getDetails() {
        return details;
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }

    public static class ContentDetails {

        private RelatedPlaylists relatedPlaylists;

        public RelatedPlaylists getRelatedPlaylists() {
            return relatedPlaylists;
        }
    }

    public static class RelatedPlaylists {

        private String uploads;

        public String getUploads() {
            return uploads;
        }
    }
}
