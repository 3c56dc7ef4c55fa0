/*
 * Holds the totals of an agent's report for a date range and prints them as a slip on one of two
 * printer paths. imprimir sends raw command and text byte chunks through SendDataByte, which
 * writes to mmOutStream for Printer.PRINTER80 and to the Bluetooth service otherwise. imprimir2
 * drives an IPosPrinterService with formatted text calls that end in printerPerformPrint. Both
 * methods read the amounts through this object's getters, so any field left unset prints as 0.00,
 * and both take the agent number from the v parameter but the name from the vendedor field. Any
 * exception ends the print silently, leaving what was already sent.
 */
package trv;

import com.iposprinter.iposprinterservice.IPosPrinterCallback;
import com.iposprinter.iposprinterservice.IPosPrinterService;
import com.lk.trevo.http.BluetoothService;
import com.lk.trevo.http.Printer;

import java.io.OutputStream;

public class Relatorio {
    private String data1;
    private String data2;
    /**
     * Only its name is printed; the number comes from the v argument of the print methods. It must
     * be set before printing, or building the agent line throws and the catch ends the print after
     * the header.
     */
    private Vendedor vendedor;
    private double anterior;
    private double venda;
    private double comissao;
    private double liquido;
    private double premio;


    private double entrada;

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public Vendedor getVendedor() {
        return vendedor;
    }

    public void setVendedor(Vendedor vendedor) {
        this.vendedor = vendedor;
    }



    public double getAnterior() {
        return anterior;
    }

    public void setAnterior(double anterior) {
        this.anterior = anterior;
    }

    public double getVenda() {
        return venda;
    }

    public void setVenda(double venda) {
        this.venda = venda;
    }

    public double getComissao() {
        return comissao;
    }

    public void setComissao(double comissao) {
        this.comissao = comissao;
    }

    public double getLiquido() {
        return liquido;
    }

    public void setLiquido(double liquido) {
        this.liquido = liquido;
    }

    public double getPremio() {
        return premio;
    }

    public void setPremio(double premio) {
        this.premio = premio;
    }

    public double getEntrada() {
        return entrada;
    }

    public void setEntrada(double entrada) {
        this.entrada = entrada;
    }

    public double getSaida() {
        return saida;
    }

    public void setSaida(double saida) {
        this.saida = saida;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    /**
     * Declared among the accessors; Java allows fields anywhere in the class body, so getSaida and
     * setSaida above use this field.
     */
    private double saida;

    public double getBloqueio() {
        return bloqueio;
    }

    public void setBloqueio(double bloqueio) {
        this.bloqueio = bloqueio;
    }

    /**
     * Printed last by both methods, which mark its sign in different ways.
     */
    private double saldo;
    private double bloqueio;

    /**
     * The date range arrives as ready-made strings that are joined with " a " and not converted.
     * The seven amounts follow on fixed-label lines, then the balance.
     */
    public void imprimir(BluetoothService service_print,String data_inicio, String data_final,
                         Vendedor v,OutputStream mmOutStream, int printer) {
        try {
            String texto1, texto2, texto3;

            SendDataByte(service_print, Command.ESC_Init,mmOutStream,printer);
            // Writes the alignment byte into the static Command.ESC_Align array that Premio also
            // mutates. The value left in the array carries over to whichever print runs next, so
            // every section sets it first.
            Command.ESC_Align[2] = 0x01;
            SendDataByte(service_print, Command.ESC_Align,mmOutStream,printer);
            SendDataByte(service_print, PrinterCommand.POS_Set_Bold(1),mmOutStream,printer);
            SendDataByte(service_print, PrinterCommand.POS_Print_Text("\nBANCA EXEMPLO\n", "utf-8", 20,1,1,32),mmOutStream,printer);

            // The re-sent init sequence is followed by alignment and bold again, so the body does
            // not rely on the heading's state.
            SendDataByte(service_print, Command.ESC_Init,mmOutStream,printer);
            Command.ESC_Align[2] = 0x00;
            SendDataByte(service_print, Command.ESC_Align,mmOutStream,printer);
            SendDataByte(service_print, PrinterCommand.POS_Set_Bold(0),mmOutStream,printer);
            SendDataByte(service_print, "-------------------------------\n".getBytes("utf-8"),mmOutStream,printer);


            // The 0x01 alignment sent here is replaced by 0x00 before any text, so the agent and
            // range lines print with 0x00 alignment, still in bold.
            Command.ESC_Align[2] = 0x01;
            SendDataByte(service_print, Command.ESC_Align,mmOutStream,printer);
            SendDataByte(service_print, PrinterCommand.POS_Set_Bold(1),mmOutStream,printer);
            Command.ESC_Align[2] = 0x00;
            SendDataByte(service_print, Command.ESC_Align,mmOutStream,printer);
            // The number comes from the argument v but the name comes from the field vendedor, so
            // both must be non-null.
            texto1 = "Agente: " + v.getNumero() + " - " + vendedor.getNome() + "\n";
            // With data_inicio x and data_final y this prints as x a y; unlike Premio.imprimir,
            // dashes are left as they are.
            texto2 = data_inicio+" a " + data_final;
            texto1 += "\n";
            texto2 += "\n";
            SendDataByte(service_print,PrinterCommand.POS_Print_Text(texto1, "utf-8", 20,0,1,32),mmOutStream,printer);
            SendDataByte(service_print,PrinterCommand.POS_Print_Text(texto2, "utf-8", 20,0,1,32),mmOutStream,printer);


            SendDataByte(service_print, Command.ESC_Init,mmOutStream,printer);
            Command.ESC_Align[2] = 0x00;
            SendDataByte(service_print, Command.ESC_Align,mmOutStream,printer);
            SendDataByte(service_print, PrinterCommand.POS_Set_Bold(0),mmOutStream,printer);
            SendDataByte(service_print, "-------------------------------\n".getBytes("utf-8"),mmOutStream,printer);

            // Bold is turned on once here and stays on for all seven amount lines. Each label is
            // padded to 20 characters so every R$ falls in the same column. Each amount uses %.2f
            // with the default locale, so 1234.5 prints as 1234.50 where the decimal separator is
            // a dot.
            SendDataByte(service_print, PrinterCommand.POS_Set_Bold(1),mmOutStream,printer);
            texto1 = "anterior:           R$ " + String.format("%.2f", getAnterior());
            SendDataByte(service_print,PrinterCommand.POS_Print_Text(texto1+"\n", "utf-8", 20,0,1,32),mmOutStream,printer);

            texto2 = "vendas..:           R$ " + String.format("%.2f", getVenda());
            SendDataByte(service_print,PrinterCommand.POS_Print_Text(texto2+"\n", "utf-8", 20,0,1,32),mmOutStream,printer);


            texto3 = "comissao:           R$ " + String.format("%.2f", getComissao());
            SendDataByte(service_print,PrinterCommand.POS_Print_Text(texto3+"\n", "utf-8", 20,0,1,32),mmOutStream,printer);

            texto3 = "liquido.:           R$ " + String.format("%.2f", getLiquido());
            SendDataByte(service_print,PrinterCommand.POS_Print_Text(texto3+"\n", "utf-8", 20,0,1,32),mmOutStream,printer);

            texto3 = "premios.:           R$ " + String.format("%.2f", getPremio());
            SendDataByte(service_print,PrinterCommand.POS_Print_Text(texto3+"\n", "utf-8", 20,0,1,32),mmOutStream,printer);

            texto3 = "entrada.:           R$ " + String.format("%.2f", getEntrada());
            SendDataByte(service_print,PrinterCommand.POS_Print_Text(texto3+"\n", "utf-8", 20,0,1,32),mmOutStream,printer);

            // The shorter label gets two extra spaces: 7 characters plus 13 spaces against, for
            // example, 9 plus 11 for anterior, so R$ stays aligned.
            texto3 = "saida.:             R$ " + String.format("%.2f", getSaida());
            SendDataByte(service_print,PrinterCommand.POS_Print_Text(texto3+"\n", "utf-8", 20,0,1,32),mmOutStream,printer);

            // The init sequence here resets bold before the separator, and bold is turned back on
            // for the balance at the next step.
            SendDataByte(service_print, Command.ESC_Init,mmOutStream,printer);
            Command.ESC_Align[2] = 0x00;
            SendDataByte(service_print, Command.ESC_Align,mmOutStream,printer);
            SendDataByte(service_print, PrinterCommand.POS_Set_Bold(0),mmOutStream,printer);
            SendDataByte(service_print, "-------------------------------\n".getBytes("utf-8"),mmOutStream,printer);

            double saldo = getSaldo();
            // A non-negative balance gets a leading space where a negative one has its minus sign,
            // keeping the digits aligned. For example, 12.5 prints as R$  12.50 and -3 as R$
            // -3.00.
            String sinal = saldo>=0 ? " " : "";
            SendDataByte(service_print, PrinterCommand.POS_Set_Bold(1),mmOutStream,printer);
            String linha = "    saldo atual:    R$ "+sinal + String.format("%.2f", saldo);
            // The balance line carries no newline of its own; the six-newline feed that follows
            // ends it and advances the paper.
            SendDataByte(service_print,PrinterCommand.POS_Print_Text(linha, "utf-8", 20,0,1,32),mmOutStream,printer);
            SendDataByte(service_print, "\n\n\n\n\n\n".getBytes("utf-8"),mmOutStream,printer);


        } catch (Exception e) {

        }
    }
    /**
     * Prints the title Relatorios, the agent, the range and the same seven amounts with shorter
     * label padding, then the balance centred. The job ends with printerPerformPrint.
     */
    public void imprimir2(IPosPrinterService mIPosPrinterService, IPosPrinterCallback callback,
                          String data_inicio, String data_final,
                          Vendedor v) {
        try {
            String texto1, texto2, texto3;
            mIPosPrinterService.printerInit(callback);
            mIPosPrinterService.setPrinterPrintDepth(8,callback);

            mIPosPrinterService.PrintSpecFormatText("BANCA EXEMPLO", "ST", 48, 1, callback);
            mIPosPrinterService.PrintSpecFormatText("-------------------------------\n", "ST", 24, 1, callback);
            mIPosPrinterService.PrintSpecFormatText("Relatorios\n", "ST", 32, 1, callback);
            mIPosPrinterService.PrintSpecFormatText("-------------------------------\n", "ST", 24, 1, callback);
            // As in imprimir, the number comes from v and the name from the vendedor field.
            texto1 = "Agente: " + v.getNumero()+"-"+vendedor.getNome() +"\n";
            texto2 = data_inicio+" a " + data_final;
            texto1 += "\n";
            texto2 += "\n";
            mIPosPrinterService.PrintSpecFormatText(texto1, "ST", 32, 0, callback);
            mIPosPrinterService.PrintSpecFormatText("-------------------------------\n", "ST", 24, 1, callback);
            mIPosPrinterService.PrintSpecFormatText(texto2, "ST", 32, 0, callback);
            mIPosPrinterService.PrintSpecFormatText("-------------------------------\n", "ST", 24, 1, callback);
            // Starts empty and receives only the balance text built further down.
            String linhas ="";
            texto1 = "anterior:    R$ " + String.format("%.2f", getAnterior());
            mIPosPrinterService.PrintSpecFormatText(texto1+"\n", "ST", 32, 0, callback);

            texto2 = "vendas..:    R$ " + String.format("%.2f", getVenda());
            mIPosPrinterService.PrintSpecFormatText(texto2+"\n", "ST", 32, 0, callback);


            texto3 = "comissao:    R$ " + String.format("%.2f", getComissao());
            mIPosPrinterService.PrintSpecFormatText(texto3+"\n", "ST", 32, 0, callback);

            texto3 = "liquido.:    R$ " + String.format("%.2f", getLiquido());
            mIPosPrinterService.PrintSpecFormatText(texto3+"\n", "ST", 32, 0, callback);

            texto3 = "premios.:    R$ " + String.format("%.2f", getPremio());
            mIPosPrinterService.PrintSpecFormatText(texto3+"\n", "ST", 32, 0, callback);

            texto3 = "entrada.:    R$ " + String.format("%.2f", getEntrada());
            mIPosPrinterService.PrintSpecFormatText(texto3+"\n", "ST", 32, 0, callback);

            texto3 = "saida...:    R$ " + String.format("%.2f", getSaida());
            mIPosPrinterService.PrintSpecFormatText(texto3+"\n", "ST", 32, 0, callback);


            mIPosPrinterService.PrintSpecFormatText("-------------------------------\n", "ST", 24, 1, callback);
            double saldo = getSaldo();
            String sinal = "";
            String mark="[-]";
            // Zero counts as positive. Saldo 12.5 gives [+]saldo   R$ +12.50, while -3.5 gives
            // [-]saldo   R$ -3.50, because %.2f already supplies the minus sign.
            if(saldo>=0){
                mark="[+]";
                sinal="+";
            }


            linhas += mark+"saldo   R$ "+sinal + String.format("%.2f", saldo);
            // The six newlines appended to the balance feed the paper before the job is performed.
            mIPosPrinterService.PrintSpecFormatText(linhas+"\n\n\n\n\n\n", "ST", 32, 1, callback);
            // Called with 4 here and with 220 in Premio.imprimir2; any exception before this line
            // skips it.
            mIPosPrinterService.printerPerformPrint(4,callback);

        } catch (Exception e) {

        }
    }
    /**
     * Sends one chunk. On PRINTER80 a failed write is dropped, and later chunks are still
     * attempted. Otherwise the chunk is dropped unless service_print reports STATE_CONNECTED. That is
     * checked on every call, so a report can lose lines from the middle if the link drops.
     */
    private static void SendDataByte(BluetoothService service_print,byte[] data,OutputStream mmOutStream,int printer) {

        // Each call uses only one transport: mmOutStream for PRINTER80 and service_print
        // otherwise. The other argument is never dereferenced here.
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
