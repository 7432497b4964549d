/*
 * Declares two abstract lookups of DisciplinaEquivalenciasData, one returning a list and one a
 * single object. It also names each data property in a FIELD_ constant whose value is the accessor
 * suffix; for example, FIELD_CD_CURSO is "CdCurso" for getCdCurso.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/**
 * Acesso a dados de DisciplinaEquivalenciasData; a implementação Oracle é DisciplinaEquivalenciasOracleHome.
 */
public abstract class DisciplinaEquivalenciasHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = DisciplinaEquivalenciasData.class;

	public static final String FIELD_CD_CURSO = "CdCurso";
	public static final String FIELD_CD_CUR_EQU = "CdCurEqu";
	public static final String FIELD_CD_DISCIP = "CdDiscip";
	public static final String FIELD_CD_DIS_EQU = "CdDisEqu";
	public static final String FIELD_CD_GRU_EQU = "CdGruEqu";
	public static final String FIELD_CD_NIVEL = "CdNivel";
	public static final String FIELD_CD_OPC_EQU = "CdOpcEqu";
	public static final String FIELD_CD_PLANO = "CdPlano";
	public static final String FIELD_CD_PLA_EQU = "CdPlaEqu";
	public static final String FIELD_CD_RAMO = "CdRamo";
	public static final String FIELD_CD_RAM_EQU = "CdRamEqu";
	public static final String FIELD_DS_DIS_EQU = "DsDisEqu";
	public static final String FIELD_HOMEPAGE_PRE = "HomepagePre";
	public static final String FIELD_NR_CONJUNT = "NrConjunt";
	public static final String FIELD_NR_PONDERA = "NrPondera";

	public abstract ArrayList<DisciplinaEquivalenciasData> findAllDiscipEquiv(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip) throws SQLException;

	/**
	 * Takes the four keys of findAllDiscipEquiv plus nrConjunt and cdNivel, and returns one object
	 * instead of a list. The data object stores these keys as Strings, so values read from it must
	 * be parsed to Integer or Long before they are passed back in.
	 */
	public abstract DisciplinaEquivalenciasData findDisciplinaEquivalenciasById(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip, Integer nrConjunt, Integer cdNivel) throws SQLException;
}
