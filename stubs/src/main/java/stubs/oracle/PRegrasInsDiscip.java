package stubs.oracle;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Plain stand-in for the CSE.P_REGRAS_INS_DISCIP package, the SIGES database's enrolment rules of a discipline: the
 * student's value for a rule is counted from the student's enrolments (CSE.T_INSCRI); the rule's own meaning is not
 * kept.
 */
public class PRegrasInsDiscip {

	/**
	 * The student's value for a rule of the discipline: the number of disciplines the student passed (status 2) in the
	 * course, of curricular years up to the rule's (when it sets one) and of its period (when it sets one); with the
	 * rule's flag of current disciplines 'S', also those the student is enrolled in (status 1) in the school year given.
	 */
	public static Long valorRegra(Connection conn, String lectivo, String duracao, Long curso, Long plano, Long ramo,
			Long discip, Long grupo, Long opcao, Long asCurricular, Long cursoAluno, Long aluno, Long regra,
			Long flAsCurric, String flPeriodo, String flDiscipAct, Long flConjunto, String flag) throws SQLException {
		return PFimCurso.count(conn, "select count(distinct nvl(CD_DIS_MAE, CD_DISCIP)) from CSE.T_INSCRI where CD_CURSO = ? "
				+ "and CD_ALUNO = ? and (CD_STATUS = 2 or (? = 'S' and CD_STATUS = 1 and CD_LECTIVO = ?)) "
				+ "and (? = -1 or CD_A_S_CUR <= ?) and (? = '-' or CD_DURACAO = ?)", cursoAluno, aluno,
				flDiscipAct == null ? "N" : flDiscipAct, lectivo == null ? "-" : lectivo, flAsCurric == null ? -1L : flAsCurric,
				flAsCurric == null ? -1L : flAsCurric, flPeriodo == null ? "-" : flPeriodo, flPeriodo == null ? "-" : flPeriodo);
	}
}
