/*
 * Stand-in for the maker's SIGES model calls of the online enrolment's (SIA_OPTICO) database procedures
 * (pt.digitalis.siges.model.storedprocs.sia.SIAStoredProcedures). abrirContas opens the student's current account
 * (CXA.T_CONTASCORRENTES, type 'A', state 'A') when the student has an online enrolment in the school year and no
 * open account yet; it hands back the error messages: none, or the missing enrolment.
 */
package pt.digitalis.siges.model.storedprocs.sia;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.hibernate.Session;

public class SIAStoredProcedures {

	private static boolean exists(Connection conn, String sql, Object... args) throws SQLException {
		PreparedStatement stat = conn.prepareStatement(sql);
		try {
			for (int i = 0; i < args.length; i++)
				stat.setObject(i + 1, args[i]);
			ResultSet rs = stat.executeQuery();
			return rs.next();
		} finally {
			stat.close();
		}
	}

	public static ArrayList<String> abrirContas(Session session, String cdLectivo, String periodo, Integer cdCurso,
			Long cdAluno) throws SQLException {
		ArrayList<String> errors = new ArrayList<String>();
		Connection conn = session.connection();
		if (!exists(conn, "select 1 from SIA_OPTICO.T_MATRICULAS_SIA_OPT where CD_LECTIVO = ? and CD_CURSO = ? "
				+ "and CD_ALUNO = ? and (? is null or PERIODO is null or PERIODO = ?)", cdLectivo, cdCurso, cdAluno,
				periodo, periodo)) {
			errors.add("O aluno " + cdAluno + " do curso " + cdCurso + " não tem matrícula no ano lectivo "
					+ cdLectivo);
			return errors;
		}
		if (!exists(conn, "select 1 from CXA.T_CONTASCORRENTES where CC_TYPE = 'A' and CD_CURSO = ? "
				+ "and CD_ALUNO = ? and CD_ESTADO = 'A'", cdCurso, cdAluno)) {
			PreparedStatement stat = conn.prepareStatement("insert into CXA.T_CONTASCORRENTES (NR_CONTA, CC_TYPE, "
					+ "CD_CURSO, CD_ALUNO, CD_ESTADO, DT_ABERTURA) select nvl(max(NR_CONTA), 0) + 1, 'A', ?, ?, 'A', "
					+ "sysdate from CXA.T_CONTASCORRENTES");
			try {
				stat.setObject(1, cdCurso);
				stat.setObject(2, cdAluno);
				stat.executeUpdate();
			} finally {
				stat.close();
			}
		}
		return errors;
	}
}
