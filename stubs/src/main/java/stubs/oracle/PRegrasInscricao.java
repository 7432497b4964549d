package stubs.oracle;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain stand-in for the CSE.P_REGRAS_INSCRICAO package, the SIGES database's enrolment rules: the precedences of a
 * discipline as CSE.T_DISPRECE (and CSE.T_OPCPRECE for an option) state them, checked on the student's enrolments,
 * and a discipline's correspondence (the student passed it already); no other rule is checked.
 */
public class PRegrasInscricao {

	/** The precedences of a plan discipline and of an option of a group, one row per discipline required. */
	private static final String PRECEDENCIAS = "select NR_CONJUNT, nvl(CD_OPC_PRE, CD_DIS_PRE), TIPO from CSE.T_DISPRECE "
			+ "where CD_CURSO = ? and CD_PLANO = ? and CD_RAMO = ? and CD_DISCIP = ? union all "
			+ "select NR_CONJUNT, nvl(CD_OPC_PRE, CD_DIS_PRE), TIPO from CSE.T_OPCPRECE where CD_GRUPO = ? and CD_DISCIP = ?";

	/** The precedence check the enrolment validation runs, on the enrolments alone. */
	public static String precedInscricaoValida(Connection conn, Long curso, Long aluno, Long discip, Long grupo,
			Long disMae, Long curDis, Long plaDis, Long ramDis) throws SQLException {
		return precedInscricaoValida(conn, curso, aluno, discip, grupo, disMae, curDis, plaDis, ramDis, "VWINSCRI", "N",
				null, null, "N");
	}

	/**
	 * 'S' when the student meets the precedences of the discipline (a module's are its parent's): some set of them
	 * (NR_CONJUNT) whose every discipline the student passed (status 2) or, for a precedence whose TIPO is not 1, is
	 * enrolled in (status 1) or, with incluirPreInscricoes 'S', has pending in a pre-enrolment of the school year; 'S'
	 * too when it has none; else 'N'.
	 */
	public static String precedInscricaoValida(Connection conn, Long curso, Long aluno, Long discip, Long grupo,
			Long disMae, Long curDis, Long plaDis, Long ramDis, String vista, String flag, Long anoSemestre, String lectivo,
			String incluirPreInscricoes) throws SQLException {
		Long disciplina = disMae != null ? disMae : discip;
		Map<Long, Boolean> conjuntos = new LinkedHashMap<Long, Boolean>();
		PreparedStatement stat = conn.prepareStatement(PRECEDENCIAS);
		try {
			Object[] args = {curDis, plaDis, ramDis, disciplina, grupo, discip};
			for (int i = 0; i < args.length; i++)
				stat.setObject(i + 1, args[i]);
			ResultSet res = stat.executeQuery();
			while (res.next()) {
				Long conjunto = res.getLong(1);
				boolean cumpre = cumpre(conn, curso, aluno, res.getLong(2), res.getInt(3) == 1, lectivo,
						"S".equals(incluirPreInscricoes));
				Boolean antes = conjuntos.get(conjunto);
				conjuntos.put(conjunto, (antes == null || antes) && cumpre);
			}
		} finally {
			stat.close();
		}
		return conjuntos.isEmpty() || conjuntos.containsValue(Boolean.TRUE) ? "S" : "N";
	}

	private static boolean cumpre(Connection conn, Long curso, Long aluno, Long requerida, boolean aprovada, String lectivo,
			boolean preInscricoes) throws SQLException {
		Long n = PFimCurso.count(conn, "select count(*) from CSE.T_INSCRI where CD_CURSO = ? and CD_ALUNO = ? "
				+ "and nvl(CD_DIS_MAE, CD_DISCIP) = ? and (CD_STATUS = 2 or (? = 'N' and CD_STATUS = 1))", curso, aluno,
				requerida, aprovada ? "S" : "N");
		if (n != null && n > 0)
			return true;
		if (aprovada || !preInscricoes || lectivo == null)
			return false;
		n = PFimCurso.count(conn, "select count(*) from SIA_OPTICO.T_PRE_INSCRI P, SIA_OPTICO.T_MATRICULAS_SIA_OPT M "
				+ "where M.CD_LECTIVO = P.CD_LECTIVO and M.NR_MATRICULA = P.NR_MATRICULA and P.CD_LECTIVO = ? "
				+ "and M.CD_CURSO = ? and M.CD_ALUNO = ? and nvl(P.CD_DIS_MAE, P.CD_DISCIP) = ? and P.CD_PENDENTE = 'S'",
				lectivo, curso, aluno, requerida);
		return n != null && n > 0;
	}

	/**
	 * 'S' when the discipline has a correspondence for the student, who passed it (status 2, a module counted under its
	 * parent) already; else 'N', and the enrolment lists, which keep the disciplines whose answer is 'N', offer it.
	 */
	public static String validaCorrespondencia(Connection conn, Long curso, Long aluno, Long discip, Long grupo, Long curDis,
			Long plaDis, Long ramDis, Long anoSemestre, String lectivo) throws SQLException {
		Long n = PFimCurso.count(conn, "select count(*) from CSE.T_INSCRI where CD_CURSO = ? and CD_ALUNO = ? "
				+ "and nvl(CD_DIS_MAE, CD_DISCIP) = ? and CD_STATUS = 2", curso, aluno, discip);
		return n != null && n > 0 ? "S" : "N";
	}
}
