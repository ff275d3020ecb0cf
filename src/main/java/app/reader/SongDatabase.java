package app.reader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veltatra.sdahymnal.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Database class that deals with song and bookmark data
 */

public class SongDatabase extends SQLiteOpenHelper{

    public Context context;
    public SQLiteDatabase database;

    public String dbPath = "";
    public String dbFilePath = "";

    // Constructor
    public SongDatabase(Context c){

        // The file name here must match the asset copied below. Version 1 is what onUpgrade
        // compares against, and onCreate is empty, so the schema comes only from the bundled file.
        super(c, "mylistsong.db", null, 1);
        this.context = c;

        // Folder holding the app's databases
        dbPath = "/data/data/" + c.getPackageName() + "/databases/";
        dbFilePath = dbPath + "mylistsong.db";

        // code to get the database from the assets folder and add it to the android
        File dbFile = new File(dbFilePath);
        // The copy runs only when no file exists yet, so an existing database, including its
        // bookmarks, is kept across launches.
        if(!dbFile.exists()){

            try {
                (new File(dbPath)).mkdirs();
                InputStream i = context.getAssets().open("mylistsong.db");
                // Path to the database in the android
                File outfi = new File(dbFilePath);
                FileOutputStream outstr = new FileOutputStream(outfi);
                byte[] buff = new byte[4096];
                int readcount = 0;
                // Copies in 4096-byte blocks until read returns -1 at end of stream.
                while ( (readcount = i.read(buff)) > 0 ) {       // Read a block
                    outstr.write(buff,0,readcount);  //And copy the block
                }
                i.close();
                outstr.flush();
                outstr.close();

            } catch (IOException e) {
                // A failed copy is only printed; the constructor still goes on to open the path
                // below.
                e.printStackTrace();
            }
        }

        // Opened by path rather than through getWritableDatabase, so this open never triggers
        // onCreate or onUpgrade.
        database = SQLiteDatabase.openOrCreateDatabase(dbFilePath, null);
    }

    /**
     * Find song by using the key - is used when going to next or previous songs
     * @param key song key in the form "number - title", ending with the dictionary type
     * @return Song
     */
    public Song findSong(String key){

        // The key must be at least three characters long, or substring throws
        // StringIndexOutOfBoundsException.
        // Get the dictType- Old or New
        // Get the last three characters of the key
        String dictType = key.substring(key.length()-3, key.length());

        // Both dictionary types are stored in the lagu table
        String songNumber = extractNumber(key);
        String query = "Select * from lagu WHERE nomor = ?";

        Cursor cursor = database.rawQuery(query, new String[] { songNumber });
        // With no matching row an empty Song is returned; with several rows the last one wins.
        Song song = new Song();
        while (cursor.moveToNext()){
            song.number = cursor.getString( cursor.getColumnIndex("nomor") );
            song.title = cursor.getString(cursor.getColumnIndex("judul")).toUpperCase();
            song.text = cursor.getString(cursor.getColumnIndex("isi"));
            song.note = cursor.getString(cursor.getColumnIndex("ket"));
        }
        cursor.close();

        return song;
    }

    /**
     * This is used when searching for a specific song, by number or by name with and empty space
     * @param songKey number or title to look for
     * @param songTableId menu item id that selects the song table
     * @return Song as a search result from a search
     */
    public Song findSongByNumberOrTitle(String songKey, int songTableId){

        String dictionary = tableName(songTableId);

        // The table name is concatenated because SQLite cannot bind identifiers; it only ever
        // comes from tableName.
        String query = "Select * from " + dictionary
                + " WHERE upper(nomor) LIKE upper(?) OR upper(judul) LIKE upper(?)";

        Cursor cursor = database.rawQuery(query, new String[] {songKey, songKey});
        Song song = new Song();
        while (cursor.moveToNext()){
            song.number = cursor.getString( cursor.getColumnIndex("nomor") );
            song.title = cursor.getString(cursor.getColumnIndex("judul")).toUpperCase();
            song.text = cursor.getString(cursor.getColumnIndex("isi"));
            song.note = cursor.getString(cursor.getColumnIndex("ket"));
        }
        cursor.close();
        return song;
    }

    /**
     * Both menu ids map to the same "lagu" table; any other id yields an empty table name.
     */
    public String tableName(int songTableId){

        String tableName = "";

        switch (songTableId) {

            case R.id.action_edisi_baru:
                tableName = "lagu";
                break;
            case R.id.action_edisi_lama:
                tableName = "lagu";
                break;
        }
        return tableName;
    }

    /**
     * Method to look for a certain song on the database by searching using the search query
     */
    public ArrayList<String> searchSongs(int songTableId, String searchQuery){

        String songTable = tableName(songTableId);

        // Single quotes are doubled so the text stays inside the SQL literal, e.g. don't becomes
        // don''t.
        searchQuery = searchQuery.replace("'", "''");
        searchQuery = searchQuery.replace("\"", "\\\"");

        // The search matches number, title or text; group by nomor gives one entry per song even
        // when several columns match.
        String query = "Select * from " + songTable
                + " WHERE nomor Like '%" + searchQuery
                + "%' or judul like '%" + searchQuery
                + "%' or isi like '%" + searchQuery
                + "%' group by nomor ";

        Cursor cursor = database.rawQuery(query, null);

        ArrayList<String> searchedSongs = new ArrayList<>();

        while (cursor.moveToNext()){
            // Entries use the "number - title" form that extractNumber parses back.
            searchedSongs.add(cursor.getString(cursor.getColumnIndex("nomor")) + " - "
            +  cursor.getString(cursor.getColumnIndex("judul")).toUpperCase() );
        }
        cursor.close();
        return searchedSongs;
    }

    /**********************************   BOOKMARK SPECIFIC METHODS  ***************************/

    public void clearBookmarks(){

        String query = "DELETE FROM bookmark ;";

        try {
            database.execSQL(query);
        } catch (android.database.SQLException ignored){
        }
    }

    public void addBookmark(Song song){

        String query = "INSERT INTO bookmark ([nomor] , [judul]) VALUES (?,  ? );";

        try {
            database.execSQL(query,  new String[]{song.number, song.title });
        } catch (android.database.SQLException ignored){
        }
    }

    public Song findBookmark(String songNumber){

        String number = extractNumber(songNumber);

        String bookmark = "Select * from bookmark WHERE nomor LIKE ? ";

        // LIKE is used without wildcards, so this is a case-insensitive exact match for ASCII
        // text.
        Cursor cursor = database.rawQuery(bookmark, new String[] { number });

        // Stays null when no bookmark matches, which callers can test for.
        Song song = null;

        while (cursor.moveToNext()){
            song = new Song();
            song.number = cursor.getString( cursor.getColumnIndex("nomor") );
            song.title = cursor.getString(cursor.getColumnIndex("judul"));
            song.note = cursor.getString(cursor.getColumnIndex("ket"));
        }
        cursor.close();

        return song;
    }

    /**
     *
     * @return List of strings that hold list of bookmarks
     */
    public ArrayList<String> listBookmarks(){

        // Newest bookmarks come first, by descending _ID.
        String bookmark = "Select * from bookmark ORDER BY _ID DESC;";

        Cursor cursor = database.rawQuery(bookmark, null);
        ArrayList<String> bookmarks = new ArrayList<>();
        while (cursor.moveToNext()){
            bookmarks.add(cursor.getString(cursor.getColumnIndex("nomor")) + " - "
                    +  cursor.getString(cursor.getColumnIndex("judul")));
        }
        cursor.close();

        return bookmarks;
    }

    public ArrayList<String> listSongs(int songTableId){

        String songTable = tableName(songTableId);

        String query = "Select * from " + songTable;

        Cursor cursor = database.rawQuery(query, null);
        ArrayList<String> songs = new ArrayList<>();
        while (cursor.moveToNext()){
            songs.add(cursor.getString(cursor.getColumnIndex("nomor")) + " - "
                    +  cursor.getString(cursor.getColumnIndex("judul")).toUpperCase());
        }
        cursor.close();
        return songs;
    }

    public void removeBookmark(Song song){

        String query = "DELETE FROM bookmark WHERE [nomor] like ? AND [judul] like ? ";

        try {
            // The title is wrapped in % so a stored title that merely contains it also matches.
            database.execSQL(query, new Object[]{song.number, "%" + song.title + "%"});
        } catch (android.database.SQLException ignored){
        }
    }

    public void deleteBookmark(String songKey){

        String query = "DELETE FROM bookmark WHERE [nomor] like ? ";

        try {
            // The key is the list row "number - title"; every bookmark row of that number goes.
            database.execSQL(query, new Object[]{extractNumber(songKey)});
        } catch (android.database.SQLException ignored){
        }
    }

    public String extractNumber(String key){
        int hyphenPosition = key.indexOf("-");
        // This assumes a " - " separator: "12 - AMAZING" gives "12". A key with no hyphen, or a
        // hyphen at index 0, makes the end index negative and substring throws.
        String songNumber = key.substring(0,hyphenPosition-1);

        return songNumber;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // This only runs if the version passed to super rises above 1. The tables are dropped and
        // not recreated here.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS lagu;");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS BOOKMARK;");
    }
}
