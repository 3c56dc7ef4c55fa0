/*
 * Holds a Pix withdrawal request with a seller id, value and key. data and status are only set on
 * objects read back from the server, so toString prints "null" for them before that.
 */
package com.pix;

import com.lk.trevo.http.Format;

/** A Pix withdrawal of the seller's balance to a Pix key. */
public class SaquePix {
    private int id_vendedor;
    private double valor;
    private String chave;
    private String data;
    private String status;

    public SaquePix(int id_vendedor, double valor, String chave) {
        this.id_vendedor = id_vendedor;
        this.valor = valor;
        this.chave = chave;
    }

    @Override
    public String toString() {
        return "Saque " + data + " " + Format.moeda(valor) + " " + status;
    }
}
