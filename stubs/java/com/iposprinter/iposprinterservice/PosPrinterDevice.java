/*
 * Stand-in for the device's built-in printer: keeps what it was asked to print. A test registers it with
 * Robolectric's ShadowApplication so that bindService reaches it.
 */
package com.iposprinter.iposprinterservice;

import java.util.ArrayList;
import java.util.List;

public class PosPrinterDevice extends IPosPrinterService.Stub {
    public final List<String> linhas = new ArrayList<>();
    public int impressoes;

    @Override
    public void printerInit(IPosPrinterCallback callback) {
        linhas.clear();
    }

    /**
     * The depth is ignored and not recorded, where the device's service would apply it to the
     * printer.
     */
    @Override
    public void setPrinterPrintDepth(int depth, IPosPrinterCallback callback) {
    }

    @Override
    public void PrintSpecFormatText(String text, String encoding, int size, int align, IPosPrinterCallback callback) {
        linhas.add(text);
    }

    @Override
    public void printerPerformPrint(int feedlines, IPosPrinterCallback callback) {
        impressoes++;
    }
}
