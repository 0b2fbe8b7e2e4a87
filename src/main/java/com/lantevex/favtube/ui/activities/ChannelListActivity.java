/*
 * Shows one category's channels. The category name from the intent becomes the title and is passed
 * to the list fragment. The fragment is added only on first creation, since a restored state
 * brings the old one back.
 */
package com.lantevex.favtube.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lantevex.favtube.admob.R;

import unnamed.ChannelListFragment;

/**
 * The channels of the category named by the "category" extra.
 */
public class ChannelListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);
        String category = getIntent().getStringExtra("category");
        setTitle(category);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container_channel, ChannelListFragment.newInstance(category))
                    .commit();
        }
    }
}
