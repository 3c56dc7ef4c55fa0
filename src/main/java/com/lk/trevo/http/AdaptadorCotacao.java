package com.lk.trevo.http;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import trv.Cotacao;

public class AdaptadorCotacao extends ArrayAdapter<Cotacao> {
    public AdaptadorCotacao(Context context, ArrayList<Cotacao> cotacoes) {
        super(context, android.R.layout.simple_list_item_1, cotacoes);
    }
}
