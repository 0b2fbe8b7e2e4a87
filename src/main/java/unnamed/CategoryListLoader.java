package unnamed;

import com.lantevex.favtube.youtube.models.CategoryModel;
import com.lantevex.favtube.youtube.models.ChannelModel;

import java.util.List;

public class CategoryListLoader {

    private final ChannelNewsChecker channelNewsChecker = new ChannelNewsChecker();

    /**
     * Sums every channel's new-video count into the category and emits the category.
     */
    private DataStream countCategoryNews(CategoryModel category) {
      return  StreamMath.sum(DataStream.from(category.getChannels())
            .flatMap(this::countNews))
            .doOnNext(category::setNewsCount)
            .map((Integer count) -> withCount(category, count));
    }

    private DataStream countNews(ChannelModel channel) {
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
     * Like the notification loader but counts every category, then sorts them by name.
     */
    public DataStream<List<CategoryModel>> loadCategories(final List<CategoryModel> categories) {
        return DataStream.from(categories)
            .subscribeOn(WorkerSchedulers.background())
            .flatMap(this::countCategoryNews)
            .toSortedList(CategoryListLoader::compareByName)
            .observeOn(UiSchedulers.mainThread());
    }
}
