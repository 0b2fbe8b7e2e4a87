/*
 * Builds a MaterialDialog with a single text field for adding or renaming a category. If
 * setInitialName is called before the dialog is shown, it opens in edit mode with the old name
 * prefilled; otherwise it shows the add title, a hint and an empty field.
 * CategoryEditInputCallback stores the text in categoryName on each change and validates it
 * through listener. CategoryEditDialogCallback then hands that text to listener.onInput when OK is
 * pressed. For this reason setListener must be called before the user types.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.DialogFragment;
import android.text.InputType;

import com.afollestad.materialdialogs.MaterialDialog;

import com.lantevex.favtube.admob.R;

public class CategoryEditDialog extends DialogFragment {

    InputDialogCallback listener;
    String categoryName;
    private String initialName;
    /**
     * Set only by setInitialName; false means add mode.
     */
    private boolean editing;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String hint;
        String name;
        String title;
        if (editing) {
            hint = "";
            name = initialName;
            title = getResources().getString(R.string.title_edit);
        } else {
            hint = getResources().getString(R.string.add_hint);
            name = "";
            title = getResources().getString(R.string.title_add);
        }

        // alwaysCallInputCallback makes the input callback run on every text change, which keeps
        // categoryName and the OK button state current.
        return new MaterialDialog.Builder(getActivity())
                .title(title)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                .input(hint, name, false, new CategoryEditInputCallback(this))
                .alwaysCallInputCallback()
                .positiveColorRes(R.color.colorPrimary)
                .negativeColorRes(R.color.colorPrimary)
                .widgetColorRes(R.color.colorPrimary)
                .titleColorRes(R.color.colorPrimary)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .callback(new CategoryEditDialogCallback(this))
                .build();
    }

    public void setListener(InputDialogCallback listener) {
        this.listener = listener;
    }

    public void setInitialName(String name) {
        this.initialName = name;
        this.editing = true;
    }

    public void showDialog(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), CategoryEditDialog.class.getName());
    }
}
