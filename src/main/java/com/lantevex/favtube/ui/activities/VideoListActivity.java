/*
 * Hosts a player fragment and a video list fragment for one channel. setLastPostedDate records the
 * newest posted date, toggleVideo drives the player, and finish hands the date back to the caller
 * together with the channel id.
 */
package com.lantevex.favtube.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.lantevex.favtube.admob.R;

import java.util.Date;

import unnamed.DataStore;
import unnamed.TimeConverter;
import unnamed.VideoListFragment;
import unnamed.VideoListRefreshListener;

/**
 * The videos of the channel named by the "channelID" extra, below the player. Its result tells
 * the newest posted date that was shown.
 */
public class VideoListActivity extends AppCompatActivity {

    private String channelId;
    private Date lastPostedDate;
    private YouTubePlayerSupportFragment player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        channelId = getIntent().getStringExtra("channelID");
        if (savedInstanceState == null) {
            // commitNow is used rather than commit so that the player fragment already exists when
            // findFragmentById looks it up just below.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.video_player, new YouTubePlayerSupportFragment())
                    .replace(R.id.fragment_container_video, VideoListFragment.newInstance(channelId))
                    .commitNow();
        }
        // Runs on every creation, because after a restore the fragment manager has put the player
        // back and the field must be set again.
        player = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.video_player);
        player.setOnFullscreenListener(new VideoListRefreshListener(this));
    }

    public void setLastPostedDate(Date date) {
        lastPostedDate = date;
    }

    /**
     * Plays the video, or stops it when it is the one playing.
     */
    public void toggleVideo(String videoId) {
        // videoId must not be null, since equals is called on it.
        if (videoId.equals(player.getVideoId())) {
            player.stop();
        } else {
            player.loadVideo(videoId);
        }
    }

    public static void setFullscreen(VideoListActivity activity, boolean fullscreen) {
        // Hiding the list layout and the action bar leaves the screen to the player while
        // fullscreen; leaving fullscreen restores both.
        activity.findViewById(R.id.category_swipeetorefresh_layout).setVisibility(fullscreen ? View.GONE : View.VISIBLE);
        if (fullscreen) {
            activity.getSupportActionBar().hide();
        } else {
            activity.getSupportActionBar().show();
        }
    }

    @Override
    public void finish() {
        // Falls back to the date already stored for the channel, so closing before any date was
        // set reports the old value unchanged.
        String date = lastPostedDate != null ? TimeConverter.formatDate(lastPostedDate)
                : DataStore.getInstance(this).getLastWatchedDate(channelId);
        // setResult must come before super.finish for the caller to receive the result.
        setResult(Activity.RESULT_OK, new Intent().putExtra("lastPostedDate", date).putExtra("channelID", channelId));
        super.finish();
    }
}
