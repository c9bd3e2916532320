/*
 * Adapter that shows each instruction string as one row of the row_instruction layout, bound by
 * ArrayAdapter's default text handling in list order.
 */
package com.belriza.speak4me.AdapterUtil;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.belriza.speak4me.R;

import java.util.ArrayList;

/**
 * One row per instruction, in the order given.
 */
public class InstructionAdapter extends ArrayAdapter<String> {

    public InstructionAdapter(Context context, ArrayList<String> instructions) {
        super(context, R.layout.row_instruction, instructions);
    }
}
