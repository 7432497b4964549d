package stubs.oracle;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Stand-in for the CSE.P_CALC_MEDIAS package of the SIGES academic records: a student's final average, read from the
 * enrolments of CSE.T_INSCRI.
 */
public class PCalcMedias {

	/**
	 * The student's final average: the final grades of the enrolments passed (status 2), each weighted by its ECTS (the
	 * enrolment's own, else its plan discipline's), or a plain average when none has ECTS; to two decimals (the stand-in
	 * keeps no rounding rules, so the plan's rounding code changes nothing). Null when the student passed nothing.
	 */
	public static BigDecimal calcMediaFinal(Connection conn, Long curso, Long aluno, Long arredondamento)
			throws SQLException {
		String ects = "nvl(I.NR_CRE_EUR, (select P.NR_CRE_EUR from CSE.T_PLANDISC P where P.CD_CURSO = I.CD_CUR_DIS "
				+ "and P.CD_PLANO = I.CD_PLA_DIS and P.CD_RAMO = I.CD_RAM_DIS and P.CD_DISCIP = I.CD_DISCIP))";
		Object media = PManuCse.value(conn, "select case when sum(" + ects + ") > 0 then sum(I.NR_NOT_FIN * " + ects
				+ ") / sum(" + ects + ") else avg(I.NR_NOT_FIN) end from CSE.T_INSCRI I where I.CD_CURSO = ? "
				+ "and I.CD_ALUNO = ? and I.CD_STATUS = 2 and I.NR_NOT_FIN is not null", curso, aluno);
		return media == null ? null : new BigDecimal(media.toString()).setScale(2, BigDecimal.ROUND_HALF_UP);
	}
}
