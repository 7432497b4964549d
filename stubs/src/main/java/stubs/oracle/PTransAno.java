package stubs.oracle;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Plain stand-in for the CSE.P_TRANS_ANO package, the SIGES database's year-transition rules: the student's value on
 * a control item of a curricular year (CSE.T_CONT_ITEMS) is counted from the student's enrolments (CSE.T_INSCRI), and
 * checked against the item's limit by the item's kind (CSE.T_TBITEMSCONT.CD_TIPO_ITEM); the item's own meaning is
 * not kept.
 */
public class PTransAno {

	/**
	 * The student's value on a control item: the credits (the enrolment's own, else its plan discipline's) of the
	 * enrolments passed (status 2) of curricular years up to the item's (all when it sets none); with the item's flag of
	 * current disciplines 'S', also of those in course (status 1) in the school year given.
	 */
	public static BigDecimal valorItemCont(Connection conn, String lectivo, String duracao, Long curso, Long plano,
			Long ramo, Long aluno, Long asCurricular, Long item, Long vlASCur, String vlDuracao, String disAct,
			String obrigatorias, Long anoAgravamento, String preInscricoes, String periodoIns) throws SQLException {
		return PManuCse.number(PManuCse.value(conn, "select nvl(sum(" + PFimCurso.CREDITOS + "), 0) from CSE.T_INSCRI I "
				+ "where I.CD_CURSO = ? and I.CD_ALUNO = ? and (I.CD_STATUS = 2 or (? = 'S' and I.CD_STATUS = 1 "
				+ "and I.CD_LECTIVO = ?)) and (? = -1 or I.CD_A_S_CUR <= ?)", curso, aluno, disAct == null ? "N" : disAct,
				lectivo == null ? "-" : lectivo, vlASCur == null ? -1L : vlASCur, vlASCur == null ? -1L : vlASCur));
	}

	/**
	 * 'S' when the student's value meets the item's limit: at most the limit for an item of kind MAX, at least it for
	 * any other; 'S' when no limit is set, 'N' when there is no value.
	 */
	public static String itemContValido(Connection conn, String lectivo, String duracao, Long curso, Long plano, Long ramo,
			Long aluno, Long asCurricular, Long item, Long vlASCur, String vlDuracao, String disAct, String obrigatorias,
			Long anoAgravamento, BigDecimal limite, BigDecimal valor, String preInscricoes, String periodoIns)
			throws SQLException {
		if (limite == null)
			return "S";
		if (valor == null)
			return "N";
		String tipo = (String) PManuCse.value(conn, "select CD_TIPO_ITEM from CSE.T_TBITEMSCONT where CD_ITEM = ?", item);
		int cmp = valor.compareTo(limite);
		return ("MAX".equals(tipo) ? cmp <= 0 : cmp >= 0) ? "S" : "N";
	}
}
