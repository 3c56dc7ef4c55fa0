/*
 * A bet kind's name and odds. The double is concatenated unformatted, so the text reads like
 * "Milhar: 4000.0 x".
 */
package trv;

/** A kind of bet and its odds. */
public class Cotacao {
    private String nome;
    private double cota;

    @Override
    public String toString() {
        return nome + ": " + cota + " x";
    }
}
