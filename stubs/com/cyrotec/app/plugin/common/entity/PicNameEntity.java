// Stand-in for the loading app's entity PicNameEntity: the server's file name of an uploaded picture.
package com.cyrotec.app.plugin.common.entity;

public class PicNameEntity {
    private final String filename;

    public PicNameEntity(String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }
}
