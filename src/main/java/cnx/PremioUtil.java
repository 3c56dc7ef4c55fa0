/*
 * Queries prizes by id and date and confirms a prize payout, both as GET requests whose parameters
 * are path segments after LINK or LINK2.
 */
package cnx;

public class PremioUtil {

    public static String LINK = "http://api.example:8080/app/app/premios/por_data";
    public static String LINK2 = "http://api.example:8080/app/app/premios/confirmar";

    public String getPremio(String imei, int id,  String data1) {
        try {

            return Get.doGet(LINK + "/" + id + "/" + data1, imei);

        } catch (Exception e) {

        }

        return null;
    }

    /**
     * On failure this returns the exception's message, possibly null, rather than null. A null
     * valor fails at replace and ends up there too.
     */
    public String confirmarPremio(String imei, String id_bilhete, String data1, int agencia, String valor, int id_vendedor) {
        try {

            // Spaces are not allowed in the URL path segment
            valor = valor.replace(" ", "_");
            return Get.doGet(LINK2 + "/" + id_bilhete + "/" + data1 + "/" + agencia + "/" + valor + "/" + id_vendedor, imei);

        } catch (Exception e) {

            return e.getMessage();
        }
    }
}
