/*
 * Abstract home declaring the find, insert, update, delete and batch operations on exam
 * registrations. SIEFactoryHome.getInscricaoExames reaches findInscricaoExames through
 * InscricaoExamesDiscipOracleHome.
 */
package model.sie.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import model.dao.BaseHome;
import util.sql.OrderByClause;

/** Acesso às inscrições dos alunos em exames. */
public abstract class InscricaoExamesDiscipHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = InscricaoExamesDiscipData.class;

	/**
	 * Returns an ArrayList keyed by lectivo, the periodos map, course, student and evaluation; it
	 * takes no status filter or ordering.
	 */
	public abstract ArrayList<InscricaoExamesDiscipData> findAllInscricaoExameFinais(String codLectivo,
			HashMap<String, String> periodos, Integer codCurso, Long codAluno, Integer codGruAva, Integer codAvalia)
			throws SQLException;

	/**
	 * Existence check only; it returns a boolean and no rows.
	 */
	public abstract boolean findDisciplinaInscritaExame(String cdLectivo, String cdDuracao, Long cdAluno,
			Integer cdCurso, Integer cdGruAva, Integer cdAvalia, Integer cdDiscip) throws SQLException;

	/**
	 * SIEFactoryHome passes null for cdGruAva, cdAvalia and status, so the implementation has to
	 * accept null for those three.
	 */
	public abstract ArrayList<InscricaoExamesDiscipData> findInscricaoExames(String cdLectivo,
			HashMap<String, String> periodos, Long cdAluno, Integer cdCurso, Integer cdGruAva, Integer cdAvalia,
			ArrayList<String> status, OrderByClause orderBy) throws SQLException;

	/**
	 * Creates one row from raw typed keys and an Integer initial status, not from an
	 * InscricaoExamesDiscipData bean.
	 */
	public abstract void insertInscricaoExames(String cdLectivo, Long cdAluno, Integer cdCurso, Integer cdGruAva,
			Integer cdAvalia, Integer cdDiscip, String cdDuracao, Integer cdStaInsExam) throws SQLException;

	/**
	 * Passes the old status apart from the bean, so the implementation can match on it, not only
	 * on the bean's own cdStaInscExame.
	 */
	public abstract void updateInscricaoExamesStatus(InscricaoExamesDiscipData updateData, Integer newCdStatus,
			Integer oldCdStatus) throws SQLException;

	/**
	 * The key includes dtInscricao, so it names one dated registration.
	 */
	public abstract void deleteInscricaoExames(String cdLectivo, Long cdAluno, Integer cdCurso, Integer cdGruAva,
			Integer cdAvalia, Integer cdDiscip, String cdDuracao, Date dtInscricao) throws SQLException;

	/**
	 * Applies a list of changes for one student, course and year, and returns a String array
	 * instead of throwing on each item.
	 */
	public abstract String[] actualizaInscricaoExames(List<InscricaoExamesDiscipData> updateData, String anoLectivo,
			Integer cdCurso, Long cdAluno) throws SQLException;
}
