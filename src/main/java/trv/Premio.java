/*
 * Holds one prize record and prints a list of prizes as a receipt on one of two printer paths.
 * imprimir builds the receipt from raw command and text byte chunks and hands each chunk to
 * SendDataByte. SendDataByte writes to mmOutStream when printer equals Printer.PRINTER80 and to
 * the Bluetooth service otherwise. imprimir2 instead drives an IPosPrinterService with formatted
 * text calls and a final printerPerformPrint. Both print a header, the agent and date, then one
 * line per prize with its ticket id and amount, and any exception ends the print silently, leaving
 * whatever was already sent.
 */
package trv;

import com.iposprinter.iposprinterservice.IPosPrinterCallback;
import com.iposprinter.iposprinterservice.IPosPrinterService;
import com.lk.trevo.http.BluetoothService;
import com.lk.trevo.http.Format;
import com.lk.trevo.http.Printer;

import java.io.OutputStream;
import java.util.ArrayList;

public class Premio {
    private int id;
    private String palpite;
    private double valor;
    private double cota;
    private String colocacao;
    /**
     * Amount shown on each prize line by both print methods, formatted with two decimals.
     */
    private double premio;
    private boolean pago;
    private String data_pago;
    private String data;
    private int referencia;
    private int id_jogo;
    private int id_gerente;
    private Modalidade modalidade;
    private Extracao extracao;
    private Vendedor vendedor;
    private boolean status;
    private boolean brinde;
    /**
     * Printed as the left part of each prize line by both print methods.
     */
    private int id_bilhete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPalpite() {
        return palpite;
    }

    public void setPalpite(String palpite) {
        this.palpite = palpite;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public double getCota() {
        return cota;
    }

    public void setCota(double cota) {
        this.cota = cota;
    }

    public String getColocacao() {
        return colocacao;
    }

    public void setColocacao(String colocacao) {
        this.colocacao = colocacao;
    }

    public double getPremio() {
        return premio;
    }

    public void setPremio(double premio) {
        this.premio = premio;
    }

    public boolean isPago() {
        return pago;
    }

    public void setPago(boolean pago) {
        this.pago = pago;
    }

    public String getData_pago() {
        return data_pago;
    }

    public void setData_pago(String data_pago) {
        this.data_pago = data_pago;
    }


    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }



    public int getId_bilhete() {
        return id_bilhete;
    }

    public void setId_bilhete(int id_bilhete) {
        this.id_bilhete = id_bilhete;
    }

    /**
     * Each chunk goes through its own SendDataByte call, so a failure on one chunk does not stop
     * the later ones. Only an exception thrown here in imprimir itself, such as a null vendedor or
     * data, ends the receipt early.
     */
    public static void imprimir(ArrayList<Premio> premios, BluetoothService service_print, Vendedor vendedor,
                                String data, OutputStream mmOutStream, int printer) {
        try {
            String texto1, texto2;

            SendDataByte(service_print, Command.ESC_Init,mmOutStream,printer);
            // Command.ESC_Align is a shared static array whose third byte is overwritten in place
            // before each send. The value left here persists for any later caller, so every
            // section sets it again before sending.
            Command.ESC_Align[2] = 0x01;
            SendDataByte(service_print, Command.ESC_Align,mmOutStream,printer);
            SendDataByte(service_print, PrinterCommand.POS_Set_Bold(1),mmOutStream,printer);
            SendDataByte(service_print, PrinterCommand.POS_Print_Text("BANCA EXEMPLO\n", "utf-8", 20,1,1,32),mmOutStream,printer);

            // Re-sends the init sequence after the heading and then re-applies alignment and bold.
            // The body therefore does not depend on the settings the heading left behind.
            SendDataByte(service_print, Command.ESC_Init,mmOutStream,printer);
            Command.ESC_Align[2] = 0x00;
            SendDataByte(service_print, Command.ESC_Align,mmOutStream,printer);
            SendDataByte(service_print, PrinterCommand.POS_Set_Bold(0),mmOutStream,printer);
            SendDataByte(service_print, "-------------------------------\n".getBytes("utf-8"),mmOutStream,printer);


            // The 0x01 alignment and bold sent here are followed at once by an alignment of 0x00.
            // The agent and date lines therefore print with 0x00 alignment and bold on.
            Command.ESC_Align[2] = 0x01;
            SendDataByte(service_print, Command.ESC_Align,mmOutStream,printer);
            SendDataByte(service_print, PrinterCommand.POS_Set_Bold(1),mmOutStream,printer);
            Command.ESC_Align[2] = 0x00;
            SendDataByte(service_print, Command.ESC_Align,mmOutStream,printer);
            // A null vendedor throws here; the catch below swallows it, leaving only the heading
            // and the first separator printed.
            texto1 = "Agente: " + vendedor.getNumero() + " - " + vendedor.getNome() + "\n";
            // Every dash in data becomes a slash, so a-b-c prints as a/b/c. texto1 already ends in
            // a newline, so the extra one added below leaves a blank line after the agent.
            texto2 = "Data..: " + data.replace("-","/");
            texto1 += "\n";
            texto2 += "\n";
            SendDataByte(service_print,PrinterCommand.POS_Print_Text(texto1, "utf-8", 20,0,1,32),mmOutStream,printer);
            SendDataByte(service_print,PrinterCommand.POS_Print_Text(texto2, "utf-8", 20,0,1,32),mmOutStream,printer);


            SendDataByte(service_print, Command.ESC_Init,mmOutStream,printer);
            Command.ESC_Align[2] = 0x00;
            SendDataByte(service_print, Command.ESC_Align,mmOutStream,printer);
            SendDataByte(service_print, PrinterCommand.POS_Set_Bold(0),mmOutStream,printer);
            SendDataByte(service_print, "-------------------------------\n".getBytes("utf-8"),mmOutStream,printer);

            SendDataByte(service_print, PrinterCommand.POS_Set_Bold(1),mmOutStream,printer);
            SendDataByte(service_print,PrinterCommand.POS_Print_Text("Premios\n", "utf-8", 20,0,1,32),mmOutStream,printer);

            SendDataByte(service_print, Command.ESC_Init,mmOutStream,printer);
            Command.ESC_Align[2] = 0x00;
            SendDataByte(service_print, Command.ESC_Align,mmOutStream,printer);
            SendDataByte(service_print, PrinterCommand.POS_Set_Bold(0),mmOutStream,printer);
            SendDataByte(service_print, "-------------------------------\n".getBytes("utf-8"),mmOutStream,printer);
            SendDataByte(service_print, PrinterCommand.POS_Set_Bold(1),mmOutStream,printer);
            // An empty list prints no prize lines, but the headings and the trailing paper feed
            // still go out. Alignment is re-sent before every line.
            for (Premio pre : premios) {
                Command.ESC_Align[2] = 0x00;
                SendDataByte(service_print, Command.ESC_Align,mmOutStream,printer);
                // format2 receives the ticket id, the prize formatted with two decimals, and 31,
                // the same count as the dashes in the separator lines. For example, a prize of 7.5
                // is passed as 7.50, with the decimal separator taken from the default locale.
                SendDataByte(service_print,PrinterCommand.POS_Print_Text(Format.format2(
                        String.valueOf(pre.getId_bilhete()),
                        String.format("%.2f",pre.getPremio())
                        ,31)+"\n", "utf-8", 20,0,1,32),mmOutStream,printer);
            }

            // Six newlines feed the paper past the last prize line.
            SendDataByte(service_print, "\n\n\n\n\n\n".getBytes("utf-8"),mmOutStream,printer);
        } catch (Exception e) {

        }
    }
    /**
     * Unlike imprimir, the Premios title comes before the agent and date. Prize lines get no width
     * formatting: ticket 42 with a prize of 7.5 prints as 42 - 7.50.
     */
    public static void imprimir2(ArrayList<Premio> premios, IPosPrinterService mIPosPrinterService,
                                 IPosPrinterCallback callback, Vendedor vendedor, String data) {
        try {
            String texto1, texto2;
            // Init and print depth are sent before any text call, and all calls pass the same
            // callback.
            mIPosPrinterService.printerInit(callback);
            mIPosPrinterService.setPrinterPrintDepth(8,callback);

            // The title has no trailing newline of its own, unlike the separator and the other
            // texts.
            mIPosPrinterService.PrintSpecFormatText("BANCA EXEMPLO", "ST", 48, 1, callback);
            mIPosPrinterService.PrintSpecFormatText("-------------------------------\n", "ST", 24, 1, callback);
            mIPosPrinterService.PrintSpecFormatText("Premios\n", "ST", 32, 1, callback);
            mIPosPrinterService.PrintSpecFormatText("-------------------------------\n", "ST", 24, 1, callback);
            texto1 = "Agente: " + vendedor.getNumero()+"-"+vendedor.getNome() +"\n";
            texto2 = "Data..: " + data.replace("-","/");
            texto1 += "\n";
            texto2 += "\n";
            mIPosPrinterService.PrintSpecFormatText(texto1, "ST", 32, 0, callback);
            mIPosPrinterService.PrintSpecFormatText(texto2, "ST", 32, 0, callback);
            mIPosPrinterService.PrintSpecFormatText("-------------------------------\n", "ST", 24, 1, callback);

            for(Premio pre :premios){
                String linha = String.valueOf(pre.getId_bilhete())+" - "+String.format("%.2f",pre.getPremio());
                mIPosPrinterService.PrintSpecFormatText(linha+"\n", "ST", 48, 0, callback);
            }
            mIPosPrinterService.PrintSpecFormatText("-------------------------------\n", "ST", 24, 1, callback);

        // printerPerformPrint is called once, after all text; an exception from any earlier call
        // skips it.
        mIPosPrinterService.printerPerformPrint(220,callback);

        } catch (Exception e) {

        }
    }

    /**
     * Sends one command or text chunk. On PRINTER80 a failed write is dropped, and the next chunk
     * is still attempted. On any other printer the chunk is dropped unless service_print reports
     * STATE_CONNECTED. The state is checked on every call, so a receipt can lose its middle if the link
     * drops.
     */
    private static void SendDataByte(BluetoothService service_print,byte[] data,OutputStream mmOutStream,int printer) {

        if(printer==Printer.PRINTER80){
            try {
                mmOutStream.write(data);
                mmOutStream.flush();
            }catch (Exception e){}
        }else {

            if (service_print.getState() != BluetoothService.STATE_CONNECTED) {
                return;
            }
            service_print.write(data);
        }
    }
}
