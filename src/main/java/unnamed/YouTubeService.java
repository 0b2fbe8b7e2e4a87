/*
 * Builds YouTube Data API requests for channel searches, channel details, playlist pages and
 * single videos, and turns each into a lazy Observable through get. Every public method composes a
 * path and query string from URL-encoded arguments and an optional page token. get defers the
 * work, and fetch then prepends the configured base URL, appends the key, performs a blocking HTTP
 * GET and parses the JSON body into the requested response class with one shared Gson. fetch reads
 * the base URL and key on every request, so a change to the system properties applies from the
 * next subscription.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import rx.Observable;

/**
 * Client of the YouTube Data API v3. The base URL and the API key are settings: the system
 * properties youtube.api.url and youtube.api.key.
 */
public class YouTubeService {

    private static final YouTubeService INSTANCE = new YouTubeService();
    /**
     * Sent as maxResults for both paged requests, search and playlistItems, so each page holds at
     * most this many entries.
     */
    static final int PAGE_SIZE = 20;

    private final Gson gson = new Gson();

    public static YouTubeService getInstance() {
        return INSTANCE;
    }

    public Observable<ChannelListResponse> getSubscriptions(String query, String pageToken) {
        return get(ChannelListResponse.class, "search?part=snippet&type=channel&maxResults=" + PAGE_SIZE
                + "&q=" + encode(query) + pageParameter(pageToken));
    }

    public Observable<ChannelListResponse> getChannel(String id) {
        return get(ChannelListResponse.class, "channels?part=snippet,contentDetails&id=" + encode(id));
    }

    public Observable<PlaylistItemsResponse> getPlaylistItems(String playlistId) {
        return getPlaylistPage(playlistId, null);
    }

    /**
     * A null pageToken asks for the first page; a token from an earlier response asks for the page
     * after it.
     */
    public Observable<PlaylistItemsResponse> getPlaylistPage(String playlistId, String pageToken) {
        return get(PlaylistItemsResponse.class, "playlistItems?part=snippet,contentDetails&maxResults=" + PAGE_SIZE
                + "&playlistId=" + encode(playlistId) + pageParameter(pageToken));
    }

    public Observable<VideoListResponse> getVideo(String id) {
        return get(VideoListResponse.class, "videos?part=snippet,statistics,contentDetails&id=" + encode(id));
    }

    private static String pageParameter(String pageToken) {
        // Yields an empty string for null, so a first-page request carries no pageToken parameter
        // at all.
        return pageToken == null ? "" : "&pageToken=" + encode(pageToken);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every JVM must support, so this branch only turns the checked
            // exception into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The request is sent when the stream is subscribed to, on the subscriber's thread.
     */
    private <T> Observable<T> get(Class<T> type, String pathAndQuery) {
        // Because fetch runs inside defer, building the Observable sends nothing, and each
        // subscription sends its own request.
        return Observable.defer(() -> Observable.just(fetch(type, pathAndQuery)));
    }

    private <T> T fetch(Class<T> type, String pathAndQuery) {
        // The key is joined with an ampersand, which relies on every path built above already
        // containing a question mark.
        String url = System.getProperty("youtube.api.url", "https://www.googleapis.com/youtube/v3")
                + "/" + pathAndQuery + "&key=" + encode(System.getProperty("youtube.api.key", ""));
        Logger.log("GET %s", url);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Any status other than 200 becomes an IOException, which the catch below rethrows
                // unchecked, so subscribers receive it as an error.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    return gson.fromJson(reader, type);
                }
            } finally {
                // Runs both after a successful parse and after a failed status check, so the
                // connection is released in every case.
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
