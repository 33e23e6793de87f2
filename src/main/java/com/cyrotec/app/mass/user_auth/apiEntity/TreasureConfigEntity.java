/*
 * Wraps a list of tag groups; Serializable so it can be passed whole.
 */
package com.cyrotec.app.mass.user_auth.apiEntity;

import java.io.Serializable;
import java.util.List;

public class TreasureConfigEntity implements Serializable {

    public List<TreasureTagEntity> data;
}
