/*
 * Button whose setPressed drops a true value while its parent View is pressed, so a pressed parent
 * pushing its state down does not also mark this button pressed; false always passes through.
 */
package com.sybevo.android.listviewtipsandtricks.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * A custom {@link Button} that discard the pressed state when its parent is
 * also considered pressed
 * 
 */
public class DontPressWithParentButton extends Button {

    public DontPressWithParentButton(Context context) {
        super(context);
    }

    public DontPressWithParentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DontPressWithParentButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setPressed(boolean pressed) {
        // A root view's parent is not a View, so the instanceof test guards the cast.
        if (pressed && (getParent() instanceof View) && ((View) getParent()).isPressed()) {
            return;
        }
        super.setPressed(pressed);
    }

}
