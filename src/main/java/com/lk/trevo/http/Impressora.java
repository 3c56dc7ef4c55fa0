package com.lk.trevo.http;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.IBinder;
import android.widget.Toast;

import com.iposprinter.iposprinterservice.IPosPrinterCallback;
import com.iposprinter.iposprinterservice.IPosPrinterService;

import java.io.OutputStream;
import java.util.Set;

/**
 * Prints a receipt on the printer chosen in PrinterConfig: the first paired Bluetooth device (58 mm through
 * BluetoothService, PRINTER80 straight to its socket's stream), or the built-in printer service.
 */
public class Impressora {
    private static final String SEM_INTERNA = "Impressora interna não encontrada";

    public interface Recibo {
        void imprimir(BluetoothService servico, OutputStream saida, int printer);

        void imprimir2(IPosPrinterService servico, IPosPrinterCallback callback);
    }

    public static void imprimir(final Activity tela, final Recibo recibo) {
        String codigo = new PrinterConfig(tela).read();
        final int printer = "".equals(codigo) ? Printer.INTERNA : Integer.parseInt(codigo);
        if (printer == Printer.INTERNA) {
            imprimirInterna(tela, recibo);
            return;
        }
        Set<BluetoothDevice> pareados = null;
        try {
            pareados = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        } catch (RuntimeException e) {
            // no adapter or no permission: as no paired device
        }
        if (pareados == null || pareados.isEmpty()) {
            Toast.makeText(tela, "Nenhuma impressora pareada", Toast.LENGTH_SHORT).show();
            return;
        }
        final BluetoothDevice impressora = pareados.iterator().next();
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                BluetoothService servico = new BluetoothService();
                servico.connect(impressora);
                if (servico.getState() != BluetoothService.STATE_CONNECTED) {
                    return false;
                }
                recibo.imprimir(servico, servico.getOutputStream(), printer);
                servico.stop();
                return true;
            }

            @Override
            protected void onPostExecute(Boolean impresso) {
                if (!impresso) {
                    Toast.makeText(tela, "Falha ao conectar na impressora", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    private static void imprimirInterna(final Activity tela, final Recibo recibo) {
        Intent intent = new Intent("com.iposprinter.iposprinterservice.IPosPrintService");
        intent.setPackage("com.iposprinter.iposprinterservice");
        ServiceConnection conexao = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                IPosPrinterService servico = IPosPrinterService.Stub.asInterface(binder);
                if (servico == null) {
                    Toast.makeText(tela, SEM_INTERNA, Toast.LENGTH_SHORT).show();
                } else {
                    recibo.imprimir2(servico, new IPosPrinterCallback.Stub());
                }
                tela.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        if (!tela.bindService(intent, conexao, Context.BIND_AUTO_CREATE)) {
            Toast.makeText(tela, SEM_INTERNA, Toast.LENGTH_SHORT).show();
        }
    }
}
