/*
 * Lists the tickets of the date typed in the field and cancels a tapped ticket once the seller
 * confirms. onCreate connects the search button to buscar, and connects list taps to a
 * confirmation dialog whose action calls cancelar. Each of these runs a Chamada whose
 * doInBackground calls BilheteUtil and whose concluir receives the server's text. The bilhetes
 * field is the list that list positions index into, so buscar replaces it with the parsed answer
 * before handing it to listar, and cancelar runs buscar again so the list shows the new state.
 */
package com.lk.trevo.http;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import cnx.BilheteUtil;
import trv.Bilhete;

/** The seller's tickets of a day; a tapped one can be cancelled. */
public class Tickets extends Tela {
    private EditText data;
    private ListView lista;
    /**
     * Starts empty, so the list view has no item to tap until the first search fills it; it must
     * stay the same list that was given to listar.
     */
    private ArrayList<Bilhete> bilhetes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets);
        data = data(R.id.data);
        lista = findViewById(R.id.lista);
        findViewById(R.id.buscar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buscar();
            }
        });
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes bilhetes directly because listar was given this same list.
                // It is final so the Runnable below can capture it.
                final Bilhete bilhete = bilhetes.get(position);
                confirmar("Cancelar o bilhete Nº " + bilhete.getId() + "?", new Runnable() {
                    @Override
                    public void run() {
                        cancelar(bilhete);
                    }
                });
            }
        });
    }

    private void buscar() {
        // A null from valor ends the search before any server call is made.
        final String dia = valor(data);
        if (dia == null) {
            return;
        }
        new Chamada("Erro ao Buscar") {
            @Override
            protected String doInBackground(Void... params) {
                return new BilheteUtil().buscarBilhetePorData(IMEI, dia, vendedor.getId());
            }

            @Override
            protected void concluir(String resposta) {
                // The list is replaced rather than added to, so positions always match the latest
                // answer.
                bilhetes = lista(resposta, Bilhete.class);
                listar(lista, bilhetes);
            }
        }.execute();
    }

    private void cancelar(final Bilhete bilhete) {
        new Chamada("Erro ao cancelar") {
            @Override
            protected String doInBackground(Void... params) {
                return new BilheteUtil().cancelarBilhete(IMEI, String.valueOf(bilhete.getId()), vendedor.getId());
            }

            @Override
            protected void concluir(String resposta) {
                mostrar(resposta);
                // Searching again after the message refreshes the list with the date still in the
                // field, so the cancelled ticket shows its new state.
                buscar();
            }
        }.execute();
    }
}
