/*
 * Wraps one SQLite database with two tables, categories and channels, behind a shared instance.
 * List reads rebuild the full category list with its channels, so getCategory, getChannel and the
 * name lookups rescan everything on each call. Channel writes keep each category's positions
 * contiguous from 0: adding appends after the others, and moving or removing first shifts the
 * later channels up.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lantevex.favtube.data.dao.Category;
import com.lantevex.favtube.data.dao.Channel;
import com.lantevex.favtube.youtube.models.CategoryModel;
import com.lantevex.favtube.youtube.models.ChannelModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Categories and their channels, kept in SQLite on the device. Categories are always in name
 * order, so a position means the same category everywhere; a channel's position is its index in
 * its category.
 */
public class DataStore extends SQLiteOpenHelper {

    /**
     * Shared by all callers, and replaced when a call arrives with a different application
     * context.
     */
    private static DataStore instance;

    private final Context context;

    private DataStore(Context context) {
        super(context, "favtube.db", null, 1);
        this.context = context;
    }

    public static synchronized DataStore getInstance(Context context) {
        // Keeping the application context rather than the caller's means the static instance never
        // holds an activity.
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new DataStore(application);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // channels.category_id holds categories._id but has no foreign key, so removeCategory
        // deletes the channels itself. position orders channels inside one category.
        db.execSQL("CREATE TABLE categories (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL UNIQUE,"
                + " notification INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE channels (id TEXT PRIMARY KEY, category_id INTEGER NOT NULL, position INTEGER NOT NULL,"
                + " name TEXT, description TEXT, thumbnail_url TEXT, playlist_id TEXT, last_viewed TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<CategoryModel> getCategoryList() {
        List<Category> rows = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT _id, name, notification FROM categories ORDER BY name", null)) {
            while (cursor.moveToNext()) {
                // Column indexes follow the SELECT list; column 0 is _id, used only to read that
                // category's channels.
                rows.add(new Category(cursor.getString(1), cursor.getInt(2) != 0, readChannels(cursor.getLong(0))));
            }
        }
        List<CategoryModel> categories = CategoryModel.convertFromDb(rows);
        // Each channel model is given its category model, which saveChannel and saveChannels later
        // use to find the category.
        for (CategoryModel category : categories) {
            for (ChannelModel channel : category.getChannels()) {
                channel.setCategory(category);
            }
        }
        return categories;
    }

    private List<Channel> readChannels(long categoryId) {
        List<Channel> channels = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, name, description, thumbnail_url,"
                        + " playlist_id, last_viewed FROM channels WHERE category_id = ? ORDER BY position",
                new String[]{String.valueOf(categoryId)})) {
            while (cursor.moveToNext()) {
                // last_viewed is stored as text and parsed back by TimeConverter, the same
                // converter saveChannel formats it with.
                channels.add(new Channel(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), TimeConverter.parseDate(cursor.getString(5))));
            }
        }
        return channels;
    }

    public CategoryModel getCategory(String name) {
        for (CategoryModel category : getCategoryList()) {
            if (category.getName().equals(name)) {
                return category;
            }
        }
        return null;
    }

    /**
     * Rebuilds every category to find one channel; returns null when the id is not stored.
     */
    public ChannelModel getChannel(String id) {
        for (CategoryModel category : getCategoryList()) {
            for (ChannelModel channel : category.getChannels()) {
                if (channel.getID().equals(id)) {
                    return channel;
                }
            }
        }
        return null;
    }

    /**
     * The stored channel with the same id, with its category, or null.
     */
    public ChannelModel findChannel(ChannelModel channel) {
        return getChannel(channel.getID());
    }

    public String[] getCategoryNames() {
        List<String> names = new ArrayList<>();
        for (CategoryModel category : getCategoryList()) {
            names.add(category.getName());
        }
        return names.toArray(new String[0]);
    }

    /**
     * Returns the index in name order, or -1 when the name is absent; for ["Music", "News"],
     * "News" gives 1.
     */
    public int getCategoryIndex(String name) {
        return Arrays.asList(getCategoryNames()).indexOf(name);
    }

    public boolean checkCategoryName(String name) {
        // Rejects an empty name and any name already taken.
        return !name.isEmpty() && getCategoryIndex(name) == -1;
    }

    /**
     * Judges the new name of the category at position against the other categories only.
     */
    public boolean checkCategoryRename(String name, int position) {
        int index = getCategoryIndex(name);
        // With ["Music", "News"], renaming position 1 to "News" passes because it is the same
        // category, while "Music" gives index 0 and fails.
        return !name.isEmpty() && (index == -1 || index == position);
    }

    public void addCategory(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        getWritableDatabase().insert("categories", null, values);
    }

    public void renameCategory(String oldName, String newName) {
        ContentValues values = new ContentValues();
        values.put("name", newName);
        getWritableDatabase().update("categories", values, "name = ?", new String[]{oldName});
    }

    public void removeCategory(String name) {
        SQLiteDatabase db = getWritableDatabase();
        // categoryId needs the category row, so the channels must be deleted while that row still
        // exists.
        db.delete("channels", "category_id = ?", new String[]{String.valueOf(categoryId(name))});
        db.delete("categories", "name = ?", new String[]{name});
    }

    public void setNotification(String name, boolean notification) {
        ContentValues values = new ContentValues();
        values.put("notification", notification ? 1 : 0);
        getWritableDatabase().update("categories", values, "name = ?", new String[]{name});
    }

    private long categoryId(String name) {
        return DatabaseUtils.longForQuery(getReadableDatabase(), "SELECT _id FROM categories WHERE name = ?",
                new String[]{name});
    }

    /**
     * Stores the channel in the category at categoryIndex, after its channels; it is viewed up to
     * now. Returns its position there.
     */
    public int addChannel(ChannelModel channel, int categoryIndex) {
        channel.setLastViewedPublished(TimeConverter.now());
        return append(channel, categoryIndex);
    }

    public void moveChannel(ChannelModel channel, int targetCategoryIndex) {
        // Shifting the old category first keeps its positions contiguous. For example, moving B
        // out of A, B, C at 0, 1, 2 leaves C at 1, and B then goes to the end of the target.
        closeGap(channel.getID());
        append(channel, targetCategoryIndex);
    }

    public void removeChannel(ChannelModel channel) {
        // The gap must close before the delete. The subqueries read this channel's row, and once
        // it is gone they yield NULL, so no row would shift.
        closeGap(channel.getID());
        getWritableDatabase().delete("channels", "id = ?", new String[]{channel.getID()});
    }

    private int append(ChannelModel channel, int categoryIndex) {
        // categoryIndex follows the name order of getCategoryList; an index outside that list
        // throws.
        CategoryModel category = getCategoryList().get(categoryIndex);
        channel.setCategory(category);
        // Counting the category's rows other than this id gives the next free position, so a
        // channel moved within its own category is not counted against itself; with 3 others, it
        // lands at 3.
        int position = (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "channels",
                "category_id = ? AND id != ?",
                new String[]{String.valueOf(categoryId(category.getName())), channel.getID()});
        saveChannel(channel, position);
        return position;
    }

    /**
     * Moves the channels after this one up by one place, as it leaves its category.
     */
    private void closeGap(String channelId) {
        // Both subqueries read the channel's current row, so this must run before that row changes
        // category or is deleted.
        getWritableDatabase().execSQL("UPDATE channels SET position = position - 1"
                        + " WHERE category_id = (SELECT category_id FROM channels WHERE id = ?)"
                        + " AND position > (SELECT position FROM channels WHERE id = ?)",
                new Object[]{channelId, channelId});
    }

    /**
     * Writes the channel, in its category at the given position.
     */
    public void saveChannel(ChannelModel channel, int index) {
        ContentValues values = new ContentValues();
        values.put("id", channel.getID());
        // The category model must already be set on the channel, as append and getCategoryList do,
        // so its row id can be looked up.
        values.put("category_id", categoryId(channel.getCategory().getName()));
        values.put("position", index);
        values.put("name", channel.getName());
        values.put("description", channel.getDescription());
        values.put("thumbnail_url", channel.getThumbnailURL());
        values.put("playlist_id", channel.getPlaylistID());
        values.put("last_viewed", TimeConverter.formatDate(channel.getLastViewedPublished()));
        // REPLACE on the id primary key means a channel has one row; saving it again overwrites
        // its category, its position and every other column.
        getWritableDatabase().insertWithOnConflict("channels", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Writes back the channels of the list that are stored in a category, and returns the list.
     */
    public List<ChannelModel> saveChannels(List<ChannelModel> channels) {
        for (ChannelModel channel : channels) {
            if (channel.getCategory() != null) {
                // The position written is the channel's index in its category model's list, so the
                // row keeps the order shown in memory.
                saveChannel(channel, channel.getCategory().getChannels().indexOf(channel));
            }
        }
        return channels;
    }

    public String getLastWatchedDate(String channelId) {
        // Reads the stored text as is, which is the same form VideoListActivity returns when no
        // newer date was set.
        return DatabaseUtils.stringForQuery(getReadableDatabase(), "SELECT last_viewed FROM channels WHERE id = ?",
                new String[]{channelId});
    }

    public void setLastWatchedDate(String channelId, String date) {
        ContentValues values = new ContentValues();
        values.put("last_viewed", date);
        // Updates only this one column; when the channel is not stored, no row matches and nothing
        // changes.
        getWritableDatabase().update("channels", values, "id = ?", new String[]{channelId});
    }
}
