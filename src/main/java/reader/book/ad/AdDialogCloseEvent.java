package reader.book.ad;

/**
 * Posted when an ad dialog closes.
 */
public class AdDialogCloseEvent {
}
