/*
 * An RxJava callback that keeps an alarm receiver and a context and passes each emitted value,
 * cast to an unchecked List, to the receiver's category-update display. Each create call returns a
 * new handler.
 */
package unnamed;

import android.content.Context;

import com.lantevex.favtube.utils.alarm.AlarmReceiver;

import java.util.List;

import rx.functions.Action1;

public final class AlarmResultHandler implements Action1 {
    private final AlarmReceiver receiver;
    private final Context context;

    private AlarmResultHandler(AlarmReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    public static Action1 create(AlarmReceiver receiver, Context context) {
        return new AlarmResultHandler(receiver, context);
    }

    @Override
    public void call(Object value) {
        AlarmReceiver.showCategoryUpdates(receiver, context, (List) value);
    }
}
