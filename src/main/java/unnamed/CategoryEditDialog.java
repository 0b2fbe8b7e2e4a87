package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;

import com.lantevex.favtube.admob.R;

/**
 * Text input dialog that adds a category, or renames one after setInitialName.
 */
public class CategoryEditDialog extends r {

    InputDialogCallback listener;
    String categoryName;
    private String initialName;
    private boolean editing;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String hint;
        String name;
        String title;
        // Editing prefills the current name with no hint; adding starts empty with a hint.
        if (editing) {
            hint = "";
            name = initialName;
            title = getResources().getString(R.string.title_edit);
        } else {
            hint = getResources().getString(R.string.add_hint);
            name = "";
            title = getResources().getString(R.string.title_add);
        }

        return new acx(getActivity())
                .a(title)
                .l(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                .a(hint, name, false, new CategoryEditInputCallback(this))
                .f()
                .c(R.color.colorPrimary)
                .k(R.color.colorPrimary)
                .e(R.color.colorPrimary)
                .g(R.color.colorPrimary)
                .d(R.string.ok)
                .h(R.string.cancel)
                .a(new CategoryEditDialogCallback(this))
                .g();
    }

    public void setListener(InputDialogCallback listener) {
        this.listener = listener;
    }

    public void setInitialName(String name) {
        this.initialName = name;
        // Calling this is the only way to switch to rename mode.
        this.editing = true;
    }

    public void showDialog(FragmentActivity activity) {
        show(activity.f(), CategoryEditDialog.class.getName());
    }
}
