package com.lk.trevo.http;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import cnx.BilheteUtil;
import trv.Bilhete;

/** A copy of a ticket, found by its number. */
public class Copy extends Tela {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy);
        findViewById(R.id.buscar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buscar();
            }
        });
    }

    private void buscar() {
        final String numero = valor(findViewById(R.id.numero));
        if (numero == null) {
            return;
        }
        new Chamada("Bilhete não encontrado") {
            @Override
            protected String doInBackground(Void... params) {
                return new BilheteUtil().buscarBilhetePorId(IMEI, numero);
            }

            @Override
            protected void concluir(String resposta) {
                Bilhete bilhete = new Gson().fromJson(resposta, Bilhete.class);
                ((TextView) findViewById(R.id.texto)).setText(bilhete.toString());
            }
        }.execute();
    }
}
