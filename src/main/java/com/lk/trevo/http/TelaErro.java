package com.lk.trevo.http;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Shows the "erro" extra. */
public class TelaErro extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView erro = new TextView(this);
        erro.setText(getIntent().getStringExtra("erro"));
        setContentView(erro);
    }
}
