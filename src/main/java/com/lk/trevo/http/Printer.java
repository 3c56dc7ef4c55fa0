package com.lk.trevo.http;

import java.util.ArrayList;

/** A printer the receipts can go to; its code is what PrinterConfig stores. */
public class Printer {
    public static final int BLUETOOTH58 = 1;
    public static final int INTERNA = 2;
    public static final int PRINTER80 = 3;

    private final int codigo;
    private final String nome;
    private final boolean atual;

    private Printer(int codigo, String nome, boolean atual) {
        this.codigo = codigo;
        this.nome = nome;
        this.atual = atual;
    }

    public static ArrayList<Printer> getPrinters(int atual) {
        ArrayList<Printer> lista = new ArrayList<>();
        lista.add(new Printer(BLUETOOTH58, "Bluetooth 58 mm", atual == BLUETOOTH58));
        lista.add(new Printer(INTERNA, "Impressora interna", atual == INTERNA));
        lista.add(new Printer(PRINTER80, "Bluetooth 80 mm", atual == PRINTER80));
        return lista;
    }

    public int getCodigo() {
        return codigo;
    }

    @Override
    public String toString() {
        return atual ? nome + " (atual)" : nome;
    }
}
