/*
 * Links RegraInscricaoData as the row class and names its three properties, CdRegra, DsRegra and
 * Protegido, without declaring any finder.
 */
package model.cse.dao;

import model.dao.BaseHome;

public abstract class RegraInscricaoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = RegraInscricaoData.class;

	public static final String FIELD_CD_REGRA = "CdRegra";

	public static final String FIELD_DS_REGRA = "DsRegra";

	public static final String FIELD_PROTEGIDO = "Protegido";
}
