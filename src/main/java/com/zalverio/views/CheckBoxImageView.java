/*
 * Makes an ImageView behave as a check box: a tap that starts and ends inside the view flips a
 * boolean, reports it to the listener and plays a frame animation toward the new state. setChecked
 * sets the state and a still image without notifying or animating. Toggling happens only when a
 * listener is set.
 */
package com.zalverio.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.greatringtones.smsringtonesfree.R;

public class CheckBoxImageView extends ImageView {
    CheckBoxImageView instanca;
    IV_CB_OnCheckedChangeListener oncl = null;
    Context con;
    /**
     * Armed on ACTION_DOWN, cleared when the finger leaves the view or on ACTION_UP; a toggle
     * needs it still set at ACTION_UP.
     */
    boolean kliknuoNaDole = false;
    boolean stanjechekiranosti = false;
    AnimationDrawable animacija;
    private Rect rect;

    public CheckBoxImageView(Context context) {
        super(context);
        con = context;
        instanca = this;
    }

    public CheckBoxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        con = context;
        instanca = this;
    }

    public CheckBoxImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        con = context;
        instanca = this;
    }

    public void setOnCheckedChangeListener(IV_CB_OnCheckedChangeListener ivcb) {
        oncl = ivcb;
    }

    /**
     * Calls no listener and plays no animation; the next tap toggles from this value.
     */
    public void setChecked(boolean b) {
        stanjechekiranosti = b;
        if (stanjechekiranosti) {
            instanca.setImageResource(R.drawable.c12);
        } else {
            instanca.setImageResource(R.drawable.c1);
        }
    }

    /**
     * Returns true without calling the superclass, so the view consumes the whole gesture and
     * standard click handling does not run.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (oncl != null && kliknuoNaDole) {
                stanjechekiranosti = !stanjechekiranosti;
                oncl.onCheckedChanged(instanca, stanjechekiranosti);
                if (stanjechekiranosti)
                    PokreniAnimacijuChecked();
                else
                    PokreniAnimacijuUncheked();
            }
            kliknuoNaDole = false;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            rect = new Rect(instanca.getLeft(), instanca.getTop(), instanca.getRight(), instanca.getBottom());//small optimization by creating new rect only on down
            kliknuoNaDole = true;
        }
        // Event coordinates are view-local, so adding getLeft and getTop puts them in the parent
        // space of rect. Example: a view at left 100 with width 80 covers x 100 to 179; a move to
        // x=90 tests 190, outside, so the tap is disarmed.
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            //kada user stisne na slicicu, pomjera prst dovoljno daleko da vise nije kliknuo na objekat a jos uvijek drzi prst
            if (!rect.contains(instanca.getLeft() + (int) motionEvent.getX(), instanca.getTop() + (int) motionEvent.getY())) {
                kliknuoNaDole = false;
            }
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Replaces the image with the animation resource and starts it; the cast requires that
     * resource to be an animation-list.
     */
    private void PokreniAnimacijuChecked() {
        instanca.setAnimation(null);
        animacija = null;
        instanca.setImageResource(R.drawable.checkbox_anim);
        animacija = (AnimationDrawable) instanca.getDrawable();
        animacija.start();
    }

    private void PokreniAnimacijuUncheked() {
        instanca.setAnimation(null);
        animacija = null;
        instanca.setImageResource(R.drawable.checkbox_anim_reverse);
        animacija = (AnimationDrawable) instanca.getDrawable();
        animacija.start();
    }

    public interface IV_CB_OnCheckedChangeListener {
        public void onCheckedChanged(CheckBoxImageView cbiv, boolean ischecked);
    }

}
