/*
 * Checks the ESC/POS receipts for prizes and for the period report, written either to a plain
 * stream or through a BluetoothService. It then checks printing from the prize screen with each
 * Bluetooth printer code saved in PrinterConfig. Receipts are decoded as UTF-8 and searched for
 * whole lines, so the control bytes around the text do not affect the assertions.
 */
package com.lk.trevo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import trv.Premio;
import trv.Relatorio;
import trv.Vendedor;

public class ImpressaoTest extends Apoio {
    /**
     * Only numero and nome are set, which are the fields the receipts print; id and the other
     * fields keep their defaults.
     */
    static final Vendedor MARIA = new Gson().fromJson("{\"numero\":101,\"nome\":\"Maria Souza\"}", Vendedor.class);

    static ArrayList<Premio> premios() {
        Premio premio = new Premio();
        premio.setId_bilhete(57);
        premio.setPremio(12.5);
        // A new list is made on each call, so no receipt sees changes another call made to its
        // list.
        return new ArrayList<>(Collections.singletonList(premio));
    }

    @Test
    public void reciboDePremiosEmEscPos() throws Exception {
        ByteArrayOutputStream papel = new ByteArrayOutputStream();
        // With no Bluetooth service and a stream given, the receipt is written to the stream. The
        // PRINTER80 layout pads the id and amount into columns, with 57 and 12.50 separated by
        // spaces.
        Premio.imprimir(premios(), null, MARIA, "10-12-2026", papel, Printer.PRINTER80);
        String texto = papel.toString("utf-8");
        assertTrue(texto.contains("BANCA EXEMPLO\n"));
        assertTrue(texto.contains("Agente: 101 - Maria Souza\n"));
        assertTrue(texto.contains("Data..: 10/12/2026\n"));
        // 12.5 is printed as 12.50, with two decimals and a dot.
        assertTrue(texto.contains("57                        12.50\n"));

        final ByteArrayOutputStream enviado = new ByteArrayOutputStream();
        // The run with state 0 must send nothing, and the STATE_CONNECTED run must send bytes, so
        // writing happens only when connected.
        for (final int estado : new int[]{0, BluetoothService.STATE_CONNECTED}) {
            Premio.imprimir(premios(), new BluetoothService() {
                @Override
                public int getState() {
                    return estado;
                }

                @Override
                public void write(byte[] data) {
                    enviado.write(data, 0, data.length);
                }
            }, MARIA, "10-12-2026", null, Printer.BLUETOOTH58);
            // enviado is shared by both runs, so the unconnected run must come first, while its
            // size can still show that nothing was written.
            assertEquals(estado == BluetoothService.STATE_CONNECTED, enviado.size() > 0);
        }
    }

    @Test
    public void relatorioComOSinalDoSaldo() throws Exception {
        Relatorio relatorio = new Relatorio();
        relatorio.setVendedor(MARIA);
        relatorio.setVenda(20);
        // Runs once with a positive and once with a negative balance. The amount is padded to a
        // fixed width, so 5 prints as " 5.00" and -5 as "-5.00" under the same label.
        for (double saldo : new double[]{5, -5}) {
            relatorio.setSaldo(saldo);
            ByteArrayOutputStream papel = new ByteArrayOutputStream();
            relatorio.imprimir(null, "01-12-2026", "10-12-2026", MARIA, papel, Printer.PRINTER80);
            String texto = papel.toString("utf-8");
            // The period line joins the two dates with " a ".
            assertTrue(texto.contains("01-12-2026 a 10-12-2026\n"));
            assertTrue(texto.contains("vendas..:           R$ 20.00\n"));
            assertTrue(texto.contains(saldo > 0 ? "saldo atual:    R$  5.00" : "saldo atual:    R$ -5.00"));
        }
    }

    @Test
    public void premiosNasImpressorasBluetoothDaTela() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Awards tela = abrir("1234", "4321", R.id.premios, Awards.class);
        digitar(tela, R.id.data, "10-12-2026");
        clicar(tela, R.id.buscar);
        clicar(tela, R.id.imprimir);
        // With nothing saved in PrinterConfig and no internal printer service bound, printing
        // reports the internal printer as missing.
        assertEquals("Impressora interna não encontrada", ShadowToast.getTextOfLatestToast());
        // Saving code "1" sends printing to Bluetooth, which at this point finds no paired device.
        new PrinterConfig(tela).write("1");
        clicar(tela, R.id.imprimir);
        assertEquals("Nenhuma impressora pareada", ShadowToast.getTextOfLatestToast());

        BluetoothDevice impressora = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(impressora));
        for (String codigo : new String[]{"1", "3"}) {
            // Resetting before each code gives this pass a new socket, so the pipe below is the
            // one the screen writes to.
            ShadowBluetoothDevice.reset();
            // the shadow hands every caller the same socket
            PipedInputStream papel = new PipedInputStream(1 << 16);
            shadowOf(impressora.createRfcommSocketToServiceRecord(UUID.randomUUID()))
                    .setOutputStream(new PipedOutputStream(papel));
            new PrinterConfig(tela).write(codigo);
            clicar(tela, R.id.imprimir);
            // available() counts the bytes written so far, which is the whole receipt once the
            // click has returned.
            byte[] recibo = new byte[papel.available()];
            papel.read(recibo);
            // The code is passed as the assertion message, so a failure names which printer
            // setting broke.
            assertTrue(codigo, new String(recibo, "utf-8").contains("Data..: 10/12/2026\n"));
        }
    }
}
