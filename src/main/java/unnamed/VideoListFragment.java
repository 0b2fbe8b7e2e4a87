/*
 * Fragment listing the videos of one channel, named by CHANNEL_ID_ARG, loaded in pages through a
 * PlaylistVideoLoader. VideoItemClickListener toggles a video on tap, and VideoRefreshListener
 * reloads on pull-to-refresh. VideoScrollListener loads more near the end and allows refreshing
 * only at the top. The listeners read videoPresenter and refreshLayout directly.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lantevex.favtube.admob.R;
import com.lantevex.favtube.ui.widgets.CustomSwipeToRefresh;

public class VideoListFragment extends BaseRxFragment {

    public static String CHANNEL_ID_ARG = "channelID";

    PlaylistVideoLoader videoPresenter;

    SwipeRefreshLayout refreshLayout;

    public VideoListFragment() {

    }

    @Override
    public ListAdapter getListAdapter() {
        // Delegates to getVideoAdapter, which calls super so the two methods do not recurse.
        return getVideoAdapter();
    }

    public static VideoListFragment newInstance(String channelId) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putString(CHANNEL_ID_ARG, channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPresenter = new PlaylistVideoLoader(this, getArguments().getString(CHANNEL_ID_ARG));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListAdapter(new VideoAdapter(getActivity()));
        videoPresenter.loadVideos();
        getListView().setOnItemClickListener(new VideoItemClickListener(this));
        // Single choice mode lets the list keep at most one row checked.
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        initRefresh();
        initScrollListener();
    }

    private void initScrollListener() {
        getListView().setOnScrollListener(new VideoScrollListener(this));
    }

    private void initRefresh() {
        // Found in the host activity's layout, not in the fragment's view. initRefresh must run
        // before initScrollListener, because VideoScrollListener reads this field on every scroll
        // callback.
        refreshLayout = (CustomSwipeToRefresh) getActivity().findViewById(R.id.category_swipeetorefresh_layout);
        refreshLayout.setOnRefreshListener(new VideoRefreshListener(this));
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

    }

    public VideoAdapter getVideoAdapter() {
        return (VideoAdapter) super.getListAdapter();
    }

    public void setEmptyVideoView() {
        getListView().setEmptyView(EmptyViews.createEmptyView(getResources().getString(R.string.empty_video_list), this));
    }
}
