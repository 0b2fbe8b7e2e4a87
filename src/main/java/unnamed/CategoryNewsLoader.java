package unnamed;

import com.lantevex.favtube.youtube.models.CategoryModel;
import com.lantevex.favtube.youtube.models.ChannelModel;

import java.util.List;

public class CategoryNewsLoader {

    private final ChannelNewsChecker channelNewsChecker = new ChannelNewsChecker();

    /**
     * Only categories with notifications on get counted.
     */
    static Boolean hasNotification(CategoryModel category) {
        return category.isNotification();
    }

    /**
     * Adds up the new-video counts of all channels, stores the total on the category and emits the
     * category itself.
     */
    final DataStream countChannelNews(CategoryModel category) {
        return StreamMath.sum(DataStream.from(category.getChannels())
                .flatMap(this::countNews))
                .doOnNext(category::setNewsCount)
                .map((Integer count) -> withCount(category, count));
    }

    /**
     * Each channel keeps its own count before it is summed.
     */
    private DataStream countNews(ChannelModel channel) {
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

    /**
     * Emits one list sorted by name, counted off the main thread and delivered on it; categories
     * without notification are dropped.
     */
    public DataStream<List<CategoryModel>>
    loadCategories(final List<CategoryModel> categories) {
        return DataStream.from(categories)
                .subscribeOn(WorkerSchedulers.background())
                .filter(CategoryNewsLoader::hasNotification)
                .flatMap(this::countChannelNews)
                .toSortedList(CategoryNewsLoader::compareByName)
                .observeOn(UiSchedulers.mainThread());
    }
}
