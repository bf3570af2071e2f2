/*
 * Adapter that keeps a text scale multiplier, starting at 1.0, which ListViewZoom multiplies on
 * each pinch step.
 */
package com.lordaria.salutils.zoom;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class ArrayAdapterZoom<T> extends ArrayAdapter<T> {
    public ArrayAdapterZoom(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }
    private float textScale = 1.0f;
    public void setScale(float scale){
        textScale = scale;
    }
    public float getScale(){
        return textScale;
    }
}
