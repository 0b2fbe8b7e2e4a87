/*
 * Fragment showing channel search results for the query in QUERY_ARG, loaded in pages through a
 * SearchChannelPresenter. Selecting a result opens a MoveCategoryDialog with nothing preselected.
 * Picking a category adds the channel there, while the dismiss action opens a dialog to create a
 * new category for it. SearchScrollListener asks the presenter for more results as the list nears
 * its end.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListAdapter;

import com.lantevex.favtube.admob.R;
import com.lantevex.favtube.youtube.models.ChannelModel;

public class SearchChannelFragment extends BaseRxFragment {

    public static String QUERY_ARG = "query";

    SearchChannelPresenter searchPresenter;

    public SearchChannelFragment() {

    }

    @Override
    public ListAdapter getListAdapter() {
        return getSearchAdapter();
    }

    public static Fragment newInstance(Context context, String query) {
        Bundle bundle = new Bundle();
        bundle.putString(QUERY_ARG, query);
        // Fragment.instantiate builds the fragment by class name and attaches the bundle as its
        // arguments, which onCreate reads back.
        return Fragment.instantiate(context, SearchChannelFragment.class.getName(), bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchPresenter = new SearchChannelPresenter(this, getArguments().getString(QUERY_ARG));
    }

    public ChannelSearchAdapter getSearchAdapter() {
        // Calls super because getListAdapter above delegates here; calling it directly would
        // recurse.
        return (ChannelSearchAdapter) super.getListAdapter();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The adapter's listener sends a selected channel to showChannelOptions.
        setListAdapter(new ChannelSearchAdapter(new SearchChannelSelectedListener(this), getActivity()));
        searchPresenter.loadChannels();
        initScrollListener();

        setSoftInputMode();
    }


    private void initScrollListener() {
        getListView().setOnScrollListener(new SearchScrollListener(this));
    }

    void showChannelOptions(final ChannelModel channel) {

        MoveCategoryDialog channelOptionsDialog = new MoveCategoryDialog();
        // Passes -1 where ChannelMoveRunnable passes the channel's current category position,
        // since a search result has no current category.
        channelOptionsDialog.setSelectedPosition(-1);
        channelOptionsDialog.setListener(new SearchChannelSortCallback(this, channel));
        channelOptionsDialog.setDismissListener(new SearchChannelDialogCallback(this, channel));
        channelOptionsDialog.showDialog(getActivity());
    }

    public void setEmptySearchView() {
        getListView().setEmptyView(EmptyViews.createEmptyView(getResources().getString(R.string.empty_search_channel_list), this));
    }

    /**
     * Keeps the soft keyboard hidden while the search results are shown.
     */
    private void setSoftInputMode() {
        int mode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
        getActivity().getWindow().setSoftInputMode(mode);
    }

    final void showAddChannelDialog(final ChannelModel channel) {

        CategoryEditDialog channelOptionsDialog = new CategoryEditDialog();

        channelOptionsDialog.setListener(new SearchChannelAddCallback(this, channel));

        channelOptionsDialog.showDialog(getActivity());
    }
}
