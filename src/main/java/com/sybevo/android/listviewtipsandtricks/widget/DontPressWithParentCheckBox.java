/*
 * CheckBox with the same rule: a request to become pressed is ignored while its parent View is
 * pressed, and clearing the pressed state always reaches the superclass.
 */
package com.sybevo.android.listviewtipsandtricks.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

/**
 * A custom {@link CheckBox} that discard the pressed state when its parent is
 * also considered pressed
 * 
 */
public class DontPressWithParentCheckBox extends CheckBox {

    public DontPressWithParentCheckBox(Context context) {
        super(context);
    }

    public DontPressWithParentCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DontPressWithParentCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setPressed(boolean pressed) {
        // The instanceof test guards the cast for views whose parent is not a View.
        if (pressed && (getParent() instanceof View) && ((View) getParent()).isPressed()) {
            return;
        }
        super.setPressed(pressed);
    }

}
