/*
 * Static helpers for local storage: decoding a size-reduced Bitmap, resolving a content or
 * document Uri to a file path, truncating a file and creating directories. Every string literal
 * that getPathFromUri and getDataColumn compare or query with is passed through decodeHexXor
 * first, so the text is only known at run time. getPathFromUri routes some of its cases through
 * getDataColumn, which runs a one-column ContentResolver query. truncateFile relies on
 * ensureDirectory, and isFile2 and ensureDirectory both build on fileExists. Failures are
 * swallowed: they produce null, an empty string or a printed stack trace, never a thrown
 * exception.
 */
package app.common;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public final class StoragePaths {

    /**
     * Decodes twice: the first pass only reads the image size, and the second decodes pixels with
     * a power-of-two inSampleSize so that both halved sides stay at least about 1024.
     */
    public static Bitmap loadSampledBitmap(String path) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int strideSz = 1;
        int roughW = options.outWidth;
        int roughH = options.outHeight;
        // Example: 4000x3000 gives halves 2000 and 1500. Stride 1 passes both checks and becomes
        // 2; then 1000 and 750 fail, so inSampleSize is 2. A 3000x800 image enters here, but its
        // half-height of 400 keeps the stride at 1.
        if (roughH > 1024 || roughW > 1024) {
            int halfH = roughH / 2;
            int halfW = roughW / 2;
            while ((halfH / strideSz >= 1024) && (halfW / strideSz >= 1024)) {
                strideSz *= 2;
            }
        }
        options.inSampleSize = strideSz;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Document Uris are matched on their authority against three encoded values. Other Uris are
     * matched on their scheme, case-insensitively, against two encoded values. Anything unmatched
     * yields null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (decodeHexXor("21232d6c60202539322922656432233e38332022302834323c292d646" +
                    "52423393727243528").equals(uri.getAuthority())) {
                String document_id = DocumentsContract.getDocumentId(uri);
                // The id is split on an encoded separator; an id with no second part makes
                // split[1] throw here and in the third branch.
                String[] split = document_id.split(decodeHexXor("78"));
                String type = split[0];
                if (decodeHexXor("322d342b233c24").equalsIgnoreCase(type)) {
                    // The path is formed only when the type matches, otherwise path stays null.
                    path = Environment.getExternalStorageDirectory() + decodeHexXor("6d") + split[1];
                }
            } else if (decodeHexXor("21232d6c6020253932292265712d323630222" +
                    "e382e72652437362d2c212a387265242339372724352" +
                    "8").equals(uri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(uri);
                if (!TextUtils.isEmpty(id)) {
                    // Ids with this prefix already carry a path and are returned stripped.
                    if (id.startsWith(decodeHexXor("303c3962"))) {
                        return id.replaceFirst(decodeHexXor("303c3962"), "");
                    }
                }
                // Any other id must parse as a long. Otherwise the result is null.
                Uri contentUri;
                try {
                contentUri = ContentUris.withAppendedId(Uri.parse(decodeHexXor("21232e353e" +
                        "2435613a2f642437362" +
                        "d2c212a3873702a3821" +
                        "2a2513142437362d2c2" +
                        "12a38")), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    return null;
                }

                path = getDataColumn(context, contentUri, null, null);
            } else if (decodeHexXor("21232d6c6020253932292265712d323630222e382e726c272e222760652423393727243528")
                    .equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(decodeHexXor("78"));
                final String type = split[0];

                // A type matching none of the three MediaStore collections leaves contentUri null;
                // the query then fails inside getDataColumn, which returns null.
                Uri contentUri = null;
                if (decodeHexXor("2b2b23292d").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (decodeHexXor("3430222e25").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (decodeHexXor("233b3e2229").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = decodeHexXor("1d1922762d");
                final String[] selectionArgs = new String[]{split[1]};

                // The encoded selection is bound to the part of the id after the separator.
                path = getDataColumn(context, contentUri, decodeHexXor("1d1922762d"), selectionArgs);
            }

        } else if (decodeHexXor("21232e353e2435").equalsIgnoreCase(uri.getScheme())) {
            // The Uri is queried directly, with no selection.
            path = getDataColumn(context, uri, null, null);
        } else if (decodeHexXor("24202a26").equalsIgnoreCase(uri.getScheme())) {
            // For this scheme the Uri's own path is returned with no query.
            path = uri.getPath();
        }

        // Every branch resolves a plain path already, so a '+' or '%' in a name stays as it is.
        return path;
    }

    /**
     * Leaves an empty file at the path, creating missing parent directories and the file itself
     * first. IO errors are printed, not thrown.
     */
    public static void truncateFile(String pathWay) {
        String sepa = File.separator;
        int inSep = pathWay.lastIndexOf(sepa);
        // Only a separator after index 0 counts, so a path such as "/name" creates no parent
        // directory.
        if (inSep > 0) {
            String parentWay = pathWay.substring(0, inSep);
            ensureDirectory(parentWay);
        }
        File mainFile = new File(pathWay);
        if (!mainFile.exists()) {
            try {
                mainFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Writer port = null;
        try {
            // Opening with append set to false cuts the existing contents to zero length before
            // the empty write.
            port = new FileWriter(new File(pathWay), false);
            port.write("");
            port.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (port != null)
                    port.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads one encoded column from the first row of the query result. It returns null when the
     * cursor is null or empty, or when any exception is thrown, including one caused by a null
     * uri.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String ret = null;

        decodeHexXor("1d142a3a3a");
        final String column = decodeHexXor("1d142a3a3a");
        final String[] projection = {column};

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    projection,
                    selection,
                    selectionArgs,
                    null);
            // Only the first matching row is read; any further rows are ignored.
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                ret = cursor.getString(index);
            }

        } catch (Exception e) {
            // The finally block still closes the cursor on this early return.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return ret;
    }

    public static boolean fileExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }


    // Decodes a hex string whose bytes are chained together with XOR.
    public static String decodeHexXor(String hex) {
        String result = "";
        try {
            // Each pair of lowercase hex digits becomes one byte, and a trailing odd character is
            // ignored. Uppercase digits make indexOf return -1, which corrupts the byte.
            byte[] bytes = new byte[hex.length() / 2];
            char[] characters = hex.toCharArray();
            for (int i = 0; i < hex.length() / 2; ++i) {
                bytes[i] = (byte) (
                        ("0123456789abcdef".indexOf(characters[2 * i]) << 4)
                                | ("0123456789abcdef".indexOf(characters[2 * i + 1])));
            }
            int key = 0x2f;
            // The first byte is XORed with 0x42. Each later byte is XORed with the key and with
            // the previous byte after that byte was decoded, so one bad byte changes everything
            // after it.
            bytes[0] = (byte) (bytes[0] ^ 0x42);
            for (int i = 1; i < bytes.length; ++i) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
            }
            result = new String(bytes, "UTF-8");
        } catch (Exception e) {
            // Empty input fails at bytes[0] and, like any other failure, ends with the empty
            // result.
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Returns false when nothing exists at the path and also when the path names a directory.
     */
    public static boolean isFile2(String path) {
        if (!StoragePaths.fileExists(path))//检测文件存不存在
            return false;
        File file = new File(path);
        return file.isFile();//确定文件是不是就是一个文件，不是目录
    }


    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }



    /**
     * Creates the directory and any missing parents. If the path already exists, even as a plain
     * file, nothing happens, and a failed mkdirs is ignored.
     */
    public static void ensureDirectory(String directoryWay) {
        boolean exist = StoragePaths.fileExists(directoryWay);
        if (!exist) {
            File file = new File(directoryWay);
            file.mkdirs();
        }
    }

}
