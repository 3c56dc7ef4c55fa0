package com.lk.trevo.http;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class AdaptadorPrint extends ArrayAdapter<Printer> {
    public AdaptadorPrint(Context context, ArrayList<Printer> impressoras) {
        super(context, android.R.layout.simple_list_item_1, impressoras);
    }
}
