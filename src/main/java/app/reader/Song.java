package app.reader;

/**
 * One song row: number, title, text and note as read from the database.
 */
public class Song {
    public String number;
    public String title;
    public String text;
    public String note;
    public String id;
}
