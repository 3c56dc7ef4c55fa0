package trv;

/** ESC/POS commands shared by the receipts. */
public class Command {
    /** ESC @: clears the print buffer and resets the printer's formatting. */
    public static final byte[] ESC_Init = {0x1B, 0x40};
    /** ESC a n: byte 2 holds the alignment, 0 left, 1 centre, 2 right. */
    public static final byte[] ESC_Align = {0x1B, 0x61, 0x00};
}
