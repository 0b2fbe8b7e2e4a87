package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.lantevex.favtube.admob.R;

/**
 * Single-choice dialog for moving an item to a category, with an add-category neutral button.
 */
public class MoveCategoryDialog extends r {

    ChoiceCallback listener;
    int initialPosition;
    DialogCallback dismissListener;
    private int selectedPosition;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String choose = getResources().getString(R.string.choose);

        // Snapshot of the starting choice; the choice callback updates it and OK reports it.
        initialPosition = selectedPosition;
        acs dialog = new acx(getActivity())
                .a(R.string.title_move)
                .a(DataStore.getInstance(getActivity()).getCategoryNames())
                .e()
                .a(selectedPosition, new SingleChoiceCallback(this))
                .c(choose)
                .e(R.color.colorPrimary)
                .c(R.color.colorPrimary)
                .f(R.string.add_category)
                .i(R.color.colorPrimary)
                .a(new MoveCategoryDialogCallback(this))
                .h();
        // -1 means nothing preselected, so OK starts disabled until a choice is made.
        if (initialPosition == -1) {
            dialog.a(acn.POSITIVE).setEnabled(false);
        }
        return dialog;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setListener(ChoiceCallback listener) {
        this.listener = listener;
    }

    public void setDismissListener(DialogCallback listener) {
        this.dismissListener = listener;
    }

    public void showDialog(FragmentActivity activity) {
        show(activity.f(), MoveCategoryDialog.class.getName());
    }
}
