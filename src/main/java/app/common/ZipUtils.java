/*
 * unzip extracts every entry of a zip file beneath a target directory, streaming file contents in
 * 1 KB chunks. Each entry name goes through resolveEntry, which rejects names whose canonical path
 * leaves the target directory, before any folder or file is created. decodeString turns the log
 * tag and message text back from a hex and XOR chain.
 */
package app.common;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipUtils {
    static {
        decodeString("781812");
    }

    public static void unzip(String zipFile, String targetDir) throws IOException {
        ZipInputStream inputStream = new ZipInputStream(new FileInputStream(zipFile));
        while (true) {
            ZipEntry ze = inputStream.getNextEntry();//条目为空就退出
            if (ze == null) break;
            String outPath = ze.getName();
            if (ze.isDirectory()) {// 目录条目：去掉末尾的分隔符后创建目录
                // For an entry named 'docs/', this resolves 'docs' under the target.
                File folder = resolveEntry(targetDir, outPath.substring(0, outPath.length() - 1));
                folder.mkdirs();
            } else {
                Log.e(decodeString("781812"), targetDir + File.separator + outPath);
                // 初始化一个 file 对象
                File file = resolveEntry(targetDir, outPath);
                if (!file.exists()) {  // 文件不存在的，
                    Log.e(decodeString("781812"), decodeString("613a1c0f1e1a4e5f17064e4d040e0254") + targetDir + File.separator + outPath);    // 顺手打印
                    file.getParentFile().mkdirs(); // 创建父级目录
                    file.createNewFile(); // 创建文件
                }
                // 初始化文件输出流
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int bytes_read;
                // On a ZipInputStream, read returns -1 at the end of the current entry, not the
                // whole archive, so the next getNextEntry continues from there.
                while ((bytes_read = inputStream.read(buffer)) != -1) {// 读取数据
                    fos.write(buffer, 0, bytes_read); // 写入数据
                    fos.flush(); // 冲一下
                }
                fos.close(); // 关流
            }
        }
        inputStream.close();// 关闭zip流
    }

    private static File resolveEntry(String targetDir, String name) throws IOException {
        // Both sides are canonical, so '..' and symbolic links are resolved before comparison.
        // With target /data/out, the entry '../x' resolves to /data/x and is rejected.
        String basePath = new File(targetDir + File.separator).getCanonicalPath();
        File file = new File(targetDir + File.separator + name);
        String path = file.getCanonicalPath();
        // The trailing separator stops a sibling such as /data/out2/x from passing a plain prefix
        // test against /data/out.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!path.equals(basePath) && !path.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target directory: " + name);
        }
        return file;
    }
    public static String decodeString(String s)
    {
        try{
            byte[] code =new byte[s.length()/2];
            char[] ch = s.toCharArray();
            for(int i=0; i<code.length; i++){
                code[i] = (byte)((("0123456789abcdef".indexOf(ch[i*2]))<<4)|"0123456789abcdef".indexOf(ch[i*2+1]));
            }

            // The first byte is XORed with 0x22, and later bytes with the previous decoded byte
            // and 11.
            byte  key = 11;
            byte  notSuch = (byte) (code[0] ^ 0x22);
            code[0] = notSuch;
            for(int i =1; i<code.length; i++){
                notSuch = (byte) (notSuch ^ code[i] ^ key);
                code[i]= notSuch;
            }
            return  new String(code, "UTF-8");

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }
}
