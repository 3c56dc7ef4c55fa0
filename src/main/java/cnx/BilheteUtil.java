/*
 * Builds requests for the bilhete endpoints. enviarBilhete and verificaAcumulado turn an object
 * into JSON with Gson and send it through Post.doPost. The lookup and cancel methods instead
 * append path segments to a LINK constant and call Get.doGet. Every method passes imei along
 * unchanged and returns the response text, or null when any exception is thrown, so callers must
 * check for null before parsing.
 */
package cnx;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import trv.Acumulador;
import trv.ApostaSimples;
import trv.Bilhete;
import trv.Extracao;

public class BilheteUtil {

    @SerializedName("LINK")
    public static String LINK = "http://api.example:8080/app/app/bilhetes/enviar";

    @SerializedName("LINK2")
    public static String LINK2 = "http://api.example:8080/app/app/bilhetes/copiar";

    @SerializedName("LINK3")
    public static String LINK3 = "http://api.example:8080/app/app/bilhetes/get_bilhetes";

    @SerializedName("LINK4")
    public static String LINK4 = "http://api.example:8080/app/app/bilhetes/cancelar";

    @SerializedName("LINK5")
    public static String LINK5 = "http://api.example:8080/app/app/bilhetes/verifica_limite/";

    public String enviarBilhete(String imei, Bilhete bilhete) {
        try {

            // Passing the runtime class means fields of a Bilhete subclass are written too; a null
            // bilhete throws here and the method returns null.
            String bilheteString = new Gson().toJson(bilhete, bilhete.getClass());
            return new Post().doPost(LINK, bilheteString, imei);

        } catch (Exception ex) {

        }

        return null;
    }


    public String buscarBilhetePorId(String imei, String id) {
        try {

            return Get.doGet(LINK2 + "/" + id, imei);

        } catch (Exception ex) {

        }

        return null;
    }

    public String buscarBilhetePorData(String imei, String data, int idVendedor) {
        try {

            // Example: data "X" with idVendedor 5 gives LINK3 + "/X/5"; data is inserted
            // unencoded, so it must already be a valid path segment.
            return Get.doGet(LINK3 + "/" + data + "/" + idVendedor, imei);

        } catch (Exception ex) {

        }

        return null;
    }

    public String cancelarBilhete(String imei, String idBilhete, int idVendedor) {
        try {

            return Get.doGet(LINK4 + "/" + idBilhete + "/" + idVendedor, imei);

        } catch (Exception ex) {

        }

        return null;
    }

    public String verificaAcumulado(String imei, ArrayList<Extracao> e, ArrayList<ApostaSimples> ap) {
        try {

            String acumuladorString = new Gson().toJson(new Acumulador(e, ap), Acumulador.class);
            Log.e("ERERE", acumuladorString);
            return new Post().doPost(LINK5, acumuladorString, imei);

        } catch (Exception ex) {
            Log.e("ER626526", String.valueOf(ex.getMessage()));
        }

        return null;
    }
}
