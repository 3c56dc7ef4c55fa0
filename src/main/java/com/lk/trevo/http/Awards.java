package com.lk.trevo.http;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.iposprinter.iposprinterservice.IPosPrinterCallback;
import com.iposprinter.iposprinterservice.IPosPrinterService;

import java.io.OutputStream;
import java.util.ArrayList;

import cnx.PremioUtil;
import trv.Premio;

/** The seller's prizes of a date: printed, and an unpaid one paid on confirmation. */
public class Awards extends Tela {
    private EditText data;
    private ListView lista;
    private ArrayList<Premio> premios;
    private String dia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awards);
        data = data(R.id.data);
        lista = findViewById(R.id.lista);
        findViewById(R.id.buscar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buscar(valor(data));
            }
        });
        findViewById(R.id.imprimir).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imprimir();
            }
        });
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Premio premio = premios.get(position);
                if (premio.isPago()) {
                    mostrar("Prêmio já pago");
                    return;
                }
                confirmar("Pagar " + Format.moeda(premio.getPremio()) + " do bilhete Nº " + premio.getId_bilhete() + "?",
                        new Runnable() {
                            @Override
                            public void run() {
                                pagar(premio);
                            }
                        });
            }
        });
    }

    private void buscar(final String data1) {
        if (data1 == null) {
            return;
        }
        new Chamada("Erro ao Buscar") {
            @Override
            protected String doInBackground(Void... params) {
                return new PremioUtil().getPremio(IMEI, vendedor.getId(), data1);
            }

            @Override
            protected void concluir(String resposta) {
                premios = lista(resposta, Premio.class);
                dia = data1;
                ArrayList<String> linhas = new ArrayList<>();
                for (Premio premio : premios) {
                    linhas.add("Bilhete Nº " + premio.getId_bilhete() + " - " + Format.moeda(premio.getPremio())
                            + (premio.isPago() ? " - PAGO" : " - a pagar"));
                }
                listar(lista, linhas);
            }
        }.execute();
    }

    private void pagar(final Premio premio) {
        new Chamada("Erro ao pagar o prêmio") {
            @Override
            protected String doInBackground(Void... params) {
                return new PremioUtil().confirmarPremio(IMEI, String.valueOf(premio.getId_bilhete()), dia,
                        vendedor.getNumero(), Format.moeda(premio.getPremio()), vendedor.getId());
            }

            @Override
            protected void concluir(String resposta) {
                mostrar(resposta);
                buscar(dia);
            }
        }.execute();
    }

    private void imprimir() {
        if (premios == null) {
            mostrar("Busque os prêmios primeiro");
            return;
        }
        Impressora.imprimir(this, new Impressora.Recibo() {
            @Override
            public void imprimir(BluetoothService servico, OutputStream saida, int printer) {
                Premio.imprimir(premios, servico, vendedor, dia, saida, printer);
            }

            @Override
            public void imprimir2(IPosPrinterService servico, IPosPrinterCallback callback) {
                Premio.imprimir2(premios, servico, callback, vendedor, dia);
            }
        });
    }
}
