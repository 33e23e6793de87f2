// Stand-in for the loading app's file storage helper: writes and reads a whole file.
package com.cyrotec.app.persistence;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileStorageUtil {
    public static void writeFile(File file, byte[] data) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), data);
    }

    public static byte[] readFile(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
