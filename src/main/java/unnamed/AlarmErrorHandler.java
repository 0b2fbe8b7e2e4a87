/*
 * A stateless singleton RxJava callback that casts each emitted value to Throwable and hands it to
 * the alarm receiver's error handler.
 */
package unnamed;

import com.lantevex.favtube.utils.alarm.AlarmReceiver;

import rx.functions.Action1;

public final class AlarmErrorHandler implements Action1 {
    private static final AlarmErrorHandler INSTANCE = new AlarmErrorHandler();

    private AlarmErrorHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        AlarmReceiver.handleError((Throwable) o);
    }
}
