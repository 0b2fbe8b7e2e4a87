package unnamed;

import android.util.Log;

/**
 * Writes formatted lines to Android's log.
 */
public class Logger {

    private static final String TAG = "FavTube";

    public static void log(String format, Object... args) {
        // With no args the text is not formatted, so a lone % cannot throw.
        Log.d(TAG, args.length == 0 ? format : String.format(format, args));
    }
}
