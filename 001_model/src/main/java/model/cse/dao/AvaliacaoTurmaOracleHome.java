/*
 * Oracle implementation of the epoch lookup: one lazily created shared instance runs a fixed
 * three-parameter query and maps its rows to AvaliacaoTurmaData.
 */
package model.cse.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;

import model.SigesNetDataUtil;

public class AvaliacaoTurmaOracleHome extends AvaliacaoTurmaHome {

	/**
	 * The EXISTS subquery is not linked to E, so it only asks whether the student has any
	 * enrolment row for that year and course. If so, every published epoch is returned, ordered by
	 * group then epoch; if not, the list is empty.
	 */
	private static final String Q_EPOCAS_DISPONIVEIS = "SELECT E.CD_GRU_AVA AS CdGruAva, E.CD_AVALIA AS CdAvalia, "
			+ "E.DS_AVALIA AS DsAvalia FROM CSE.T_TBEPOAVA E WHERE E.CD_PUBLICA = 'S' AND EXISTS (SELECT 1 FROM CSE.T_INSCRI I "
			+ "WHERE I.CD_LECTIVO = ? AND I.CD_CURSO = ? AND I.CD_ALUNO = ?) ORDER BY E.CD_GRU_AVA, E.CD_AVALIA";

	private static AvaliacaoTurmaOracleHome instance = null;

	public static synchronized AvaliacaoTurmaOracleHome getHome() {
		if (instance == null)
			instance = new AvaliacaoTurmaOracleHome();
		return instance;
	}

	@Override
	public ArrayList<AvaliacaoTurmaData> findEpocasDisponiveis(String cdLectivo, String cdCurso, String cdAluno)
			throws SQLException {
		Connection conn = null;
		PreparedStatement stat = null;
		try {
			conn = SigesNetDataUtil.getSigesConnection();
			stat = conn.prepareStatement(Q_EPOCAS_DISPONIVEIS);
			stat.setString(1, cdLectivo);
			stat.setString(2, cdCurso);
			stat.setString(3, cdAluno);
			// The rows are read inside the return expression, before finally closes the statement
			// and then the connection.
			return curListRowsData(stat.executeQuery(), DATA_OBJECT_CLASS);
		} finally {
			if (stat != null)
				stat.close();
			if (conn != null)
				conn.close();
		}
	}
}
