/*
 * Declares abstract finders for precedence records, which return PrecedenciasData, and string
 * constants that name each of its twenty properties. The finder bodies come from a concrete
 * subclass, and failures surface as SQLException. Arguments are boxed Integer, Long and String, so
 * null can be passed at compile time; what null means depends on the implementation.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/**
 * Acesso a dados de PrecedenciasData; a implementação Oracle é PrecedenciasOracleHome.
 */
public abstract class PrecedenciasHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = PrecedenciasData.class;

	/**
	 * Each constant holds a property name as it appears in the PrecedenciasData accessors without
	 * get or set. Renaming an accessor leaves the matching constant out of step unless both
	 * change.
	 */
	public static final String FIELD_CD_A_S_CUR = "CdASCur";
	public static final String FIELD_CD_CURSO = "CdCurso";
	public static final String FIELD_CD_CUR_PRE = "CdCurPre";
	public static final String FIELD_CD_DISCIP = "CdDiscip";
	public static final String FIELD_CD_DIS_PRE = "CdDisPre";
	public static final String FIELD_CD_GRU_PRE = "CdGruPre";
	public static final String FIELD_CD_NIVEL = "CdNivel";
	public static final String FIELD_CD_OPC_PRE = "CdOpcPre";
	public static final String FIELD_CD_PLANO = "CdPlano";
	public static final String FIELD_CD_PLA_PRE = "CdPlaPre";
	public static final String FIELD_CD_RAMO = "CdRamo";
	public static final String FIELD_CD_RAM_PRE = "CdRamPre";
	public static final String FIELD_DS_CUR_PRE = "DsCurPre";
	public static final String FIELD_DS_DISCIP = "DsDiscip";
	public static final String FIELD_DS_DIS_PRE = "DsDisPre";
	public static final String FIELD_DS_OPC_PRE = "DsOpcPre";
	public static final String FIELD_DS_PLA_PRE = "DsPlaPre";
	public static final String FIELD_DS_RAM_PRE = "DsRamPre";
	public static final String FIELD_HOMEPAGE_PRE = "HomepagePre";
	public static final String FIELD_NR_CONJUNT = "NrConjunt";

	/**
	 * cdPEspecial is the only argument here with no counterpart field in PrecedenciasData.
	 */
	public abstract ArrayList<PrecedenciasData> findAllDiscipPrec(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip, Integer cdPEspecial) throws SQLException;

	public abstract PrecedenciasData findDisciplinaPrecedenciasById(Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdDiscip, Integer nrConjunt, Integer cdNivel) throws SQLException;

	public abstract ArrayList<PrecedenciasData> findPrecedenciasInvalidas(String cdLectivo, String cdDuracao, Integer cdCurso, Integer cdPlano, Integer cdRamo, Long cdAluno, Integer anoSemestre, String incluirPInsc, String language) throws SQLException;
}
