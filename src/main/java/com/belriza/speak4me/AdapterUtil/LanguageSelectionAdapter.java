/*
 * Adapter that lists the picker's languages, one row_language row each, labelled with the
 * language's English name rather than the item's toString.
 */
package com.belriza.speak4me.AdapterUtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belriza.speak4me.ArrayUtil.LanguagesArray;
import com.belriza.speak4me.R;

import java.util.ArrayList;

/**
 * One row per language, showing its name, over the caller's list.
 */
public class LanguageSelectionAdapter extends ArrayAdapter<LanguagesArray> {

    public LanguageSelectionAdapter(Context context, ArrayList<LanguagesArray> languagesArrays) {
        super(context, R.layout.row_language, languagesArrays);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs row_language to be a single TextView; the parent reuses convertView when
        // one is given.
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Replaces the toString text that the parent bound with the language's English name.
        view.setText(getItem(position).getLanguageName());
        return view;
    }
}
