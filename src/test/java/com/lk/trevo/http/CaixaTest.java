/*
 * Checks the period report and prize payment screens against the server's answers, then checks
 * what they print. impressoraInterna registers a PosPrinterDevice under the printer service's
 * component name, so the app's bind reaches it, and the device counts prints in impressoes and
 * collects the text in linhas. The report test first places a ticket through
 * SaleTest.bilheteEnviado, and its figures include that ticket.
 */
package com.lk.trevo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.widget.ListView;
import android.widget.Spinner;

import com.iposprinter.iposprinterservice.PosPrinterDevice;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cnx.PremioUtil;

public class CaixaTest extends Apoio {

    static PosPrinterDevice impressoraInterna() {
        PosPrinterDevice device = new PosPrinterDevice();
        // This is registered before the print tap, so the bind made during that tap reaches this
        // device.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.iposprinter.iposprinterservice", "IPosPrintService"), device);
        return device;
    }

    @Test
    public void relatorioDoPeriodoComUmBilheteEImpresso() {
        Spinner datas = abrir("1234", "4321", R.id.apostar, Sale.class).findViewById(R.id.datas);
        // The date at spinner position 2 is used for the report search, and it matches the ticket
        // placed on that same position in the next line.
        String dia = datas.getItemAtPosition(2).toString();
        SaleTest.bilheteEnviado("5555", "6666", 2);

        Report tela = abrir("1234", "4321", R.id.relatorios, Report.class);
        digitar(tela, R.id.data, dia);
        digitar(tela, R.id.data2, dia);
        clicar(tela, R.id.buscar);
        // Sales of 5,50 are the two bets of 2 and 3,5. Commission 0,55 is 10% of that, net 4,95 is
        // 5,50 minus 0,55, and the balance 54,95 is the previous 50,00 plus 4,95.
        assertEquals("anterior: R$ 50,00\nvendas: R$ 5,50\ncomissao: R$ 0,55\nliquido: R$ 4,95\npremios: R$ 0,00"
                + "\nentrada: R$ 0,00\nsaida: R$ 0,00\nsaldo: R$ 54,95", texto(tela, R.id.texto));

        PosPrinterDevice device = impressoraInterna();
        clicar(tela, R.id.imprimir);
        assertEquals(1, device.impressoes);
        assertTrue(device.linhas.contains("Agente: 101-Maria Souza\n\n"));
        // The printout uses a dot decimal, unlike the screen's "R$ 5,50".
        assertTrue(device.linhas.contains("vendas..:    R$ 5.50\n"));
    }

    @Test
    public void premioPagoUmaVezEImpresso() {
        Awards tela = abrir("1234", "4321", R.id.premios, Awards.class);
        digitar(tela, R.id.data, "10-12-2026");
        clicar(tela, R.id.buscar);
        ListView lista = tela.findViewById(R.id.lista);
        // Item 1 is the unpaid prize, with its amount formatted as the screen shows it.
        assertEquals("Bilhete Nº 902 - R$ 3.000,00 - a pagar", lista.getAdapter().getItem(1));

        lista.performItemClick(null, 1, 1);
        // Pressing the dialog's positive button sends the payment; esperar lets the answer update
        // both the toast and the list item.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        esperar();
        assertEquals("Prêmio do bilhete 902 pago", ShadowToast.getTextOfLatestToast());
        assertEquals("Bilhete Nº 902 - R$ 3.000,00 - PAGO", lista.getAdapter().getItem(1));
        // A second tap on an item marked PAGO gives the toast without any dialog button being
        // pressed. The direct PremioUtil call then shows that the server also refuses a repeated
        // payment.
        lista.performItemClick(null, 1, 1);
        assertEquals("Prêmio já pago", ShadowToast.getTextOfLatestToast());
        assertEquals("Prêmio do bilhete 902 já foi pago",
                new PremioUtil().confirmarPremio("", "902", "10-12-2026", 101, "R$ 3.000,00", 1));

        Report relatorio = abrir("1234", "4321", R.id.relatorios, Report.class);
        // Searching without typing dates still includes the paid prize in the report's total.
        clicar(relatorio, R.id.buscar);
        assertTrue(texto(relatorio, R.id.texto).contains("premios: R$ 3.000,00"));

        PosPrinterDevice device = impressoraInterna();
        // Printing from the prize screen writes each paid ticket as its id and amount with a dot
        // decimal.
        clicar(tela, R.id.imprimir);
        assertEquals(1, device.impressoes);
        assertTrue(device.linhas.contains("Data..: 10/12/2026\n"));
        assertTrue(device.linhas.contains("902 - 3000.00\n"));
    }
}
