package com.norbedex.edu.util;

import com.norbedex.edu.YunApplation;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Files of the app and their sizes. */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * The text of the file {@code name} in the app's files directory (e.g. the cached answers of
     * a question-bank record, named by the record id); "" when there is no such file.
     */
    public static String getFileContent(String name) {
        File file = new File(YunApplation.context.getFilesDir(), name);
        if (!file.isFile()) {
            return "";
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** A byte count for display: 512 → "512B", 1536 → "1.50K", 5 MiB → "5.00M", then "G". */
    public static String getFileSizeBySize(long size) {
        if (size < 1024) {
            return Math.max(0, size) + "B";
        }
        String[] units = {"K", "M", "G"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
