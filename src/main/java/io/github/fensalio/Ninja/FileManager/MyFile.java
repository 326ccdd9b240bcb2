package io.github.fensalio.Ninja.FileManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A file row: the file, whether it is checked, and a date text (from its modification time, or the
 * text given, which the junk cleaner uses for a folder path).
 */
public class MyFile {
    private File file;
    private boolean check;
    private final String date;

    public MyFile(File file, boolean check, long lastModified) {
        this(file, check, new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(lastModified)));
    }

    public MyFile(File file, boolean check, String date) {
        this.file = file;
        this.check = check;
        this.date = date;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getDate() {
        return date;
    }
}
