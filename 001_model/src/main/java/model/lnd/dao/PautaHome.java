/*
 * Ties PautaData to a BaseHome subtype through DATA_OBJECT_CLASS and declares no operations of its
 * own.
 */
package model.lnd.dao;

import model.dao.BaseHome;
import model.lnd.PautaData;

public abstract class PautaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = PautaData.class;
}
