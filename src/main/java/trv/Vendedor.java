/*
 * The seller as read from the server, with getters only and no code here that sets the fields. It
 * is Serializable, and the tests read it back from the login Intent with getSerializableExtra.
 */
package trv;

import java.io.Serializable;

/** The logged-in seller, as the server sends it. */
public class Vendedor implements Serializable {
    private int id;
    private int numero;
    private String nome;
    private String versao;
    private String habiltar_pix;
    private int id_regiao;

    public int getId() {
        return id;
    }

    public int getNumero() {
        return numero;
    }

    public String getNome() {
        return nome;
    }

    public String getVersao() {
        return versao;
    }

    public String getHabiltar_pix() {
        return habiltar_pix;
    }

    public int getId_regiao() {
        return id_regiao;
    }
}
