package stubs.oracle;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stand-in for the package functions that the online enrolment (SIA) queries call: MANU_SIA_OPTICO's state of a
 * registration, WEB_CSE's total of ECTS a student passed, MANU_CSE's last school year of a student (of all, or of those
 * active in the CSE) and name of a student type, and
 * CSE.P_REGRAS_INS_EPOCA's whether an exam enrolment may be cancelled; each reads the tables of the SIGES stand-in.
 */
public class Sia {

	/** Description of a registration state, from SIA_OPTICO.T_TBESTADOS_MATRICULA (one language kept). */
	public static String devolveEstadoMatricula(Connection conn, String cdEstado, String lingua) throws SQLException {
		return PCalc.lookup(conn, "select DS_ESTADO from SIA_OPTICO.T_TBESTADOS_MATRICULA where CD_ESTADO = ?", cdEstado);
	}

	/**
	 * ECTS of the student's course disciplines passed (CSE.T_INSCRI status 2) up to the school year given (all when
	 * null); with aprovadas other than 'S', of all the disciplines the student enrolled in.
	 */
	public static Double devolveTotalEcts(Connection conn, Long cdCurso, Long cdAluno, String cdLectivo,
			String aprovadas) throws SQLException {
		PreparedStatement stat = conn.prepareStatement("select nvl(sum(P.NR_CRE_EUR), 0) from CSE.T_INSCRI I, "
				+ "CSE.T_PLANDISC P where P.CD_CURSO = I.CD_CUR_DIS and P.CD_PLANO = I.CD_PLA_DIS "
				+ "and P.CD_RAMO = I.CD_RAM_DIS and P.CD_DISCIP = I.CD_DISCIP and I.CD_CURSO = ? and I.CD_ALUNO = ? "
				+ "and (? is null or I.CD_LECTIVO <= ?) and (? <> 'S' or I.CD_STATUS = 2)");
		try {
			stat.setObject(1, cdCurso);
			stat.setObject(2, cdAluno);
			stat.setString(3, cdLectivo);
			stat.setString(4, cdLectivo);
			stat.setString(5, aprovadas);
			ResultSet res = stat.executeQuery();
			res.next();
			return res.getDouble(1);
		} finally {
			stat.close();
		}
	}

	/** The student's last school year in the course, from the yearly records CSE.T_HISTALUN. */
	public static String lastLectivo(Connection conn, Long cdCurso, Long cdAluno) throws SQLException {
		return lastLectivo(conn, cdCurso, cdAluno, null);
	}

	/** The student's last school year in the course; with activo 'S', of the years active in the CSE (CD_ACT_CSE 'S'). */
	public static String lastLectivo(Connection conn, Long cdCurso, Long cdAluno, String activo) throws SQLException {
		return (String) PManuCse.value(conn, "select max(CD_LECTIVO) from CSE.T_HISTALUN where CD_CURSO = ? and CD_ALUNO = ?"
				+ ("S".equals(activo) ? " and CD_ACT_CSE = 'S'" : ""), cdCurso, cdAluno);
	}

	/**
	 * 'S' while the exam enrolment may be cancelled: no grade (mark or qualitative) is recorded yet for the student's
	 * discipline in that evaluation of the enrolment's school year; else 'N'.
	 */
	public static String podeAnularEpoca(Connection conn, Long cdGruAva, Long cdAvalia, java.sql.Date dtInscricao,
			String cdLectInsc, String cdDurInsc, Long cdCurso, Long cdAluno, Long cdDiscip, String configId)
			throws SQLException {
		PreparedStatement stat = conn.prepareStatement("select count(*) from CSE.T_AVALUNO where CD_LECTIVO = ? "
				+ "and CD_CURSO = ? and CD_ALUNO = ? and CD_DISCIP = ? and CD_GRU_AVA = ? and CD_AVALIA = ? "
				+ "and (NR_AVALIA is not null or CD_QUAL_AVA is not null)");
		try {
			Object[] keys = {cdLectInsc, cdCurso, cdAluno, cdDiscip, cdGruAva, cdAvalia};
			for (int i = 0; i < keys.length; i++)
				stat.setObject(i + 1, keys[i]);
			ResultSet res = stat.executeQuery();
			res.next();
			return res.getInt(1) == 0 ? "S" : "N";
		} finally {
			stat.close();
		}
	}

	/** The name of a student type, from CSE.T_TBTIPALU. */
	public static String devolveDsTipalu(Connection conn, Long cdTipAlu) throws SQLException {
		return PCalc.lookup(conn, "select DS_TIP_ALU from CSE.T_TBTIPALU where CD_TIP_ALU = ?", cdTipAlu);
	}
}
