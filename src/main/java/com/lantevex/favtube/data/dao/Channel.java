/*
 * Holds one channel row as DataStore reads it, with every field set once in the constructor and
 * only read after that.
 */
package com.lantevex.favtube.data.dao;

import java.util.Date;

/**
 * A stored channel row.
 */
public class Channel {

    private final String id;
    private final String name;
    private final String description;
    private final String thumbnailURL;
    private final String playlistId;
    /**
     * Parsed by TimeConverter from the last_viewed text column; that column is NOT NULL, so every
     * stored row supplies a value to parse.
     */
    private final Date lastViewedPublished;

    /**
     * Arguments come in the same order as the columns DataStore selects, so swapping two of them
     * would still compile.
     */
    public Channel(String id, String name, String description, String thumbnailURL, String playlistId,
                   Date lastViewedPublished) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.thumbnailURL = thumbnailURL;
        this.playlistId = playlistId;
        this.lastViewedPublished = lastViewedPublished;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public Date getLastViewedPublished() {
        return lastViewedPublished;
    }
}
