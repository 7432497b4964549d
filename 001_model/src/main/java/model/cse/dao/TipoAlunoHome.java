/*
 * Declares five abstract finders for TipoAlunoData, each throwing SQLException, plus constants
 * naming its eight properties. The finders that return several rows give an ArrayList, and the
 * others give a single object.
 */
package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;

/**
 * Acesso a dados de TipoAlunoData; a implementação Oracle é TipoAlunoOracleHome.
 */
public abstract class TipoAlunoHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = TipoAlunoData.class;

	public static final String FIELD_CD_ALUNO = "CdAluno";
	public static final String FIELD_CD_CURSO = "CdCurso";
	public static final String FIELD_CD_DURACAO = "CdDuracao";
	public static final String FIELD_CD_LECTIVO = "CdLectivo";
	public static final String FIELD_CD_TIP_ALU = "CdTipAlu";
	public static final String FIELD_DS_TIP_ALU = "DsTipAlu";
	public static final String FIELD_DT_FIM_TIPO = "DtFimTipo";
	public static final String FIELD_DT_INICIO_TIPO = "DtInicioTipo";

	public abstract ArrayList<TipoAlunoData> findAllTiposAluno(String language) throws SQLException;

	public abstract TipoAlunoData findDescTiposAluno(String id, String language) throws SQLException;

	public abstract ArrayList<TipoAlunoData> findTipoAluno(String anoLect, String codDuracao, Integer cdCurso, Long cdAluno) throws SQLException;

	/**
	 * Takes anoLect, cdCurso, cdAluno and a duration code like findTipoAluno, plus cdTipAlu. The
	 * duration code moves from second place there to fourth here, and both are Strings, so
	 * swapping the arguments still compiles.
	 */
	public abstract TipoAlunoData findTipoAlunoById(String anoLect, Integer cdCurso, Long cdAluno, String cdDuracao, Integer cdTipAlu) throws SQLException;

	public abstract ArrayList<TipoAlunoData> findTiposAlunoInscricao(String language) throws SQLException;
}
