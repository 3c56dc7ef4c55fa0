package com.lk.trevo.http;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;

import cnx.BilheteUtil;
import cnx.ColocacaoUtil;
import cnx.DataUtil;
import cnx.ExtracaoUtil;
import cnx.ModalidadeUtil;
import trv.ApostaSimples;
import trv.Bilhete;
import trv.Extracao;
import trv.Modalidade;

/** The bet screen: a ticket's bets are put together here, checked against the limit and sent. */
public class Sale extends Tela {
    private static final String LIMITE = "limite";

    private Spinner datas, extracoes, modalidades, colocacoes;
    private EditText palpite, valor;
    private ListView lista;
    private final ArrayList<ApostaSimples> apostas = new ArrayList<>();
    private String respostaDatas, respostaExtracoes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale);
        datas = findViewById(R.id.datas);
        extracoes = findViewById(R.id.extracao);
        modalidades = findViewById(R.id.modalidade);
        colocacoes = findViewById(R.id.colocacao);
        palpite = findViewById(R.id.palpite);
        valor = findViewById(R.id.valor);
        lista = findViewById(R.id.lista);

        new Chamada("Erro ao Buscar") {
            @Override
            protected String doInBackground(Void... params) {
                respostaDatas = new DataUtil().getDatas(IMEI);
                respostaExtracoes = new ExtracaoUtil().getExtracao(IMEI, vendedor.getId());
                String modalidades = new ModalidadeUtil().getModalidade(IMEI, vendedor.getId());
                return respostaDatas == null || respostaExtracoes == null ? null : modalidades;
            }

            @Override
            protected void concluir(String resposta) {
                listar(datas, lista(respostaDatas, String.class));
                listar(extracoes, lista(respostaExtracoes, Extracao.class));
                listar(modalidades, lista(resposta, Modalidade.class));
            }
        }.execute();

        modalidades.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                buscarColocacoes((Modalidade) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        findViewById(R.id.adicionar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adicionar();
            }
        });
        findViewById(R.id.enviar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviar();
            }
        });
    }

    private void buscarColocacoes(final Modalidade modalidade) {
        new Chamada("Erro ao Buscar") {
            @Override
            protected String doInBackground(Void... params) {
                return new ColocacaoUtil().getColocacoes(IMEI, modalidade.getId(), vendedor.getId_regiao(),
                        vendedor.getId());
            }

            @Override
            protected void concluir(String resposta) {
                listar(colocacoes, lista(resposta, String.class));
            }
        }.execute();
    }

    private void adicionar() {
        String[] aposta = valores(palpite, valor);
        if (aposta == null || colocacoes.getSelectedItem() == null) {
            return;
        }
        apostas.add(new ApostaSimples((Modalidade) modalidades.getSelectedItem(),
                (String) colocacoes.getSelectedItem(), aposta[0], Double.parseDouble(aposta[1].replace(',', '.'))));
        listar(lista, apostas);
        palpite.setText("");
        valor.setText("");
    }

    private void enviar() {
        if (apostas.isEmpty()) {
            mostrar("Nenhuma aposta adicionada");
            return;
        }
        final ArrayList<Extracao> extracao = new ArrayList<>();
        extracao.add((Extracao) extracoes.getSelectedItem());
        final Bilhete bilhete = new Bilhete((String) datas.getSelectedItem(), extracao.get(0), vendedor,
                new ArrayList<>(apostas));
        new Chamada("Erro ao enviar o bilhete") {
            @Override
            protected String doInBackground(Void... params) {
                BilheteUtil util = new BilheteUtil();
                String limite = util.verificaAcumulado(IMEI, extracao, apostas);
                if (!"true".equals(limite)) {
                    return limite == null ? null : LIMITE;
                }
                return util.enviarBilhete(IMEI, bilhete);
            }

            @Override
            protected void concluir(String resposta) {
                if (LIMITE.equals(resposta)) {
                    mostrar("Limite atingido para esta aposta");
                    return;
                }
                Bilhete enviado = new Gson().fromJson(resposta, Bilhete.class);
                ((TextView) findViewById(R.id.texto)).setText("Bilhete Nº " + enviado.getId());
                apostas.clear();
                listar(lista, apostas);
            }
        }.execute();
    }
}
