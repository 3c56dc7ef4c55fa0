/*
 * Pairs the list of draws with the list of bets for the limit check. It keeps the lists it is
 * given, not copies of them, and has no getters.
 */
package trv;

import java.util.ArrayList;

/** What the limit check sends: the draws and the bets to be placed on them. */
public class Acumulador {
    private ArrayList<Extracao> extracoes;
    private ArrayList<ApostaSimples> apostas;

    public Acumulador(ArrayList<Extracao> extracoes, ArrayList<ApostaSimples> apostas) {
        this.extracoes = extracoes;
        this.apostas = apostas;
    }
}
