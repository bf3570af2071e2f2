/*
 * Pinch-to-zoom for the text of an activity's views. Every touch event goes through normal
 * dispatch and then to a scale detector. On each scale step its listener multiplies the pixel text
 * size of each registered TextView by the gesture's scale factor. Until setTextsToZoom supplies
 * views, pinching changes nothing.
 */
package com.lordaria.salutils.zoom;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.TextView;

import java.util.ArrayList;

public class ActivityTextZoom extends ActionBarActivity{

    private ScaleGestureDetector scaleGestureDetector;
    private ArrayList<TextView> textsToZoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScaleGestureDetector();
    }
    private void setScaleGestureDetector(){
        scaleGestureDetector = new ScaleGestureDetector(getApplicationContext(),new SimpleOnScaleGestureListenerCustom());
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The result of normal dispatch is ignored; returning true always reports the event as
        // consumed.
        super.dispatchTouchEvent(ev);
        scaleGestureDetector.onTouchEvent(ev);
        return true;
    }
    public class SimpleOnScaleGestureListenerCustom extends ScaleGestureDetector.SimpleOnScaleGestureListener{
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // A null or empty list means no views to resize, yet the step is still reported as
            // handled.
            if (textsToZoom==null || textsToZoom.isEmpty())
                return true;
            float scaleFactor = detector.getScaleFactor();
            for (TextView text:textsToZoom){
                // getTextSize returns pixels, so the unit is set to px. For example, 20px times a
                // factor of 1.1 gives 22px.
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX,text.getTextSize()*scaleFactor);
            }
            return true;
        }
    }
    public void setTextsToZoom(ArrayList<TextView> textsToZoom){
        this.textsToZoom = textsToZoom;
    }
}
