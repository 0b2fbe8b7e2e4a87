package unnamed;

import com.lantevex.favtube.youtube.models.ChannelModel;

/**
 * Receives a channel picked from a list.
 */
public interface ChannelSelectedCallback {

    /**
     * Called once for each pick, with that list's channel model.
     */
    void onChannelSelected(ChannelModel channel);
}
