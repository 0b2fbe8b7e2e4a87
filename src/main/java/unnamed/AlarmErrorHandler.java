package unnamed;

import com.lantevex.favtube.utils.alarm.AlarmReceiver;

public final class AlarmErrorHandler implements ItemCallback {
    private static final AlarmErrorHandler INSTANCE = new AlarmErrorHandler();

    private AlarmErrorHandler() {
    }

    public static ItemCallback getInstance() {
        return INSTANCE;
    }

    /**
     * The value must be a Throwable, or the cast fails.
     */
    @Override
    public void call(Object o) {
        AlarmReceiver.handleError((Throwable) o);
    }
}
