/*
 * A ListView that turns pinch gestures into a cumulative scale stored in its adapter. Each
 * constructor builds the scale detector, and touch events pass to the list's own handling and then
 * to the detector. Each scale step updates the adapter's scale and calls notifyDataSetChanged so
 * the rows redraw.
 */
package com.lordaria.salutils.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ListView;

public class ListViewZoom extends ListView {

    public ListViewZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleGestureDetector();
    }
    public ListViewZoom(Context context) {
        super(context);
        setScaleGestureDetector();
    }

    public ListViewZoom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleGestureDetector();
    }
    private ScaleGestureDetector scaleGestureDetector;
    public void setScaleGestureDetector(){
        scaleGestureDetector = new ScaleGestureDetector(getContext(),new SimpleOnScaleGestureListenerCustom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        scaleGestureDetector.onTouchEvent(ev);
        // Always reports the event as consumed, whatever the list or the detector returned.
        return true;
    }
    public class SimpleOnScaleGestureListenerCustom extends ScaleGestureDetector.SimpleOnScaleGestureListener{
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The adapter set on this list must be an ArrayAdapterZoom for this cast to succeed.
            ArrayAdapterZoom adapter = ((ArrayAdapterZoom)getAdapter());
            // The scale compounds across steps: starting at 1.0, factors of 1.1 and then 1.1 give
            // 1.21.
            adapter.setScale(adapter.getScale()*detector.getScaleFactor());
            adapter.notifyDataSetChanged();
            return true;
        }
    }
}
