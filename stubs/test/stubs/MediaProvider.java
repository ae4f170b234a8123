// Stand-in for the phone's media provider (Robolectric has none): lists external storage's files
// whose type, by their extension, is the selection's argument.
package stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;

public class MediaProvider extends ContentProvider {

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The files table's columns in its order.
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data", "_size", "mime_type"});
        // Unlike the media provider, this ignores the uri, projection, selection clause and sort
        // order, and matches only the first argument.
        addFiles(cursor, Environment.getExternalStorageDirectory(), selectionArgs[0]);
        return cursor;
    }

    private void addFiles(MatrixCursor cursor, File dir, String mimeType) {
        for (File file : dir.listFiles()) {
            String name = file.getName();
            if (file.isDirectory()) addFiles(cursor, file, mimeType);
            else if (mimeType.equals(MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1))))
                cursor.addRow(new Object[] {cursor.getCount() + 1, file.getPath(), file.length(), mimeType});
        }
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
