// Stand-in for the loading app's entity IdNameEntity: an id and its name.
package com.cyrotec.app.plugin.common.entity;

public class IdNameEntity {
    public int id;
    public String name;
}
