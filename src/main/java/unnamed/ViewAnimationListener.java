package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Runs posted actions at animation start and end, but only when ad.a accepted the view and
 * animation.
 */
class ViewAnimationListener implements Animation.AnimationListener {
    View view;
    private boolean started = false;

    public ViewAnimationListener(View view, Animation animation) {
        // With a null view or animation, view stays null.
        if (view != null && animation != null) {
            this.view = view;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        started = ad.a(view, animation);
        // The end action is tied to the same flag, so a start that was not accepted never produces
        // an end action.
        if (started) {
            view.post(new aj(this));
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (started) {
            view.post(new ak(this));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
