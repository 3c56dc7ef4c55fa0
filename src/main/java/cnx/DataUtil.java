/*
 * Fetches the datas list by a plain GET on LINK with no path parameters; any exception yields
 * null.
 */
package cnx;

public class DataUtil {


    public static String LINK = "http://api.example:8080/app/app/datas";


    public String getDatas(String imei) {
        try {

            return Get.doGet(LINK, imei);
        } catch (Exception e) {

        }

        return null;
    }
}
