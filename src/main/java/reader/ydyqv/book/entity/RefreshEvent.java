package reader.ydyqv.book.entity;

/**
 * Posted after a chapter is saved, so the chapter list reloads.
 */
public class RefreshEvent {
}
