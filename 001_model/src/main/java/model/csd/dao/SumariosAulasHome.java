/*
 * Declares insert, read, update, state change and removal of lesson summaries. insert returns an
 * Integer code, which the example passes to findSumariosAulaById. Every method throws SQLException
 * when the database call fails.
 */
package model.csd.dao;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import model.dao.BaseHome;

/**
 * Home dos sumários das aulas (CSD.T_SUMARIOS_AULAS).
 */
public abstract class SumariosAulasHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = SumariosAulasData.class;

	/**
	 * Takes the summary code, a staff code, a Timestamp deadline and observations;
	 * SumariosAulasData keeps the three matching fields as text.
	 */
	public abstract void extenderDataLimiteSumario(Integer cdSumario, Integer cdFuncionario, Timestamp dtLimite,
			String observacoes) throws SQLException;

	public abstract ArrayList<SumariosAulasData> findAllSumariosAula() throws SQLException;

	public abstract SumariosAulasData findSumariosAulaById(Integer codSumAula) throws SQLException;

	public abstract int findTotalAlunos(String anoLect, String periodo, Integer cdDiscip, String cdTurma)
			throws SQLException;

	public abstract Integer getNextSumarioCod() throws SQLException;

	public abstract Integer insert(SumariosAulasData sumAulas) throws SQLException;

	/**
	 * The occupation date and start hour arrive as Strings, not Timestamps, next to the year,
	 * period, institution, class, discipline and teacher.
	 */
	public abstract SumariosAulasData preparaSumario(String _anoLectivo, String _periodo, Integer _cdInstituic,
			String _cdTurma, Long _cdDiscip, Integer _cdDocente, String _dtOcupacao, String _hrInit)
			throws SQLException;

	public abstract void removeSumario(Integer codSumario) throws SQLException;

	public abstract void update(SumariosAulasData sumAulas) throws SQLException;

	public abstract void updateEstado(Integer cdSumario, Integer estado) throws SQLException;
}
