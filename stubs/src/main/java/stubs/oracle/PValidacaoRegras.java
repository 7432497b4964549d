package stubs.oracle;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Plain stand-in for the CSE.P_VALIDACAO_REGRAS package, the SIGES database's checks of enrolment and completion
 * rules: a branch's enrolment restrictions as its row in CSE.T_RAMOS states them, a curricular year the plan has, the
 * completion items of a cycle (as {@link PFimCurso} values them) and the room left in an option group; no other rule
 * of the SIGES database is checked.
 */
public class PValidacaoRegras {

	private static final String RAMO = " from CSE.T_RAMOS where CD_CURSO = ? and CD_PLANO = ? and CD_RAMO = ?";

	/** The enrolment types a branch does not count (CSE.T_RAMOS.TIP_INS_RESTRICAO, a list joined by commas). */
	public static String devolveTipInsRestricao(Connection conn, Long curso, Long plano, Long ramo) throws SQLException {
		return (String) PManuCse.value(conn, "select TIP_INS_RESTRICAO" + RAMO, curso, plano, ramo);
	}

	/** The evaluation seasons a branch does not count (CSE.T_RAMOS.EPOCAS_RESTRICAO). */
	public static String devolveEpocasRestricao(Connection conn, Long curso, Long plano, Long ramo) throws SQLException {
		return (String) PManuCse.value(conn, "select EPOCAS_RESTRICAO" + RAMO, curso, plano, ramo);
	}

	/** The enrolment statuses a branch does not count (CSE.T_RAMOS.STATUS_RESTRICAO). */
	public static String devolveStatusRestricao(Connection conn, Long curso, Long plano, Long ramo) throws SQLException {
		return (String) PManuCse.value(conn, "select STATUS_RESTRICAO" + RAMO, curso, plano, ramo);
	}

	/**
	 * 'S' when the student may enrol in the curricular year: the plan (its branch or common branch 0, the special plan
	 * given) has disciplines in it (CSE.T_PLANDISC_ATRIB); else the message saying it has none.
	 */
	public static String validarASCurricular(Connection conn, String lectivo, Long curso, Long aluno, Long asCurricular,
			Long plano, Long pespecial, Long ramo, String flag) throws SQLException {
		Long n = PFimCurso.count(conn, "select count(*) from CSE.T_PLANDISC_ATRIB where CD_CURSO = ? and CD_PLANO = ? "
				+ "and CD_RAMO in (0, ?) and CD_PESPECIAL = ? and CD_A_S_CUR = ?", curso, plano, ramo, pespecial, asCurricular);
		return n != null && n > 0 ? "S"
				: "O plano " + plano + " do curso " + curso + " não tem unidades curriculares no ano curricular " + asCurricular;
	}

	/**
	 * 'S' when the student meets every completion item of the cycle (CSE.T_CONTROLO_FCUR, each valued and checked as
	 * P_FIM_CURSO does), else 'N'.
	 */
	public static String validarItensContFcur(Connection conn, Long aluno, Long curso, Long plano, Long ramo, String vista,
			String ciclo) throws SQLException {
		PreparedStatement stat = conn.prepareStatement("select CD_ITEM, CD_DIS_ACT from CSE.T_CONTROLO_FCUR "
				+ "where CD_CURSO = ? and CD_PLANO = ? and CD_RAMO = ? and CD_CICLO = ?");
		try {
			Object[] args = {curso, plano, ramo, ciclo};
			for (int i = 0; i < args.length; i++)
				stat.setObject(i + 1, args[i]);
			ResultSet res = stat.executeQuery();
			while (res.next()) {
				Long item = res.getLong(1);
				BigDecimal limite = PFimCurso.valorLimiteItemFimCurso(conn, curso, plano, ramo, ciclo, item);
				BigDecimal valor = PFimCurso.valorItemContFcur(conn, aluno, curso, plano, ramo, ciclo, item, res.getString(2),
						vista, null, null);
				if (!"S".equals(PFimCurso.itemContFcurValido(conn, curso, plano, ramo, ciclo, item, limite, valor)))
					return "N";
			}
			return "S";
		} finally {
			stat.close();
		}
	}

	/**
	 * 'S' while the option group has room for the student: the student passed (status 2) fewer of its options
	 * (CSE.T_INSCRI.CD_GRUPO) than the plan's branch has places for it (plan disciplines of that group,
	 * CSE.T_PLANDISC.CD_GRUPO); else 'N'.
	 */
	public static String validarRegrasInscGrpOpcao(Connection conn, String lectivo, String duracao, Long curso, Long plano,
			Long ramo, Long grupo, Long discip, Long asCurricular, Long cursoAluno, Long aluno, String flag)
			throws SQLException {
		Long lugares = PFimCurso.count(conn, "select count(*) from CSE.T_PLANDISC where CD_CURSO = ? and CD_PLANO = ? "
				+ "and CD_RAMO in (0, ?) and CD_GRUPO = ?", curso, plano, ramo, grupo);
		Long feitas = PFimCurso.count(conn, "select count(*) from CSE.T_INSCRI where CD_CURSO = ? and CD_ALUNO = ? "
				+ "and CD_GRUPO = ? and CD_STATUS = 2", cursoAluno, aluno, grupo);
		return lugares != null && feitas != null && feitas < lugares ? "S" : "N";
	}
}
