package reader.book.ad;

/**
 * Posted when an ad closes, or when none could be shown.
 */
public class AdCloseEvent {
}
