/*
 * Holds fixed string constants: a server base URL, a display name, a provider identifier, a
 * version link and two short path values, with no methods or instance state.
 */
package util;

import com.google.gson.annotations.SerializedName;

public class Banca {
    @SerializedName("SERVIDOR")
    public static final String SERVIDOR = "http://api.example:8080/";

    @SerializedName("NOME_BANCA")
    public static final String NOME_BANCA = "BANCA EXEMPLO";

    @SerializedName("PROVEDOR")
    public static final String PROVEDOR = "com.lk.fefe.http.provider";

    /**
     * The host prefix is repeated literally rather than built from SERVIDOR, so a change to
     * SERVIDOR must be copied into this URL too.
     */
    @SerializedName("LINK_VERSAO")
    public static final String LINK_VERSAO = "http://api.example:8080/exemplo1/exemplo1/versao/mudar/";

    @SerializedName("API_2")
    public static final String API_2 = "exemplo1";

    @SerializedName("LINK_ATUALIZA")
    public static final String LINK_ATUALIZA = "exemplo";
}
