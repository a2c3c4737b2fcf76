/*
 * Stand-in for the kankan android-wheel widget, which no served package provides: a small working
 * wheel. Told when a drag on the wheel starts and when it finishes.
 */
package kankan.wheel.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
