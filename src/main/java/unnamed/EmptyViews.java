/*
 * Builds a full-size, centered text view with the given message. It attaches the view to the list
 * view's parent and returns it hidden (GONE) for the caller to show.
 */
package unnamed;

import android.support.v4.app.ListFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevex.favtube.admob.R;

public class EmptyViews {
    public static TextView createEmptyView(String message, ListFragment fragment) {
        TextView tv = new TextView(fragment.getActivity());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tv.setTextColor(fragment.getResources().getColor(R.color.colorSecondaryText));
        tv.setText(message);
        tv.setTextSize(14);
        tv.setVisibility(View.GONE);
        tv.setGravity(Gravity.CENTER);
        ((ViewGroup) fragment.getListView().getParent()).addView(tv);
        return tv;
    }
}
