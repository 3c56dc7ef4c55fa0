/*
 * Fetches a vendedor's saldo by GET; LINK already ends in a slash, so idVendedor is appended
 * directly. Returns null on failure.
 */
package cnx;

public class SaldoUtil {

    public static String LINK = "http://api.example:8080/app/app/saldos/get/";

    public String buscarSaldo(String imei, int idVendedor) {
        try {

            return Get.doGet(LINK + idVendedor, imei);

        } catch (Exception e) {

        }

        return null;
    }
}
