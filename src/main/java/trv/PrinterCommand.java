/*
 * Builds ESC/POS byte arrays from their parameters. Each call returns a new array for the caller
 * to write to the printer.
 */
package trv;

import java.io.UnsupportedEncodingException;

/** ESC/POS byte sequences built from their parameters. */
public class PrinterCommand {

    /** ESC E n: bold on (1) or off (0). */
    public static byte[] POS_Set_Bold(int bold) {
        return new byte[]{0x1B, 0x45, (byte) bold};
    }

    /**
     * The text in the given encoding, preceded by ESC t (code page), GS ! (width and height
     * multipliers, 0 = normal size) and ESC M (font B when fontType is 1, else font A).
     */
    public static byte[] POS_Print_Text(String text, String encoding, int codepage, int widthTimes,
                                        int heightTimes, int fontType) throws UnsupportedEncodingException {
        byte[] texto = text.getBytes(encoding);
        // GS ! packs the width into the high nibble and the height into the low nibble: widthTimes
        // 1 with heightTimes 1 gives 0x11. Values above 15 spill into the other nibble or are cut
        // off by the byte cast.
        byte[] comando = {0x1B, 0x74, (byte) codepage, 0x1D, 0x21, (byte) ((widthTimes << 4) | heightTimes),
                0x1B, 0x4D, (byte) (fontType == 1 ? 1 : 0)};
        // The command bytes come first so the printer sets code page, size and font before the
        // text arrives.
        byte[] dados = new byte[comando.length + texto.length];
        System.arraycopy(comando, 0, dados, 0, comando.length);
        System.arraycopy(texto, 0, dados, comando.length, texto.length);
        return dados;
    }
}
