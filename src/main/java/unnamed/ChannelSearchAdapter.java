/*
 * Binds channel search results to rows with a thumbnail, name, description and either the
 * channel's category or an add button. The rows themselves are disabled. The only action is the
 * add button, which passes the bound channel to the ChannelSelectedCallback given at construction.
 * appendChannels adds pages of results to the end, and refreshChannel redraws the list only when a
 * channel with the given ID is already present.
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
import com.lantevex.favtube.youtube.models.CategoryModel;
import com.lantevex.favtube.youtube.models.ChannelModel;

import java.util.ArrayList;
import java.util.List;

public class ChannelSearchAdapter extends BaseAdapter {

    private List<ChannelModel> channels = new ArrayList<>();
    private Context context;
    private ChannelSelectedCallback listener;

    @Override
    public Object getItem(int position) {
        return getChannel(position);
    }


    public ChannelSearchAdapter(ChannelSelectedCallback listener, Context context) {
        this.listener = listener;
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
        return -1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes the rows neither selectable nor clickable, so
        // taps act only through the add button.
        return false;
    }

    @Override
    public View getView(int position, View binding, ViewGroup parent) {
        ChannelModel channel = getChannel(position);
        ChannelSearchViewHolder holder;

        if (binding == null) {
            binding = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_search_list, parent, false);
            holder = new ChannelSearchViewHolder(this);
            holder.thumbnail = (ImageView) binding.findViewById(R.id.channel_image);
            holder.nameView = (TextView) binding.findViewById(R.id.channel_name);
            holder.descriptionView = (TextView) binding.findViewById(R.id.channel_description);
            holder.categoryView = (TextView) binding.findViewById(R.id.channel_category);
            holder.addButton = (ImageView) binding.findViewById(R.id.channel_add);
            binding.setTag(holder);
        } else {
            holder = (ChannelSearchViewHolder) binding.getTag();
        }

        if (!channel.getThumbnailURL().isEmpty()) {
            Picasso.with(context)
                    .load(channel.getThumbnailURL())
                    .into(holder.thumbnail);
        }


        holder.nameView.setText(channel.getName());
        holder.descriptionView.setText(channel.getDescription());
        CategoryModel category = channel.getCategory();
        // A channel without a category shows the add button; a channel with a category shows the
        // category's name and hides the button.
        if (category == null) {
            holder.categoryView.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.VISIBLE);
        } else {
            holder.categoryView.setVisibility(View.VISIBLE);
            holder.categoryView.setText(category.getName());
            holder.addButton.setVisibility(View.GONE);
        }

        // Set on every bind, so a recycled row's button passes the channel it now shows rather
        // than the one it was created for.
        holder.addButton.setOnClickListener(v -> addChannel(channel, v));

        return binding;
    }

    /**
     * The view argument is not read.
     */
    final void addChannel(ChannelModel model, View view) {
        listener.onChannelSelected(model);
    }

    public void appendChannels(List<ChannelModel> channels) {
        // Appends rather than replaces, so earlier results stay in place.
        this.channels.addAll(channels);
        this.notifyDataSetChanged();
    }

    public void refreshChannel(ChannelModel channel) {
        // Matches by ID, not by object identity. The stored model is not replaced; the list is
        // only redrawn from the objects it already holds, at most once. With no match nothing
        // happens.
        for (ChannelModel model : channels) {
            if(model.getID().equals(channel.getID())) {
                this.notifyDataSetChanged();
                break;
            }
        }
    }
}
