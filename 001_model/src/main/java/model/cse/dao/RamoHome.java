/*
 * Supplies RamoData as the row class and one string constant per property; it declares no finder
 * methods of its own.
 */
package model.cse.dao;

import model.dao.BaseHome;

/**
 * Acesso a dados de RamoData; a implementação Oracle é RamoOracleHome.
 */
public abstract class RamoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = RamoData.class;

	/**
	 * Values are the RamoData accessor names without get or set, so getCdCcusto gives CdCcusto;
	 * keep them matching when a property is renamed.
	 */
	public static final String FIELD_CD_ACTIVO = "CdActivo";
	public static final String FIELD_CD_CCUSTO = "CdCcusto";
	public static final String FIELD_CD_CURSO = "CdCurso";
	public static final String FIELD_CD_PLANO = "CdPlano";
	public static final String FIELD_CD_RAMO = "CdRamo";
	public static final String FIELD_EPOCAS_RESTRICAO = "EpocasRestricao";
	public static final String FIELD_HOME_PAGE = "HomePage";
	public static final String FIELD_NM_RAMO = "NmRamo";
	public static final String FIELD_STATUS_RESTRICAO = "StatusRestricao";
	public static final String FIELD_TIP_INS_RESTRICAO = "TipInsRestricao";

}
