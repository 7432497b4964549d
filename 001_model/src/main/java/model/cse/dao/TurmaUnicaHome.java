/*
 * Abstract home that only links TurmaUnicaData through DATA_OBJECT_CLASS; it declares no queries
 * of its own.
 */
package model.cse.dao;

import model.dao.BaseHome;

public abstract class TurmaUnicaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = TurmaUnicaData.class;
}
