/*
 * Opens the video list for a tapped channel. The channel is read directly from DataStore's copy of
 * the fragment's category, so the list's row order must match the order of getChannels().
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lantevex.favtube.youtube.models.ChannelModel;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelListFragment outer;

    ChannelItemClickListener(ChannelListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChannelModel channel = DataStore.getInstance(outer.getActivity()).getCategory(outer.categoryName).getChannels().get(position);
        outer.openVideoList(channel);
    }
}
