package start;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lantevex.favtube.ui.activities.CategoryListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import youtubeapi.YouTubeApiServer;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The app's start here: the YouTube Data API stand-in on 127.0.0.1, then CategoryListActivity
 * under Robolectric pointed at it; prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        YouTubeApiServer server = YouTubeApiServer.start(0, "stubs/youtube-api/youtube-data.tsv");
        System.setProperty("youtube.api.url", server.getBaseUrl());
        ActivityController<CategoryListActivity> controller =
                Robolectric.buildActivity(CategoryListActivity.class).setup().visible();
        shadowOf(getMainLooper()).idle();
        CategoryListActivity activity = controller.get();
        System.out.println("== " + activity.getTitle() + " ==");
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            ArrayList<String> texts = new ArrayList<>();
            collectTexts(row, texts);
            System.out.println(String.join(" | ", texts));
        }
        if (list.getCount() == 0) {
            System.out.println(((TextView) list.getEmptyView()).getText());
        }
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Takes an Object: JUnit reads this class's signatures outside Robolectric, where no Android
     * class is on the classpath.
     */
    private static void collectTexts(Object view, ArrayList<String> texts) {
        if (view instanceof TextView && ((View) view).getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
