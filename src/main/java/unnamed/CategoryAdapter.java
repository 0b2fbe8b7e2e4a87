/*
 * Binds a list of CategoryModel objects to list rows, each showing the category name, its channel
 * enumeration, a news-count badge and a notification switch. A row's views are found once when it
 * is inflated, then reused through a CategoryViewHolder kept in the view's tag. Each binding
 * attaches fresh touch and check listeners that share that holder, so only switch changes that
 * follow a touch reach the event bus. setCategories and setEnabled both call notifyDataSetChanged,
 * so the list redraws with the new data or switch state.
 */
package unnamed;

import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantevex.favtube.admob.R;
import com.lantevex.favtube.youtube.models.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    /**
     * The adapter's own list; setCategories replaces its contents instead of keeping the caller's
     * list.
     */
    private List<CategoryModel> categories = new ArrayList<>();
    /**
     * Applied to every row's switch in getView; starts true, so switches are enabled until
     * setEnabled(false) is called.
     */
    private boolean enabled = true;

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    public CategoryModel getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, -1.
        return -1;
    }

    @Override
    public View getView(int position, View binding, ViewGroup parent) {
        CategoryModel category = getCategory(position);
        CategoryViewHolder holder;

        // Only a new row is inflated and has its views looked up; a recycled row already carries
        // its holder in the tag.
        if (binding == null) {
            binding = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_list, parent, false);
            holder = new CategoryViewHolder(this);
            holder.nameView = (TextView) binding.findViewById(R.id.category_name);
            holder.channelsView = (TextView) binding.findViewById(R.id.category_channels);
            holder.newsCountView = (TextView) binding.findViewById(R.id.category_news_count);
            holder.notificationSwitch = (SwitchCompat) binding.findViewById(R.id.category_swicher);
            binding.setTag(holder);
        } else {
            holder = (CategoryViewHolder) binding.getTag();
        }

        holder.nameView.setText(category.getName());
        holder.channelsView.setText(category.getChannelsEnumeration());
        // setChecked runs while the check listener from the row's previous binding is still
        // attached; that listener posts only when the holder's touched flag is set, so this
        // programmatic change posts no event.
        holder.notificationSwitch.setChecked(category.isNotification());
        holder.notificationSwitch.setOnTouchListener(new CategoryTouchListener(this, holder));
        holder.notificationSwitch.setOnCheckedChangeListener(new CategoryCheckListener(this, holder, category));

        int newsCount = category.getNewsCount();
        // Zero hides the badge but keeps its space (INVISIBLE); a count of 150 shows the more99
        // string, and a count of 7 shows "7".
        if (newsCount == 0) {
            holder.newsCountView.setVisibility(View.INVISIBLE);
        } else {
            if (newsCount > 99) {
                holder.newsCountView.setVisibility(View.VISIBLE);
                holder.newsCountView.setText(binding.getResources().getString(R.string.more99));
            } else {
                holder.newsCountView.setVisibility(View.VISIBLE);
                holder.newsCountView.setText(Integer.toString(newsCount));
            }
        }
        holder.notificationSwitch.setEnabled(enabled);
        return binding;
    }

    public void setCategories(List<CategoryModel> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        this.notifyDataSetChanged();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Redraws so that getView applies the new flag to each visible switch.
        this.notifyDataSetChanged();
    }
}
