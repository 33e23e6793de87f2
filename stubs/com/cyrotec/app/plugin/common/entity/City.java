// Stand-in for the loading app's entity City: an entry of a user's location_info; the plug-in reads none of its fields.
package com.cyrotec.app.plugin.common.entity;

import java.io.Serializable;

public class City implements Serializable {
}
