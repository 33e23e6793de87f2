// Stand-in for the loading app's store of the picture paths a picker has saved.
package com.cyrotec.app.plugin.common.entity;

import java.util.ArrayList;
import java.util.List;

public class SavedPicPath {
    private static final SavedPicPath INSTANCE = new SavedPicPath();
    private final List<String> paths = new ArrayList<>();

    public static SavedPicPath getInstance() {
        return INSTANCE;
    }

    public List<String> getPicPathList() {
        return paths;
    }

    public void removeList() {
        paths.clear();
    }

    /** The stand-in keeps no picked-picture map or current path: nothing more to clear. */
    public void removeMap() {
    }

    public void clearPicPath() {
    }
}
