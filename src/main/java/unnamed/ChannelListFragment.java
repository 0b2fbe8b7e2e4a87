/*
 * Fragment listing the channels of one category, named by its CATEGORY_ARG argument, in a
 * swipe-menu list whose actions go to a ChannelPresenter. Opening a channel starts the video list
 * for a result. When that screen returns, the last-watched date stored in DataStore is updated if
 * it differs, and the rows are redrawn. Channels load in onViewCreated, onStart and onResume.
 * Helper classes read categoryName, channelPresenter and channelMenuList directly.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.lantevex.favtube.admob.R;
import com.lantevex.favtube.ui.activities.VideoListActivity;
import com.lantevex.favtube.youtube.models.ChannelModel;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;

public class ChannelListFragment extends BaseRxFragment {

    /**
     * Bundle key for the category name; newInstance stores it and onCreate reads it back.
     */
    public static String CATEGORY_ARG = "category";

    String categoryName;

    ChannelPresenter channelPresenter;

    SwipeMenuListView channelMenuList;


    public ChannelListFragment() {
        // Required empty public constructor
    }

    @Override
    public ListAdapter getListAdapter() {
        // Delegates to getChannelAdapter, which calls super so the two methods do not recurse.
        return getChannelAdapter();
    }

    public static ChannelListFragment newInstance(String categoryName) {
        ChannelListFragment fragment = new ChannelListFragment();
        Bundle args = new Bundle();
        args.putString(CATEGORY_ARG, categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed for the fragment's life; ChannelItemClickListener also uses it to look up channels
        // in DataStore.
        categoryName = getArguments().getString(CATEGORY_ARG);
        channelPresenter = new ChannelPresenter(this, categoryName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_channel_list, container, false);
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListAdapter(new ChannelAdapter(getActivity()));
        channelPresenter.loadChannels();
        getListView().setOnItemClickListener(new ChannelItemClickListener(this));

        setEmptyChannelView();
        initMenu();


    }

    private void initMenu() {
        channelMenuList = (SwipeMenuListView) getListView();

        channelMenuList.setSwipeDirection(-1);

        SwipeMenuCreator menuCreator = new ChannelMenuCreator(this);

        channelMenuList.setMenuCreator(menuCreator);

        channelMenuList.setOnMenuItemClickListener(new ChannelMenuItemClickListener(this));

    }


    void openVideoList(ChannelModel channel) {
        Intent intent = new Intent(getActivity(), VideoListActivity.class);
        intent.putExtra("channelID", channel.getID());
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String dateOfLastWatchedNew = data.getStringExtra("lastPostedDate");
        String currentChannelId = data.getStringExtra("channelID");

        String oldData = DataStore.getInstance(getActivity()).getLastWatchedDate(currentChannelId);
        // The stored date is parsed and compared with the returned one. A difference of 0 means
        // nothing newer was seen, so storage and rows are left as they are. Any other difference
        // stores the new date and redraws the rows.
        boolean allWatchedOld = TimeConverter.diffFromString(TimeConverter.parseDate(oldData), dateOfLastWatchedNew) == 0;
        if (!allWatchedOld) {
            DataStore.getInstance(getActivity()).setLastWatchedDate(currentChannelId, dateOfLastWatchedNew);
            getChannelAdapter().notifyDataSetChanged();
        }

    }

    public ChannelAdapter getChannelAdapter() {
        return (ChannelAdapter) super.getListAdapter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so changes made on other screens show when the user returns.
        channelPresenter.loadChannels();
    }

    public void setEmptyChannelView() {
        getListView().setEmptyView(EmptyViews.createEmptyView(getResources().getString(R.string.empty_channel_list), this));
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("onResume");
        channelPresenter.loadChannels();
    }

    public void showChannelOptions(final int position) {

        // Reuses the category-name dialog; its ChannelAddCallback creates the category and moves
        // the channel at position into it.
        CategoryEditDialog channelOptionsDialog = new CategoryEditDialog();

        channelOptionsDialog.setListener(new ChannelAddCallback(this, position));


        channelOptionsDialog.showDialog(getActivity());
    }
}
