/*
 * A draw known by id and name. toString gives only the name, which is what the ticket text shows
 * after the date.
 */
package trv;

import java.io.Serializable;

/** A draw. */
public class Extracao implements Serializable {
    private int id;
    private String nome;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return nome;
    }
}
