/*
 * Opens the channel list for a tapped category. The row position is mapped to a category model by
 * the presenter, then passed to the fragment's openChannelList.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final CategoryListFragment outer;

    CategoryItemClickListener(CategoryListFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        outer.openChannelList(outer.categoryPresenter.getCategory(position));
    }
}
