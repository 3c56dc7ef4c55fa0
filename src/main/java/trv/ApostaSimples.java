/*
 * One bet, built from its kind, placement, guess and value. getValor is the amount Bilhete adds
 * into its total. toString prints kind, placement, guess and the value formatted by Format.moeda,
 * which gives one line of the ticket text. It is Serializable, as Bilhete, which holds a list of
 * these, also is.
 */
package trv;

import com.lk.trevo.http.Format;

import java.io.Serializable;

/** One bet of a ticket: kind, placement, guess and value. */
public class ApostaSimples implements Serializable {
    private Modalidade modalidade;
    private String colocacao;
    private String palpite;
    private double valor;

    public ApostaSimples(Modalidade modalidade, String colocacao, String palpite, double valor) {
        this.modalidade = modalidade;
        this.colocacao = colocacao;
        this.palpite = palpite;
        this.valor = valor;
    }

    public double getValor() {
        return valor;
    }

    @Override
    public String toString() {
        return modalidade + " " + colocacao + " " + palpite + " " + Format.moeda(valor);
    }
}
