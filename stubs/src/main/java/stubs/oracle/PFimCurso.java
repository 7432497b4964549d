package stubs.oracle;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stand-in for the CSE.P_FIM_CURSO package (course completion) of the SIGES academic records: the items that control a
 * cycle's completion and their limits (CSE.T_CONTROLO_FCUR, CSE.T_TBITENS_FCUR), the student's value on each, and the
 * disciplines and credits of a plan's scientific area (CSE.T_DISAREA), all of them or those the student passed
 * (CSE.T_INSCRI status 2).
 */
public class PFimCurso {

	/** The credits (not ECTS) of an enrolment: its own, else its plan discipline's. */
	static final String CREDITOS = "nvl(I.NR_CREDITO, (select P.NR_CREDITO from CSE.T_PLANDISC P where P.CD_CURSO = "
			+ "I.CD_CUR_DIS and P.CD_PLANO = I.CD_PLA_DIS and P.CD_RAMO = I.CD_RAM_DIS and P.CD_DISCIP = I.CD_DISCIP))";

	private static final String AREA = " from CSE.T_DISAREA A, CSE.T_PLANDISC D where D.CD_CURSO = A.CD_CURSO "
			+ "and D.CD_PLANO = A.CD_PLANO and D.CD_RAMO = A.CD_RAMO and D.CD_DISCIP = A.CD_DISCIP and A.CD_CURSO = ? "
			+ "and A.CD_PLANO = ? and A.CD_RAMO in (0, ?) and A.CD_AREA = ? and (? <> 'S' or D.CD_ACTIVA = 'S')";

	private static final String AREA_APROVADAS = " from CSE.T_INSCRI I, CSE.T_DISAREA A where A.CD_CURSO = I.CD_CUR_DIS "
			+ "and A.CD_PLANO = I.CD_PLA_DIS and A.CD_RAMO = I.CD_RAM_DIS and A.CD_DISCIP = I.CD_DISCIP and I.CD_CURSO = ? "
			+ "and I.CD_ALUNO = ? and A.CD_AREA = ? and I.CD_STATUS = 2";

	public static String devolveDsTbitensFcur(Connection conn, Long item) throws SQLException {
		return (String) PManuCse.value(conn, "select DS_ITEM from CSE.T_TBITENS_FCUR where CD_ITEM = ?", item);
	}

	/** The limit set for an item in a cycle of the plan's branch (CSE.T_CONTROLO_FCUR.VL_VALOR). */
	public static BigDecimal valorLimiteItemFimCurso(Connection conn, Long curso, Long plano, Long ramo, String ciclo,
			Long item) throws SQLException {
		return PManuCse.number(PManuCse.value(conn, "select max(VL_VALOR) from CSE.T_CONTROLO_FCUR where CD_CURSO = ? "
				+ "and CD_PLANO = ? and CD_RAMO = ? and CD_CICLO = ? and CD_ITEM = ?", curso, plano, ramo, ciclo, item));
	}

	/**
	 * The student's value on a completion item: the credits of the enrolments passed (status 2) in plan disciplines of
	 * the cycle (any cycle for a null cycle or 'T'), with disAct 'S' also of those still in course (status 1) in the
	 * school year given.
	 */
	public static BigDecimal valorItemContFcur(Connection conn, Long aluno, Long curso, Long plano, Long ramo, String ciclo,
			Long item, String disAct, String vista, String asCurricular, String lectivo) throws SQLException {
		PreparedStatement stat = conn.prepareStatement("select nvl(sum(" + CREDITOS + "), 0) from CSE.T_INSCRI I "
				+ "where I.CD_CURSO = ? and I.CD_ALUNO = ? and (I.CD_STATUS = 2 or (? = 'S' and I.CD_STATUS = 1 "
				+ "and I.CD_LECTIVO = ?)) and (? is null or ? = 'T' or exists (select 1 from CSE.T_PLANDISC P "
				+ "where P.CD_CURSO = I.CD_CUR_DIS and P.CD_PLANO = I.CD_PLA_DIS and P.CD_RAMO = I.CD_RAM_DIS "
				+ "and P.CD_DISCIP = I.CD_DISCIP and to_char(P.CICLO) = ?))");
		try {
			Object[] args = {curso, aluno, disAct, lectivo, ciclo, ciclo, ciclo};
			for (int i = 0; i < args.length; i++)
				stat.setObject(i + 1, args[i]);
			ResultSet res = stat.executeQuery();
			res.next();
			return PManuCse.number(res.getBigDecimal(1));
		} finally {
			stat.close();
		}
	}

	/**
	 * 'S' when the student's value meets the item's limit: at most the limit for an item of type MAX, at least it for
	 * any other (CSE.T_TBITENS_FCUR.CD_TIPO); 'S' when no limit is set, 'N' when there is no value.
	 */
	public static String itemContFcurValido(Connection conn, Long curso, Long plano, Long ramo, String ciclo, Long item,
			BigDecimal limite, BigDecimal valor) throws SQLException {
		if (limite == null)
			return "S";
		if (valor == null)
			return "N";
		String tipo = (String) PManuCse.value(conn, "select CD_TIPO from CSE.T_TBITENS_FCUR where CD_ITEM = ?", item);
		int cmp = valor.compareTo(limite);
		return ("MAX".equals(tipo) ? cmp <= 0 : cmp >= 0) ? "S" : "N";
	}

	/** The number of disciplines of the area in the plan's branch (and its common branch 0); with activas 'S', active ones. */
	public static Long totalDiscipArea(Connection conn, Long curso, Long plano, Long ramo, Long area, String activas)
			throws SQLException {
		return count(conn, "select count(*)" + AREA, curso, plano, ramo, area, activas == null ? "N" : activas);
	}

	/** The same; the student's course and number, which the home passes, change nothing. */
	public static Long totalDiscipArea(Connection conn, Long curso, Long plano, Long ramo, Long area, String activas,
			Long cursoAluno, Long aluno) throws SQLException {
		return totalDiscipArea(conn, curso, plano, ramo, area, activas);
	}

	/** The credits of the disciplines of the area in the plan's branch (and its common branch 0). */
	public static BigDecimal totalCreditosArea(Connection conn, Long curso, Long plano, Long ramo, Long area)
			throws SQLException {
		return totalCreditosArea(conn, curso, plano, ramo, area, "N", null, null);
	}

	/** The same, of the active ones with activas 'S'; the student's course and number change nothing. */
	public static BigDecimal totalCreditosArea(Connection conn, Long curso, Long plano, Long ramo, Long area, String activas,
			Long cursoAluno, Long aluno) throws SQLException {
		return PManuCse.number(PManuCse.value(conn, "select nvl(sum(D.NR_CREDITO), 0)" + AREA, curso, plano, ramo, area,
				activas == null ? "N" : activas));
	}

	/** The credits of the student's enrolments passed (status 2) in disciplines of the area. */
	public static BigDecimal totalCreditosAreaAprovados(Connection conn, Long curso, Long aluno, Long area)
			throws SQLException {
		return PManuCse.number(PManuCse.value(conn, "select nvl(sum(" + CREDITOS + "), 0)" + AREA_APROVADAS, curso, aluno,
				area));
	}

	/** The number of disciplines of the area the student passed. */
	public static Long totalDiscipAreaAprovadas(Connection conn, Long curso, Long aluno, Long area) throws SQLException {
		return count(conn, "select count(distinct I.CD_DISCIP)" + AREA_APROVADAS, curso, aluno, area);
	}

	static Long count(Connection conn, String sql, Object... args) throws SQLException {
		Object n = PManuCse.value(conn, sql, args);
		return n == null ? null : ((Number) n).longValue();
	}
}
