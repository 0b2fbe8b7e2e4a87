/*
 * Holds one category as read from the store: its name, whether its notification switch is on, and
 * its channels. All three are set once in the constructor and only read after that.
 */
package com.lantevex.favtube.data.dao;

import java.util.List;

/**
 * A stored category row with its channels in their stored order.
 */
public class Category {

    private final String name;
    private final boolean notification;
    private final List<Channel> channels;

    public Category(String name, boolean notification, List<Channel> channels) {
        this.name = name;
        this.notification = notification;
        this.channels = channels;
    }

    public String getName() {
        return name;
    }

    public boolean getNotification() {
        return notification;
    }

    public List<Channel> getChannels() {
        return channels;
    }
}
