/*
 * Video record for display: title, description, publish time, view, like and dislike counts, id,
 * duration text, thumbnail URL, a new flag and a changeable selection flag. convert joins two API
 * objects for the same video. It takes title, description, publish time and id from the playlist
 * item, and statistics, duration and thumbnail from the video item. It marks the video new by
 * comparing its publish time with a reference date.
 */
package com.lantevex.favtube.youtube.models;

import java.util.Date;

import unnamed.PlaylistItem;
import unnamed.TimeConverter;
import unnamed.VideoContentDetails;
import unnamed.VideoId;
import unnamed.VideoItem;
import unnamed.VideoSnippet;
import unnamed.VideoStatistics;

public class VideoModel {

    private String mTitle;
    private String mDescription;
    private String mThumbnailURL;
    private String mDuration;
    private long mViews;
    private long mLikes;
    private long mDislikes;
    private Date mPostedTime;
    private String mID;

    private boolean mNew;
    /**
     * The constructor does not set selection state, so it starts false and only setIsSelected
     * changes it.
     */
    private boolean isSelected;

    public VideoModel(String title, String description, Date posted, long views, long likes,
                      long dislikes, String id, String duration, String thumbnailURL,
                      boolean isNew) {
        this.mTitle = title;
        this.mDescription = description;
        this.mPostedTime = posted;
        this.mViews = views;
        this.mLikes = likes;
        this.mDislikes = dislikes;
        this.mID = id;
        this.mDuration = duration;
        this.mThumbnailURL = thumbnailURL;
        this.mNew = isNew;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDuration() {
        return mDuration;
    }

    public String getThumbnailURL() {
        return mThumbnailURL;
    }

    public Date getPostedTime() {
        return mPostedTime;
    }

    public long getViews() {
        return mViews;
    }

    public boolean isNew() {
        return mNew;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getID() {
        return mID;
    }

    public long getLikes() {
        return mLikes;
    }

    public long getDislikes() {
        return mDislikes;
    }

    /**
     * Both arguments must describe the same video, because nothing here checks that their ids
     * match.
     */
    public static VideoModel convert(PlaylistItem video, VideoItem items, Date yourDate) {

        VideoSnippet snippet = video.getSnippet();
        VideoId idVideo = video.getId();
        VideoStatistics videoStatistics = items.getStatistics();
        VideoContentDetails videoContentDetails = items.getContentDetails();

        // A video is new when it was published after the given date
        boolean needPost = TimeConverter.diffMillis(yourDate,
                TimeConverter.parseDate(snippet.getPublishedAt())) < 0;

        // The publish string is parsed a second time here, the duration stays as the API string,
        // and the thumbnail comes from the video item's snippet instead of the playlist snippet.
        return new VideoModel(
                snippet.getTitle(), snippet.getDescription(),
                TimeConverter.parseDate(snippet.getPublishedAt()),
                videoStatistics.getViewCount(),
                videoStatistics.getLikeCount(),
                videoStatistics.getDislikeCount(),
                idVideo.getVideoId(), videoContentDetails.getDuration(),
                items.getSnippet().getThumbnails().getDefault().getUrl(), needPost);
    }
}
