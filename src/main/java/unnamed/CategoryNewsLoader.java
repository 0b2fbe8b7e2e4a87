/*
 * Counts new videos only for categories whose notification flag is set, then delivers them as one
 * name-sorted list on the main thread. A category's sum of channel counts is stored on the
 * category, and each channel's count on the channel, before emission.
 */
package unnamed;

import com.lantevex.favtube.youtube.models.CategoryModel;
import com.lantevex.favtube.youtube.models.ChannelModel;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.MathObservable;
import rx.schedulers.Schedulers;

public class CategoryNewsLoader {

    private final ChannelNewsChecker channelNewsChecker = new ChannelNewsChecker();

    /**
     * Used as the filter predicate, so categories with notifications off are dropped before any
     * request for their channels is made.
     */
    static Boolean hasNotification(CategoryModel category) {
        return category.isNotification();
    }

    /**
     * Channels with 1 and 4 new videos set 1 and 4 on the channels and 5 on the category; the
     * category itself is emitted, not the count.
     */
    final Observable<CategoryModel> countChannelNews(CategoryModel category) {
        return MathObservable.sumInteger(Observable.from(category.getChannels())
                .flatMap(this::countNews))
                .doOnNext(category::setNewsCount)
                .map((Integer count) -> withCount(category, count));
    }

    private Observable<Integer> countNews(ChannelModel channel) {
        return channelNewsChecker.countNewVideos(channel)
                .doOnNext(channel::setNewsCount)
                ;
    }

    private static CategoryModel withCount(CategoryModel category, Integer count) {
        return category;
    }

    private static Integer compareByName(CategoryModel category, CategoryModel t1) {
        return category.getName().compareTo(t1.getName());
    }

    public Observable<List<CategoryModel>>
    loadCategories(final List<CategoryModel> categories) {
        // Requests run on the io scheduler and results arrive on the main thread; a failed channel
        // request fails the whole list.
        return Observable.from(categories)
                .subscribeOn(Schedulers.io())
                .filter(CategoryNewsLoader::hasNotification)
                .flatMap(this::countChannelNews)
                .toSortedList(CategoryNewsLoader::compareByName)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
