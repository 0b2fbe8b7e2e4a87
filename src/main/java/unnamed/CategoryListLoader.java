/*
 * Counts new videos for every category off the main thread and delivers all categories as one list
 * sorted by name. Each channel in a category is checked for new videos. Each channel's count is
 * stored on the channel, and their sum is stored on the category, before the category is emitted.
 */
package unnamed;

import com.lantevex.favtube.youtube.models.CategoryModel;
import com.lantevex.favtube.youtube.models.ChannelModel;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.MathObservable;
import rx.schedulers.Schedulers;

public class CategoryListLoader {

    private final ChannelNewsChecker channelNewsChecker = new ChannelNewsChecker();

    private Observable<CategoryModel> countCategoryNews(CategoryModel category) {
      // Sums the per-channel counts, e.g. channels with 2, 0 and 3 new videos give 5; flatMap
      // merges counts as requests finish, which does not change the sum.
      return  MathObservable.sumInteger(Observable.from(category.getChannels())
            .flatMap(this::countNews))
            .doOnNext(category::setNewsCount)
            .map((Integer count) -> withCount(category, count));
    }

    private Observable<Integer> countNews(ChannelModel channel) {
        return  channelNewsChecker.countNewVideos(channel)
                .doOnNext(channel::setNewsCount);
    }

    private static CategoryModel withCount(CategoryModel category, Integer count) {
        return category;
    }

    private static Integer compareByName(CategoryModel category, CategoryModel t1) {
        return category.getName().compareTo(t1.getName());
    }

    /**
     * toSortedList waits for every category, so one failed request fails the whole list; an empty
     * input yields an empty list.
     */
    public Observable<List<CategoryModel>> loadCategories(final List<CategoryModel> categories) {
        return Observable.from(categories)
            .subscribeOn(Schedulers.io())
            .flatMap(this::countCategoryNews)
            .toSortedList(CategoryListLoader::compareByName)
            .observeOn(AndroidSchedulers.mainThread());
    }
}
