/*
 * Stand-in for the kankan android-wheel widget, which no served package provides: a small working
 * wheel. The items that a WheelView shows, one text each.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    /**
     * An out-of-range index throws here, unlike kankan, which returns null.
     */
    public CharSequence getItemText(int index) {
        return items[index].toString();
    }
}
