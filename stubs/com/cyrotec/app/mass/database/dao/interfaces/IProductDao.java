// Stand-in for the loading app's product table access (its local database is not rebuilt).
package com.cyrotec.app.mass.database.dao.interfaces;

public interface IProductDao {
    /** The product's name, null where the table has no such id. */
    String getNameById(long id);
}
