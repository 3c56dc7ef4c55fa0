package com.lk.trevo.http;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pix.DepositoPix;
import com.pix.SaquePix;

import java.util.ArrayList;

import cnx.PixUtil;

/** Pix: a deposit and its status, a withdrawal to a Pix key, and the history of both between two dates. */
public class TelaPrincipalPix extends Tela {
    private EditText valor, chave, data1, data2;
    private TextView texto;
    private String txid;
    private String respostaSaques;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pix);
        valor = findViewById(R.id.valor);
        chave = findViewById(R.id.chave);
        data1 = data(R.id.data);
        data2 = data(R.id.data2);
        texto = findViewById(R.id.texto);
        View.OnClickListener acoes = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.depositar) {
                    depositar();
                } else if (v.getId() == R.id.status) {
                    status();
                } else if (v.getId() == R.id.sacar) {
                    sacar();
                } else {
                    historico();
                }
            }
        };
        for (int id : new int[]{R.id.depositar, R.id.status, R.id.sacar, R.id.historico}) {
            findViewById(id).setOnClickListener(acoes);
        }
    }

    private double quantia(String texto) {
        return Double.parseDouble(texto.replace(',', '.'));
    }

    private void depositar() {
        final String v = valor(valor);
        if (v == null) {
            return;
        }
        new Chamada("Erro ao gerar o Pix") {
            @Override
            protected String doInBackground(Void... params) {
                return new PixUtil().enviarPix(IMEI, new DepositoPix(vendedor.getId(), quantia(v)));
            }

            @Override
            protected void concluir(String resposta) {
                DepositoPix deposito = new Gson().fromJson(resposta, DepositoPix.class);
                txid = deposito.getTxid();
                texto.setText("txid: " + txid + "\nstatus: " + deposito.getStatus());
            }
        }.execute();
    }

    private void status() {
        if (txid == null) {
            mostrar("Faça um depósito primeiro");
            return;
        }
        new Chamada("Erro ao Buscar") {
            @Override
            protected String doInBackground(Void... params) {
                return new PixUtil().buscarStatusPix(IMEI, txid);
            }

            @Override
            protected void concluir(String resposta) {
                texto.setText("txid: " + txid + "\nstatus: " + resposta);
            }
        }.execute();
    }

    private void sacar() {
        final String[] saque = valores(valor, chave);
        if (saque == null) {
            return;
        }
        new Chamada("Erro ao sacar") {
            @Override
            protected String doInBackground(Void... params) {
                return new PixUtil().sacarPix(IMEI, new SaquePix(vendedor.getId(), quantia(saque[0]), saque[1]));
            }

            @Override
            protected void concluir(String resposta) {
                texto.setText(resposta);
            }
        }.execute();
    }

    private void historico() {
        final String[] periodo = valores(data1, data2);
        if (periodo == null) {
            return;
        }
        new Chamada("Erro ao Buscar") {
            @Override
            protected String doInBackground(Void... params) {
                PixUtil util = new PixUtil();
                respostaSaques = util.buscarSaquePix(IMEI, periodo[0], periodo[1], vendedor.getId());
                String depositos = util.buscarPix(IMEI, periodo[0], periodo[1], vendedor.getId());
                return respostaSaques == null ? null : depositos;
            }

            @Override
            protected void concluir(String resposta) {
                ArrayList<Object> linhas = new ArrayList<Object>(lista(resposta, DepositoPix.class));
                linhas.addAll(lista(respostaSaques, SaquePix.class));
                listar(findViewById(R.id.lista), linhas);
            }
        }.execute();
    }
}
