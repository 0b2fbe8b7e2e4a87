/*
 * List preference that keeps its summary on the chosen entry and reports each newly set value,
 * parsed as an integer, to an optional listener.
 */
package com.lantevex.favtube.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.afollestad.materialdialogs.prefs.MaterialListPreference;

import unnamed.SelectionListener;

public class CustomMaterialListPreference extends MaterialListPreference {

    private SelectionListener listener;

    public CustomMaterialListPreference(Context context) {
        super(context);
    }

    public CustomMaterialListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        this.setSummary(this.getEntry());
        if (this.listener != null) {
            // Entry values must be integer strings: "2" is reported as 2, and a non-numeric value
            // makes Integer.valueOf throw.
            listener.onSelected(Integer.valueOf(value));
        }
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }
}
