/*
 * A bet kind with an id, name and odds. toString gives only the name, so the odds never appear in
 * the ticket text.
 */
package trv;

import java.io.Serializable;

/** A kind of bet and its odds. */
public class Modalidade implements Serializable {
    private int id;
    private String nome;
    private double cota;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return nome;
    }
}
