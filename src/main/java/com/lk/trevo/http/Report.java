package com.lk.trevo.http;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.iposprinter.iposprinterservice.IPosPrinterCallback;
import com.iposprinter.iposprinterservice.IPosPrinterService;

import java.io.OutputStream;

import cnx.RelatorioUtil;
import trv.Relatorio;

/** The seller's cash report for a period, shown and printed. */
public class Report extends Tela {
    private EditText data1, data2;
    private Relatorio relatorio;
    private String inicio, fim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        data1 = data(R.id.data);
        data2 = data(R.id.data2);
        findViewById(R.id.buscar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buscar();
            }
        });
        findViewById(R.id.imprimir).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imprimir();
            }
        });
    }

    private void buscar() {
        final String[] periodo = valores(data1, data2);
        if (periodo == null) {
            return;
        }
        new Chamada("Erro ao Buscar") {
            @Override
            protected String doInBackground(Void... params) {
                return new RelatorioUtil().getRelatorio(IMEI, vendedor.getId(), periodo[0], periodo[1], 1);
            }

            @Override
            protected void concluir(String resposta) {
                relatorio = new Gson().fromJson(resposta, Relatorio.class);
                inicio = periodo[0];
                fim = periodo[1];
                ((TextView) findViewById(R.id.texto)).setText("anterior: " + Format.moeda(relatorio.getAnterior())
                        + "\nvendas: " + Format.moeda(relatorio.getVenda())
                        + "\ncomissao: " + Format.moeda(relatorio.getComissao())
                        + "\nliquido: " + Format.moeda(relatorio.getLiquido())
                        + "\npremios: " + Format.moeda(relatorio.getPremio())
                        + "\nentrada: " + Format.moeda(relatorio.getEntrada())
                        + "\nsaida: " + Format.moeda(relatorio.getSaida())
                        + "\nsaldo: " + Format.moeda(relatorio.getSaldo()));
            }
        }.execute();
    }

    private void imprimir() {
        if (relatorio == null) {
            mostrar("Busque o relatório primeiro");
            return;
        }
        relatorio.setVendedor(vendedor);
        Impressora.imprimir(this, new Impressora.Recibo() {
            @Override
            public void imprimir(BluetoothService servico, OutputStream saida, int printer) {
                relatorio.imprimir(servico, inicio, fim, vendedor, saida, printer);
            }

            @Override
            public void imprimir2(IPosPrinterService servico, IPosPrinterCallback callback) {
                relatorio.imprimir2(servico, callback, inicio, fim, vendedor);
            }
        });
    }
}
