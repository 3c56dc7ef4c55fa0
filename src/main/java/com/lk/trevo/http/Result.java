package com.lk.trevo.http;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import cnx.ExtracaoUtil;
import cnx.ResultadoUtil;
import trv.Extracao;

/** The numbers drawn in one draw on one date. */
public class Result extends Tela {
    private EditText data;
    private Spinner extracoes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        data = data(R.id.data);
        extracoes = findViewById(R.id.extracao);

        new Chamada("Erro ao Buscar") {
            @Override
            protected String doInBackground(Void... params) {
                return new ExtracaoUtil().getExtracao(IMEI, vendedor.getId());
            }

            @Override
            protected void concluir(String resposta) {
                listar(extracoes, lista(resposta, Extracao.class));
            }
        }.execute();

        findViewById(R.id.buscar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buscar();
            }
        });
    }

    private void buscar() {
        final String dia = valor(data);
        final Extracao extracao = (Extracao) extracoes.getSelectedItem();
        if (dia == null || extracao == null) {
            return;
        }
        new Chamada("Nenhum resultado para esta data") {
            @Override
            protected String doInBackground(Void... params) {
                return new ResultadoUtil().getResultados(IMEI, dia, extracao.getId());
            }

            @Override
            protected void concluir(String resposta) {
                ArrayList<String> numeros = lista(resposta, String.class);
                StringBuilder texto = new StringBuilder(extracao + " - " + dia);
                for (int i = 0; i < numeros.size(); i++) {
                    texto.append("\n").append(i + 1).append("º ").append(numeros.get(i));
                }
                ((TextView) findViewById(R.id.texto)).setText(texto);
            }
        }.execute();
    }
}
