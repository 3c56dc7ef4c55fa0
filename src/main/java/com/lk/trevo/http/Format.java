package com.lk.trevo.http;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Format {

    /** One line of width characters: left at the left, right at the right, at least one space between. */
    public static String format2(String left, String right, int width) {
        StringBuilder linha = new StringBuilder(left);
        do {
            linha.append(' ');
        } while (linha.length() + right.length() < width);
        return linha.append(right).toString();
    }

    /** The value as R$ text, with a plain space after "R$". */
    public static String moeda(double valor) {
        return NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(valor).replace('\u00A0', ' ');
    }

    /** Today as the server takes dates: dd-MM-yyyy. */
    public static String hoje() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
    }
}
