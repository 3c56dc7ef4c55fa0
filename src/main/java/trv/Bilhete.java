/*
 * A ticket built on the client from its date, draw, seller and bets; the constructor computes the
 * total once. id and cancelado are never set here, so they stay 0 and false unless the object is
 * read back from a server answer.
 */
package trv;

import com.lk.trevo.http.Format;

import java.io.Serializable;
import java.util.ArrayList;

/** A ticket: the server gives it its number (id) and marks it cancelado. */
public class Bilhete implements Serializable {
    private int id;
    private String data;
    private Extracao extracao;
    private Vendedor vendedor;
    private ArrayList<ApostaSimples> apostas;
    private double total;
    private boolean cancelado;

    public Bilhete(String data, Extracao extracao, Vendedor vendedor, ArrayList<ApostaSimples> apostas) {
        this.data = data;
        this.extracao = extracao;
        this.vendedor = vendedor;
        this.apostas = apostas;
        // The sum is taken only once, so bets added to the list later are not counted. For
        // example, bets of 2.00 and 3.50 give 5.50, and an empty list gives 0.
        for (ApostaSimples aposta : apostas) {
            total += aposta.getValor();
        }
    }

    public int getId() {
        return id;
    }

    /** The ticket's text, as Copy and Tickets show it. */
    @Override
    public String toString() {
        // A cancelled ticket begins with "Bilhete Nº 7 - CANCELADO", followed by a line with the
        // date and the draw name, one line per bet, and the total.
        StringBuilder texto = new StringBuilder("Bilhete Nº " + id + (cancelado ? " - CANCELADO" : "") + "\n"
                + data + " - " + extracao + "\n");
        for (ApostaSimples aposta : apostas) {
            texto.append(aposta).append("\n");
        }
        return texto.append("Total: ").append(Format.moeda(total)).toString();
    }
}
