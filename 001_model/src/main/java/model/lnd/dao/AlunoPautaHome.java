/*
 * Declares the reads and writes of students on a grade sheet: a list for a sheet, a printing list
 * filtered by a minimum grade, one student by the full eight-part key, and two updates keyed the
 * same way. Every argument is a String, matching the String fields of AlunoPautasData.
 */
package model.lnd.dao;

import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.BaseHome;
import model.lnd.AlunoPautasData;
import util.sql.OrderByClause;

public abstract class AlunoPautaHome extends BaseHome {

	public static final Class DATA_OBJECT_CLASS = AlunoPautasData.class;

	public abstract AlunoPautasData findAlunoByID(String codPauta, String codLectivo, String codDuracao, String codDiscip,
			String codGruAva, String codAvalia, String codCurso, String codAluno, String resumirNomeAluno)
			throws SQLException;

	public abstract ArrayList<AlunoPautasData> findAlunoPauta(String codPauta, String resumirNomeAluno,
			OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<AlunoPautasData> findAlunoPautaImpressao(String codPauta, String resumirNomeAluno,
			String notaMinimaImpressao, OrderByClause orderBy) throws SQLException;

	public abstract void updateAvaliacao(String codPauta, String codLectivo, String codDuracao, String codDiscip,
			String codGruAva, String codAvalia, String codCurso, String codAluno, String numNota, String dtNota,
			String codStaEpo, String codStatus) throws SQLException;

	/**
	 * Takes only the eight key values and none of the grade, date or status fields that
	 * updateAvaliacao sets.
	 */
	public abstract void updateInicializarAvaliacao(String codPauta, String codLectivo, String codDuracao,
			String codDiscip, String codGruAva, String codAvalia, String codCurso, String codAluno)
			throws SQLException;
}
