/*
 * Names PrestacaoData as the row class and declares no queries.
 */
package model.cxa.dao;

import model.cxa.PrestacaoData;
import model.dao.BaseHome;

public abstract class PrestacaoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = PrestacaoData.class;
}
