package com.cyrotec.app.mass.user_auth.linstener;

/**
 * Told when a treasure tag is checked or unchecked; getTreasureTag answers whether the tag just
 * added may stay.
 */
public interface TreasureTagListener {
    boolean getTreasureTag();

    void doAddTag(String tag);

    void doRemoveTag(String tag);
}
