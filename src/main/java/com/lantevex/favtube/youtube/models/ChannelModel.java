/*
 * Serializable channel record with id, name, description, playlist id, thumbnail URL, last viewed
 * publish date, news count and owning category. Each constructor fills a different subset and
 * leaves the rest null or 0. The convert methods turn a channel list response into models in
 * response order. For each item they look the channel up in DataStore and return the stored
 * instance when one exists, so the caller gets its category, playlist id and date instead of a
 * bare response copy.
 */
package com.lantevex.favtube.youtube.models;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ChannelDetails;
import unnamed.ChannelListResponse;
import unnamed.ChannelResult;
import unnamed.DataStore;

public class ChannelModel implements Serializable {

    private String mID;
    private String mName;
    private String mDescription;
    private String mPlaylistID;
    private String mThumbnailURL;
    private Date mLastViewedPublished;
    private int mNewsCount;
    /**
     * Back-reference set by CategoryModel.addChannel or the seven-argument constructor, and null
     * otherwise.
     */
    private CategoryModel mCategory;

    public ChannelModel(String name, String description, int newsCount) {

        mName = name;
        // Line breaks are removed from the description in this constructor only.
        mDescription = description.replace("\n", "");
        mNewsCount = newsCount;
    }

    public ChannelModel(String ID, String name, String description, String thumbnailURL) {
        this.mID = ID;
        this.mName = name;
        this.mDescription = description;
        this.mThumbnailURL = thumbnailURL;
    }

    public ChannelModel(String thumbnailURL, String ID, String playlistID, String name,
                        String description, Date last) {
        this.mThumbnailURL = thumbnailURL;
        this.mID = ID;
        this.mPlaylistID = playlistID;
        this.mName = name;
        this.mDescription = description;
        this.mLastViewedPublished = last;
    }

    public ChannelModel(String thumbnailURL, String ID, String playlistID, String name,
                        String description, Date last, CategoryModel category) {
        this.mThumbnailURL = thumbnailURL;
        this.mID = ID;
        this.mPlaylistID = playlistID;
        this.mName = name;
        this.mDescription = description;
        this.mLastViewedPublished = last;
        this.mCategory = category;
    }

    public void setNewsCount(int newsCount) {
        this.mNewsCount = newsCount;
    }

    public Date getLastViewedPublished() {
        return mLastViewedPublished;
    }

    public void setLastViewedPublished(Date last) {
        this.mLastViewedPublished = last;
    }

    public String getID() {
        return mID;
    }

    public String getPlaylistID() {
        return mPlaylistID;
    }

    public void setPlaylistID(String mPlaylistID) {
        this.mPlaylistID = mPlaylistID;
    }

    public String getName() {
        return mName;
    }

    public String getThumbnailURL() {
        return mThumbnailURL;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getNewsCount() {
        return mNewsCount;
    }

    public CategoryModel getCategory() {
        return mCategory;
    }

    public void setCategory(CategoryModel category) {
        this.mCategory = category;
    }

    private static ChannelModel convert(ChannelResult channel, Context context) {
        ChannelDetails details = channel.getDetails();

        // Only the default thumbnail size is kept, and the playlist id, date and category stay
        // null in this fresh copy.
        ChannelModel result = new ChannelModel(details.getId(), details.getTitle(),
                details.getDescription(), details.getThumbnails().getDefault().getUrl());

        // Prefer the stored channel when it is already in a category
        ChannelModel categoryChannel = DataStore.getInstance(context).findChannel(result);

        // The stored instance replaces the fresh copy entirely, so the title and description from
        // the response are dropped.
        if (categoryChannel != null) {
            result = categoryChannel;
        }

        return result;
    }

    /**
     * Produces one model per response item, in the same order, and each item triggers a DataStore
     * lookup.
     */
    public static List<ChannelModel> convert(ChannelListResponse response, Context context) {
        List<ChannelModel> result = new ArrayList<>();

        for (ChannelResult channel : response.getItems()) {
            result.add(convert(channel, context));
        }

        return result;
    }
}
