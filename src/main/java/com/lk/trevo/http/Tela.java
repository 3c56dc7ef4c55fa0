package com.lk.trevo.http;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import trv.Vendedor;

/** What the plain screens share: the seller they were opened with, and server calls behind a ProgressDialog. */
public abstract class Tela extends AppCompatActivity {
    static final String IMEI = "Celular";

    protected Vendedor vendedor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vendedor = (Vendedor) getIntent().getSerializableExtra("vendedor");
    }

    /** A date field, today by default. */
    protected EditText data(int id) {
        EditText campo = findViewById(id);
        campo.setText(Format.hoje());
        return campo;
    }

    /** The field's text, or null with an error on the field when it is empty. */
    protected String valor(EditText campo) {
        String texto = campo.getText().toString().trim();
        if (texto.isEmpty()) {
            campo.setError("Entre com um valor válido.");
            return null;
        }
        return texto;
    }

    /** The fields' texts, or null with an error on the first empty one. */
    protected String[] valores(EditText... campos) {
        String[] textos = new String[campos.length];
        for (int i = 0; i < campos.length; i++) {
            if ((textos[i] = valor(campos[i])) == null) {
                return null;
            }
        }
        return textos;
    }

    protected void mostrar(String texto) {
        Toast.makeText(this, texto, Toast.LENGTH_SHORT).show();
    }

    protected <T> ArrayList<T> lista(String json, Class<T> classe) {
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, classe).getType());
    }

    protected void listar(AdapterView<? super ArrayAdapter<?>> view, List<?> itens) {
        view.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, itens));
    }

    protected void confirmar(String pergunta, final Runnable sim) {
        new AlertDialog.Builder(this).setMessage(pergunta).setNegativeButton("Não", null)
                .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sim.run();
                    }
                }).show();
    }

    /** A server call in the background; a null answer, or one that can't be read, shows erro. */
    protected abstract class Chamada extends AsyncTask<Void, Void, String> {
        private final String erro;
        private ProgressDialog dialogo;

        protected Chamada(String erro) {
            this.erro = erro;
        }

        @Override
        protected void onPreExecute() {
            dialogo = ProgressDialog.show(Tela.this, "Aguarde", "Processando Dados...");
        }

        @Override
        protected void onPostExecute(String resposta) {
            dialogo.dismiss();
            try {
                if (resposta != null) {
                    concluir(resposta);
                    return;
                }
            } catch (RuntimeException e) {
                // shown below
            }
            mostrar(erro);
        }

        protected abstract void concluir(String resposta);
    }
}
