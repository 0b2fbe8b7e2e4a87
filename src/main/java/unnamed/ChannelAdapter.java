/*
 * Binds ChannelModel objects to list rows showing a thumbnail loaded with Picasso, the name, the
 * description and a news-count badge. A row's views are looked up once when it is inflated and
 * reused through a ChannelViewHolder kept in the view's tag. setChannels replaces the whole list
 * and redraws it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.lantevex.favtube.admob.R;
import com.lantevex.favtube.youtube.models.ChannelModel;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends BaseAdapter {

    private List<ChannelModel> channels = new ArrayList<>();
    /**
     * Used for Picasso requests; the inflater takes its context from the parent view instead.
     */
    private Context context;

    @Override
    public Object getItem(int position) {
        return getChannel(position);
    }

    public ChannelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    public ChannelModel getChannel(int position) {
        return channels.get(position);
    }

    public long getItemId(int position) {
        // Every row reports the same id, -1.
        return -1;
    }

    @Override
    public View getView(int position, View binding, ViewGroup parent) {
        ChannelModel channel = getChannel(position);
        ChannelViewHolder holder;

        // Only a new row is inflated and has its views looked up; a recycled row already carries
        // its holder in the tag.
        if (binding == null) {
            binding = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_list, parent, false);
            holder = new ChannelViewHolder(this);
            holder.thumbnail = (ImageView) binding.findViewById(R.id.channel_image);
            holder.nameView = (TextView) binding.findViewById(R.id.channel_name);
            holder.descriptionView = (TextView) binding.findViewById(R.id.channel_description);
            holder.newsCountView = (TextView) binding.findViewById(R.id.channel_news_count);
            binding.setTag(holder);
        } else {
            holder = (ChannelViewHolder) binding.getTag();
        }

        // With no URL the recycled row's previous image is cleared.
        if (channel.getThumbnailURL() != null) {
            // Loading into the same ImageView replaces any request Picasso still has pending for
            // it from the channel this row showed before.
            Picasso.with(context)
                    .load(channel.getThumbnailURL())
                    .into(holder.thumbnail);
        } else {
            Picasso.with(context).cancelRequest(holder.thumbnail);
            holder.thumbnail.setImageDrawable(null);
        }

        holder.nameView.setText(channel.getName());
        holder.descriptionView.setText(channel.getDescription());

        int newsCount = channel.getNewsCount();
        // Zero hides the badge but keeps its space; a count of 150 shows the more99 string, and a
        // count of 7 shows "7" with "new" on a second line.
        if (newsCount == 0) {
            holder.newsCountView.setVisibility(View.INVISIBLE);
        } else {
            if (newsCount > 99) {
                holder.newsCountView.setVisibility(View.VISIBLE);
                holder.newsCountView.setText(binding.getResources().getString(R.string.more99));
            } else {
                holder.newsCountView.setVisibility(View.VISIBLE);
                holder.newsCountView.setText(Integer.toString(newsCount) + "\nnew");
            }
        }
        return binding;
    }

    public void setChannels(List<ChannelModel> channels) {
        // Clearing first makes this a replacement rather than an append.
        this.channels.clear();
        this.channels.addAll(channels);
        this.notifyDataSetChanged();
    }
}
