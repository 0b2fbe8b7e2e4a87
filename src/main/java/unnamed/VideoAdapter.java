/*
 * Binds VideoModel objects to rows showing a Picasso thumbnail, the title, likes, dislikes,
 * duration, a new badge, the posted time with the view count, and a gray background for the
 * selected video. A row's views are reused through a VideoViewHolder kept in the view's tag.
 * addVideos appends each loaded page and redraws. setSelectedPosition only changes the models'
 * selected flags and leaves redrawing to the caller.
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
import com.lantevex.favtube.youtube.models.VideoModel;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends BaseAdapter {

    private List<VideoModel> videos = new ArrayList<>();
    private Context context;

    @Override
    public Object getItem(int position) {
        return getVideo(position);
    }

    public VideoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    public VideoModel getVideo(int position) {
        return videos.get(position);
    }

    public long getItemId(int position) {
        // Every row reports the same id, -1.
        return -1;
    }

    @Override
    public View getView(int position, View binding, ViewGroup parent) {
        VideoModel video = getVideo(position);
        VideoViewHolder holder;

        // Only a new row is inflated and has its views looked up; a recycled row already carries
        // its holder in the tag.
        if (binding == null) {
            binding = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false);
            holder = new VideoViewHolder(this);
            holder.titleView = (TextView) binding.findViewById(R.id.video_name);
            holder.durationView = (TextView) binding.findViewById(R.id.video_duration);
            holder.newBadge = (TextView) binding.findViewById(R.id.video_new);
            holder.postedViewsView = (TextView) binding.findViewById(R.id.video_posted_views);
            holder.thumbnail = (ImageView) binding.findViewById(R.id.video_image);
            holder.likesView = (TextView) binding.findViewById(R.id.video_likes);
            holder.dislikesView = (TextView) binding.findViewById(R.id.video_dislikes);
            binding.setTag(holder);
        } else {
            holder = (VideoViewHolder) binding.getTag();
        }

        String url = video.getThumbnailURL();
        // A null URL clears the recycled row's old image.
        if (url != null) {
            // Loading into the same ImageView replaces Picasso's pending request from the video
            // this row showed before.
            Picasso.with(context)
                    .load(url)
                    .into(holder.thumbnail);
        } else {
            Picasso.with(context).cancelRequest(holder.thumbnail);
            holder.thumbnail.setImageDrawable(null);
        }


        holder.titleView.setText(video.getTitle());
        holder.likesView.setText(String.valueOf(video.getLikes()));
        holder.dislikesView.setText(String.valueOf(video.getDislikes()));
        holder.durationView.setText(TimeConverter.formatDuration(video.getDuration()));
        // GONE, unlike INVISIBLE, also frees the space the badge takes up.
        if (video.isNew()) {
            holder.newBadge.setVisibility(View.VISIBLE);
        } else {
            holder.newBadge.setVisibility(View.GONE);
        }
        // For a video with 1200 views this is the timeAgo text, then " | ", then "1200 views".
        String views = TimeConverter.timeAgo(video.getPostedTime()) + " | " + Long.toString(video.getViews()) + " views";
        holder.postedViewsView.setText(views);

        // Both branches set a background, because a recycled row may still carry the gray of a
        // previously selected video.
        if (video.isSelected()) {
            binding.setBackgroundResource(R.color.colorGray);
        } else {
            binding.setBackgroundResource(R.color.colorNeutral);
        }

        return binding;
    }

    public void addVideos(List<VideoModel> videos) {
      // Appends, so earlier pages stay above the new one.
      this.videos.addAll(videos);
      this.notifyDataSetChanged();
    }

    public String getVideoId(int position) {
        // An index outside the list throws IndexOutOfBoundsException from the ArrayList.
        return videos.get(position).getID();
    }

    public void setSelectedPosition(int position) {
        // Tapping the selected row clears it; any other position becomes the only selected row.
        // For example, with row 2 selected, position 2 leaves nothing selected and position 4
        // leaves only row 4 selected. There is no notifyDataSetChanged here, so the backgrounds
        // change on the next redraw.
        for (int i = 0; i < videos.size(); i++) {
            videos.get(i).setIsSelected((position == i) && !videos.get(i).isSelected());
        }
    }
}
