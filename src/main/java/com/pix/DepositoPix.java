/*
 * Holds a Pix deposit request made of a seller id and a value. txid, data and status are never set
 * by this code, so they hold values only on objects read back from an answer, and toString prints
 * "null" for them until then.
 */
package com.pix;

import com.lk.trevo.http.Format;

/** A Pix deposit: sent with the seller and value, answered with its txid, date and status. */
public class DepositoPix {
    private int id_vendedor;
    private double valor;
    private String txid;
    private String data;
    private String status;

    public DepositoPix(int id_vendedor, double valor) {
        this.id_vendedor = id_vendedor;
        this.valor = valor;
    }

    public String getTxid() {
        return txid;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "Depósito " + data + " " + Format.moeda(valor) + " " + status;
    }
}
