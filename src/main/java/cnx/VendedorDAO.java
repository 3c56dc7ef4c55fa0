/*
 * Reads a vendedor's saldo over GET and returns it as a number.
 */
package cnx;

public class VendedorDAO {

    private static final String LINK_SALDO = "http://api.example:8080/app/app/saldos/get";

    public static void buscarVendedor(String imei) {
    }

    public static double getSaldo(int idVendedor, String imei) {
        try {

            String r = new Get().doGet( LINK_SALDO + "/" + idVendedor, imei);

            // A reply of "12.5" gives 12.5; a null or non-numeric reply throws and yields -1.
            return Double.parseDouble(r);
        } catch (Exception e) {

        }

        return -1;
    }
}
