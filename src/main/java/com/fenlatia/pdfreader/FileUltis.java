/*
 * Queries the MediaStore files table on external storage for rows whose MIME type matches the one
 * mapped from the "pdf" extension, and turns each row into a FileInfo.
 */
package com.fenlatia.pdfreader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;

public class FileUltis {

    /**
     * Lấy danh sách File pdf trong bộ nhớ máy
     */
    public ArrayList<FileInfo> getPdfFileList(Context context)
    {
        // A null context yields an empty list without running the query.
        if (context ==null){
            return new ArrayList<>();
        }
        ArrayList<FileInfo> arrFile = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Files.getContentUri("external"), new String[0],
                "mime_type=?",
                new String[] { MimeTypeMap.getSingleton().getMimeTypeFromExtension( "pdf" ) }, null);
        FileInfo fileInfo;
        while ( cursor.moveToNext() ){
            fileInfo = new FileInfo();
            // Column 1 is read as the path and column 2 as the size in bytes. The name is the text
            // after the last "/", or the whole path when there is none, because lastIndexOf
            // returns -1.
            fileInfo.setPath(cursor.getString(1));
            fileInfo.setName(fileInfo.getPath().substring(fileInfo.getPath().lastIndexOf("/")+1));
            fileInfo.setSize(cursor.getLong(2)+"");
            arrFile.add(fileInfo);
        }
        cursor.close();
        return arrFile;
    }
}
