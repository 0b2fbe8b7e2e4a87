/*
 * Serializable category of channels with a name, a notification flag and a news count. The
 * three-argument constructor stores the given channel list as is and sums the channels' news
 * counts once. Later channel changes leave that count as it was unless setNewsCount is called.
 * Equality and hashing use the name alone. Database categories become models by mapping each
 * stored channel to a ChannelModel and building the category from those.
 */
package com.lantevex.favtube.youtube.models;

import com.lantevex.favtube.data.dao.Category;
import com.lantevex.favtube.data.dao.Channel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;

public class CategoryModel implements Serializable {

    private String mName;
    private List<ChannelModel> mChannels;
    private int mNewsCount;
    private boolean mNotification;

    public CategoryModel(String name, List<ChannelModel> channels, boolean notification) {
        mName = name;
        mChannels = channels;
        mNewsCount = calculateNews();
        mNotification = notification;
    }

    /**
     * Starts with an empty list, a news count of 0 and notification off.
     */
    public CategoryModel(String name) {
        mName = name;
        mChannels = new ArrayList<>();
    }

    public String getName() {
        return mName;
    }

    public List<ChannelModel> getChannels() {
        return mChannels;
    }

    /**
     * Joins channel names with a comma and a space, so A, B and C give "A, B, C", and no channels
     * give an empty string.
     */
    public String getChannelsEnumeration() {
        String result = "";

        if (mChannels.size() > 0) {
            result = mChannels.get(0).getName();

            for (int i = 1; i < mChannels.size(); i++) {
                result += ", " + mChannels.get(i).getName();
            }
        }

        return result;
    }

    public int getNewsCount() {
        return mNewsCount;
    }

    public boolean isNotification() {
        return mNotification;
    }

    public void setNotification(boolean notification) {

        if (mNotification != notification) {
            Logger.log("mNotification changed: %b", notification);
        }

        mNotification = notification;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Reads mChannels, so the constructor must assign the list before calling this.
     */
    private int calculateNews() {
        int count = 0;
        for (ChannelModel channel : mChannels) {
            count += channel.getNewsCount();
        }

        return count;
    }

    /**
     * The argument is a list index, not a channel id. An index outside the list throws, and the
     * removed channel keeps its category reference.
     */
    public ChannelModel deleteChannel(int id) {
        ChannelModel channel = mChannels.get(id);
        mChannels.remove(id);
        return channel;
    }

    public void addChannel(ChannelModel channel) {
        // Sets the back-reference before adding, and duplicates are not checked.
        channel.setCategory(this);
        mChannels.add(channel);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        return getName().equals(((CategoryModel) o).getName());

    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }

    private static CategoryModel convertFromDb(Category category) {
        List<ChannelModel> channels = new ArrayList<>();

        for (Channel channel : category.getChannels()) {
            // Channels built here keep the default news count of 0, so the category's summed count
            // is 0, and their category reference is left unset.
            channels.add(new ChannelModel(channel.getThumbnailURL(), channel.getId(),
                    channel.getPlaylistId(), channel.getName(), channel.getDescription(),
                    channel.getLastViewedPublished()));
        }

        return new CategoryModel(category.getName(), channels, category.getNotification());
    }

    public static List<CategoryModel> convertFromDb(List<Category> list) {
        List<CategoryModel> categories = new ArrayList<>();

        for (Category cat : list) {
            categories.add(CategoryModel.convertFromDb(cat));
        }

        return categories;
    }

    public void setNewsCount(int newsCount) {
        this.mNewsCount = newsCount;
    }
}
