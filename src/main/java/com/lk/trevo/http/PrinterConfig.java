package com.lk.trevo.http;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the chosen printer's code between starts. */
public class PrinterConfig {
    private final SharedPreferences preferencias;

    public PrinterConfig(Context context) {
        preferencias = context.getSharedPreferences("impressora", Context.MODE_PRIVATE);
    }

    /** The stored code, or "" while nothing is stored. */
    public String read() {
        return preferencias.getString("codigo", "");
    }

    public void write(String codigo) {
        preferencias.edit().putString("codigo", codigo).apply();
    }
}
