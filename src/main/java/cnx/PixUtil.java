/*
 * Sends Pix deposit and withdrawal requests as Gson JSON through Post.doPost. Deposits,
 * withdrawals and payment status are queried through Get.doGet. Each method passes imei along and
 * returns the response body, or null if anything throws.
 */
package cnx;

import com.google.gson.Gson;
import com.pix.DepositoPix;
import com.pix.SaquePix;

public class PixUtil {

    public static String LINK = "http://api.example:8080/app/app/pix/depositar";

    /**
     * LINK2 and LINK3 end with a slash, so the query methods append dataInicial directly; LINK5
     * does not, so buscarStatusPix adds one itself.
     */
    public static String LINK2 = "http://api.example:8080/app/app/pix/get_depositos_vendedor/";

    public static String LINK3 = "http://api.example:8080/app/app/pix/get_saques_vendedor/";

    public static String LINK4 = "http://api.example:8080/app/app/pix/sacar";

    public static String LINK5 = "http://api.example:8080/app/app/pix/get_status";

    public String enviarPix(String imei, DepositoPix pix) {
        try {

            String pixString = new Gson().toJson(pix, DepositoPix.class);
            return new Post().doPost(LINK, pixString, imei);

        } catch (Exception ex) {

        }

        return null;
    }

    public String sacarPix(String imei, SaquePix saque) {
        try {

            String pixString = new Gson().toJson(saque, SaquePix.class);
            return new Post().doPost(LINK4, pixString, imei);

        } catch (Exception ex) {

        }

        return null;
    }

    public String buscarPix(String imei, String dataInicial, String dataFinal, int idVendedor) {
        try {

            // Example: dataInicial "A", dataFinal "B" and idVendedor 7 give LINK2 + "A/B/7"; the
            // dates are not encoded, so a slash inside one would add an extra path segment.
            return Get.doGet(LINK2 + dataInicial + "/" + dataFinal + "/" + idVendedor, imei);

        } catch (Exception e) {

        }

        return null;
    }

    public String buscarStatusPix(String imei, String txid) {
        try {

            return Get.doGet(LINK5 + "/" + txid, imei);

        } catch (Exception e) {

        }

        return null;
    }

    public String buscarSaquePix(String imei, String dataInicial, String dataFinal, int idVendedor) {
        try {

            return Get.doGet(LINK3 + dataInicial + "/" + dataFinal + "/" + idVendedor, imei);

        } catch (Exception e) {

        }

        return null;
    }


}
