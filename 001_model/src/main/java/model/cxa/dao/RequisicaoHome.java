/*
 * Names RequisicaoData as the row class and declares no queries.
 */
package model.cxa.dao;

import model.cxa.RequisicaoData;
import model.dao.BaseHome;

public abstract class RequisicaoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = RequisicaoData.class;
}
