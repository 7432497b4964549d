package stubs.oracle;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SIA_OPTICO.P_MANU_SIA_OPTICO package of the online enrolment: the check of a registration's
 * pre-history, the validation of its pre-enrolment (which makes it definitive and opens the student's accounts), and
 * the opening of the student's current account (CXA.T_CONTASCORRENTES, type 'A', state 'A').
 */
public class PManuSiaOptico {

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

	/** Fails when the student has no registration nrMatricula in the school year. */
	public static void validaPreHistorico(Connection conn, String cdLectivo, Long cdCurso, Long cdAluno,
			Boolean validacao, String gerarPreHistorico, String validarPlano, Long nrMatricula) throws SQLException {
		if (!exists(conn, "select 1 from SIA_OPTICO.T_MATRICULAS_SIA_OPT where CD_LECTIVO = ? and NR_MATRICULA = ? "
				+ "and CD_CURSO = ? and CD_ALUNO = ?", cdLectivo, nrMatricula, cdCurso, cdAluno))
			throw new SQLException("Matrícula " + nrMatricula + " de " + cdLectivo + " inexistente");
	}

	/**
	 * The validation's messages: "OK", "FIM" when the registration of the student in the school year has disciplines
	 * pre-enrolled and, with gerarCc 'S', its account opens; it is then made definitive ('D'). Otherwise "ERRO",
	 * "ERROR", the registration's state ("P: ...") and the errors, ending in "FIM".
	 */
	public static String[] validaPreInscricao(Connection conn, Boolean copiaHistorico, String cdLectivo, String periodo,
			Long cdCurso, Long cdAluno, Long anoSemestreCurso, String dtInicial, String dtFim, String tipoInscricao,
			String gerarCc, String gerarPropina, String gerarRefMb, String gerarGuiaPys, Long nrPrestacoes,
			String gerarFactura, String gerarFacturaPrestacao, String validaIniciais, String validaInscricao)
			throws SQLException {
		List<String> errors = new ArrayList<String>();
		String sql = "select M.NR_MATRICULA, M.CD_ESTADO from SIA_OPTICO.T_MATRICULAS_SIA_OPT M where M.CD_LECTIVO = ? "
				+ "and M.CD_CURSO = ? and M.CD_ALUNO = ? and (? is null or M.PERIODO is null or M.PERIODO = ?)";
		PreparedStatement stat = conn.prepareStatement(sql);
		Long nrMatricula = null;
		String estado = null;
		try {
			Object[] args = {cdLectivo, cdCurso, cdAluno, periodo, periodo};
			for (int i = 0; i < args.length; i++)
				stat.setObject(i + 1, args[i]);
			ResultSet rs = stat.executeQuery();
			if (rs.next()) {
				nrMatricula = rs.getLong(1);
				estado = rs.getString(2);
			}
		} finally {
			stat.close();
		}
		if (nrMatricula == null)
			errors.add("O aluno " + cdAluno + " não tem matrícula em " + cdLectivo);
		else if (!exists(conn, "select 1 from SIA_OPTICO.T_PRE_INSCRI where CD_LECTIVO = ? and NR_MATRICULA = ?",
				cdLectivo, nrMatricula))
			errors.add("A matrícula " + nrMatricula + " não tem unidades curriculares inscritas");
		else if ("S".equals(gerarCc))
			errors.addAll(abrirContas(conn, cdLectivo, periodo, cdCurso, cdAluno));
		if (!errors.isEmpty()) {
			errors.add(0, estado + ": estado da matrícula");
			errors.add(0, "ERROR");
			errors.add(0, "ERRO");
			errors.add("FIM");
			return errors.toArray(new String[0]);
		}
		PreparedStatement update = conn.prepareStatement("update SIA_OPTICO.T_MATRICULAS_SIA_OPT set CD_ESTADO = 'D', "
				+ "DT_ESTADO = sysdate where CD_LECTIVO = ? and NR_MATRICULA = ?");
		try {
			update.setString(1, cdLectivo);
			update.setLong(2, nrMatricula);
			update.executeUpdate();
		} finally {
			update.close();
		}
		return new String[] {"OK", "FIM"};
	}

	/**
	 * Opens the student's current account when the student has a registration in the school year, a fiscal number
	 * (the account's invoices need it) and no open account yet; the error messages: none, the missing registration or
	 * the missing fiscal number.
	 */
	public static List<String> abrirContas(Connection conn, String cdLectivo, String periodo, Number cdCurso,
			Long cdAluno) throws SQLException {
		List<String> errors = new ArrayList<String>();
		if (!exists(conn, "select 1 from SIA_OPTICO.T_MATRICULAS_SIA_OPT where CD_LECTIVO = ? and CD_CURSO = ? "
				+ "and CD_ALUNO = ? and (? is null or PERIODO is null or PERIODO = ?)", cdLectivo, cdCurso, cdAluno,
				periodo, periodo)) {
			errors.add("O aluno " + cdAluno + " do curso " + cdCurso + " não tem matrícula no ano lectivo " + cdLectivo);
			return errors;
		}
		if (!exists(conn, "select 1 from CSE.T_ALUNOS A, SIGES.T_INDIVIDUO I where A.CD_CURSO = ? and A.CD_ALUNO = ? "
				+ "and I.ID_INDIVIDUO = A.ID_INDIVIDUO and I.NR_CONTRIBUINTE is not null", cdCurso, cdAluno)) {
			errors.add("O aluno " + cdAluno + " não tem número de contribuinte: a conta corrente não foi aberta");
			return errors;
		}
		if (!exists(conn, "select 1 from CXA.T_CONTASCORRENTES where CC_TYPE = 'A' and CD_CURSO = ? and CD_ALUNO = ? "
				+ "and CD_ESTADO = 'A'", cdCurso, cdAluno)) {
			PreparedStatement stat = conn.prepareStatement("insert into CXA.T_CONTASCORRENTES (NR_CONTA, CC_TYPE, CD_CURSO, "
					+ "CD_ALUNO, CD_ESTADO, DT_ABERTURA) select nvl(max(NR_CONTA), 0) + 1, 'A', ?, ?, 'A', sysdate "
					+ "from CXA.T_CONTASCORRENTES");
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
