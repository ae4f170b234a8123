/*
 * Holds one file's path, name and size, with the size kept as a raw byte-count string and turned
 * into a readable label only when it is read.
 */
package com.fenlatia.pdfreader;

import java.math.BigDecimal;

public class FileInfo {
    private String Path;
    private String Name;
    private String Size;
    private int image;
    private String time;

    public FileInfo() {
    }

    public FileInfo(String name, String time) {
        Name = name;
        this.time = time;
    }

    public FileInfo(int image, String path, String name, String size) {
        Path = path;
        Name = name;
        Size = size;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSize() {
        // Size must hold a numeric string, since Double.parseDouble throws on null or non-numeric
        // text.
        return getFileLength(Double.parseDouble(Size));
    }

    public void setSize(String size) {
        this.Size = size;
    }

    /**
     * Picks the largest unit whose value stays under 1024 and rounds half-up to two decimals, so
     * 1536 bytes gives kb 1.5 and returns "1.50 kb". Values under 1024 are concatenated as a
     * double, so 500 returns "500.0 bytes".
     */
    public static String getFileLength(double bytes){
        double kb = bytes/1024;
        double mb =kb/1024;
        double gb = mb/1024;
        if(bytes<1024)
            return bytes+" bytes";
        if(kb<1024)
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + " kb";
        if(mb<1024)
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toString()+" mb";
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toString()+" gb";

    }
}
