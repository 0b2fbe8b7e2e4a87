/*
 * Fragment that shows the user's categories in a swipe-menu list and sends every user action to a
 * CategoryPresenter created in onCreate. Helper listener classes keep a reference to this fragment
 * and read its package-private fields (categoryPresenter, menuList, refreshLayout) directly, so
 * those fields must be set before any listener fires. Categories load when the view is created and
 * again on every onStart. EventBus events delivered on the main thread update per-category
 * notification state and the adapter's enabled flag.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.lantevex.favtube.admob.R;
import com.lantevex.favtube.ui.activities.ChannelListActivity;
import com.lantevex.favtube.ui.widgets.CustomSwipeToRefresh;
import com.lantevex.favtube.youtube.models.CategoryModel;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import de.greenrobot.event.EventBus;

public class CategoryListFragment extends BaseRxFragment {

    /**
     * Created in onCreate, before the view exists; every listener and dialog callback for this
     * screen goes through it.
     */
    CategoryPresenter categoryPresenter;

    SwipeMenuListView menuList;
    SwipeRefreshLayout refreshLayout;

    public CategoryListFragment() {
        // Required empty public constructor
    }

    @Override
    public ListAdapter getListAdapter() {
        return getCategoryAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryPresenter = new CategoryPresenter(this);
        // Paired with the unregister in onDestroy; between the two, the onEventMainThread methods
        // receive posted events on the main thread.
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is set first because getCategoryAdapter casts whatever is set and would
        // return null before this call.
        setListAdapter(new CategoryAdapter());
        categoryPresenter.loadCategories();
        getListView().setOnItemClickListener(new CategoryItemClickListener(this));
        getListView().setEmptyView(EmptyViews.createEmptyView(getResources().getString(R.string.empty_category_list), this));
        initRefresh();
        initMenu();

        initScrollListener();

    }

    public void showAddCategoryDialog() {
        CategoryEditDialog confirmDialog = new CategoryEditDialog();


        confirmDialog.setListener(new CategoryInputCallback(this));

        confirmDialog.showDialog(getActivity());
    }


    public CategoryAdapter getCategoryAdapter() {
        // Calls super rather than this.getListAdapter, because the override above delegates here
        // and would recurse.
        return (CategoryAdapter) super.getListAdapter();
    }

    private void initMenu() {
        menuList = (SwipeMenuListView) getListView();

        menuList.setSwipeDirection(-1);

        SwipeMenuCreator menuCreator = new CategoryMenuCreator(this);

        // set creator
        menuList.setMenuCreator(menuCreator);

        menuList.setOnMenuItemClickListener(new CategoryMenuItemClickListener(this));

    }

    private void initScrollListener() {
        getListView().setOnScrollListener(new CategoryScrollListener(this));
    }


    private void initRefresh() {
        // Looked up in the host activity's layout, not in this fragment's view, so the activity
        // must contain this id.
        refreshLayout = (CustomSwipeToRefresh) getActivity().findViewById(R.id.category_swipeetorefresh_layout);
        refreshLayout.setOnRefreshListener(new CategoryRefreshListener(this));
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

    }

    void openChannelList(CategoryModel category) {
        Intent intent = new Intent(getActivity(), ChannelListActivity.class);
        // The category is passed by name under the key "category", which the started activity must
        // read.
        intent.putExtra("category", category.getName());
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        categoryPresenter.loadCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only redraws rows from the adapter's current data; reloading already happened in
        // onStart.
        getCategoryAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(NewsResult event) {
        categoryPresenter.onCategoryChanged(event.getNotification(), event.getCategoryName());
    }

    public void onEventMainThread(EnabledState event) {
        getCategoryAdapter().setEnabled(event.getEnabled());
    }
}
