package cnx;

public class DataUtil {


    public static String LINK = "http://api.example:8080/app/app/datas";


    public String getDatas(String imei) {
        try {

            String r = new Get().doGet( LINK, imei);

            return r;
        } catch (Exception e) {

        }

        return null;
    }
}
