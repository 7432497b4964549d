package stubs.oracle;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.h2.tools.SimpleResultSet;

/**
 * Stand-in for the SIA_OPTICO.P_MANU_SIA_OPTICO package of the online enrolment: the check of a registration's
 * pre-history, the validation of its pre-enrolment (which makes it definitive and opens the student's accounts), and
 * the opening of the student's current account (CXA.T_CONTASCORRENTES, type 'A', state 'A'); also reached through its
 * synonym MANU_SIA_OPTICO: whether a student passed a discipline, or owes money, read from the tables. The rule checks
 * and processing of the online enrolment (the registration's creation, the discipline and enrolment checks, the
 * enrolment's processing and the class choosers) are plain stand-ins, each saying so: they do what the tables make
 * plain and no more.
 */
public class PManuSiaOptico {

	/** Whether the query ("select 1 ...") gives a row. */
	private static boolean exists(Connection conn, String sql, Object... args) throws SQLException {
		return PManuCxa.value(conn, sql, args) != null;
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
		PManuCse.update(conn, "update SIA_OPTICO.T_MATRICULAS_SIA_OPT set CD_ESTADO = 'D', DT_ESTADO = sysdate where CD_LECTIVO = ? "
				+ "and NR_MATRICULA = ?", cdLectivo, nrMatricula);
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
			PManuCse.update(conn, "insert into CXA.T_CONTASCORRENTES (NR_CONTA, CC_TYPE, CD_CURSO, CD_ALUNO, CD_ESTADO, DT_ABERTURA) "
					+ "select nvl(max(NR_CONTA), 0) + 1, 'A', ?, ?, 'A', sysdate from CXA.T_CONTASCORRENTES", cdCurso, cdAluno);
		}
		return errors;
	}

	/**
	 * A call whose OUT parameters Oracle fills: H2 reads the OUT parameter of place n from the column n of the call's
	 * result, so the result is one row of the values by place (columns 1..count). H2 first calls the function with a
	 * column-list connection to learn the columns: that call gets the empty result.
	 */
	private static SimpleResultSet places(int count) {
		SimpleResultSet res = new SimpleResultSet();
		for (int i = 1; i <= count; i++)
			res.addColumn("P" + i, Types.VARCHAR, 4000, 0);
		return res;
	}

	private static boolean columnList(Connection conn) throws SQLException {
		return "jdbc:columnlist:connection".equals(conn.getMetaData().getURL());
	}

	/** 'S' when the student passed the discipline in the course (CSE.T_INSCRI status 2), else 'N'. */
	public static String disciplinaAprov(Connection conn, Long cdCurso, Long cdAluno, Long cdDiscip) throws SQLException {
		return exists(conn, "select 1 from CSE.T_INSCRI where CD_CURSO = ? and CD_ALUNO = ? and CD_DISCIP = ? "
				+ "and CD_STATUS = 2", cdCurso, cdAluno, cdDiscip) ? "S" : "N";
	}

	/**
	 * 'S' when the student may enrol in the discipline for a grade improvement: passed it (CSE.T_INSCRI status 2) in
	 * the school year given (the home gives the year before the enrolment's); else 'N'.
	 */
	public static String disciplinaAprovMlh(Connection conn, Long cdCurso, Long cdAluno, String cdLectivo, Long cdDiscip)
			throws SQLException {
		return exists(conn, "select 1 from CSE.T_INSCRI where CD_CURSO = ? and CD_ALUNO = ? and CD_LECTIVO = ? "
				+ "and CD_DISCIP = ? and CD_STATUS = 2", cdCurso, cdAluno, cdLectivo, cdDiscip) ? "S" : "N";
	}

	/** 'S' when the student owes money on the course's current account (an item not cancelled still owed), else 'N'. */
	public static String validaDivida(Connection conn, Long cdCurso, Long cdAluno) throws SQLException {
		Long conta = PManuCxa.ccAluno(conn, cdCurso, cdAluno);
		return conta != null && PManuCxa.calcDividaConta(conn, conta) > 0 ? "S" : "N";
	}

	/**
	 * Plain stand-in of CRIAR_MATRICULA (lectivo, period, course, student, origin 'W', OUT registration, OUT attempt,
	 * state, -, re-enrolment): the student's registration in the school year and period (SIA_OPTICO.T_MATRICULAS_SIA_OPT,
	 * the year's next number, in the state given) unless there is one, and a new last attempt (T_TENTATIVAS_SIA_OPT).
	 * The call's result is its row of values by place: the registration and the attempt numbers at places 5 and 6,
	 * where the home's OUT binds stand.
	 */
	public static ResultSet criarMatricula(Connection conn, String cdLectivo, String periodo, Long cdCurso, Long cdAluno,
			String origem, BigDecimal nrMatricula, BigDecimal nrTentativa, String cdEstado, String outro,
			String reinscricao) throws SQLException {
		SimpleResultSet res = places(6);
		if (columnList(conn))
			return res;
		Object nr = PManuCse.value(conn, "select NR_MATRICULA from SIA_OPTICO.T_MATRICULAS_SIA_OPT where CD_LECTIVO = ? "
				+ "and CD_CURSO = ? and CD_ALUNO = ? and nvl(PERIODO, '-') = nvl(?, '-')", cdLectivo, cdCurso, cdAluno,
				periodo == null ? "-" : periodo);
		if (nr == null) {
			nr = PManuCse.value(conn, "select nvl(max(NR_MATRICULA), 0) + 1 from SIA_OPTICO.T_MATRICULAS_SIA_OPT "
					+ "where CD_LECTIVO = ?", cdLectivo);
			PManuCse.update(conn, "insert into SIA_OPTICO.T_MATRICULAS_SIA_OPT (CD_LECTIVO, NR_MATRICULA, CD_CURSO, CD_ALUNO, "
					+ "CD_ESTADO, DT_ESTADO, PERIODO, REINSCRICAO) values (?, ?, ?, ?, ?, sysdate, ?, ?)", cdLectivo, nr,
					cdCurso, cdAluno, cdEstado, periodo, reinscricao);
		}
		Object tentativa = PManuCse.value(conn, "select nvl(max(NR_TENTATIVA), 0) + 1 from "
				+ "SIA_OPTICO.T_TENTATIVAS_SIA_OPT where CD_LECTIVO = ? and NR_MATRICULA = ?", cdLectivo, nr);
		PManuCse.update(conn, "update SIA_OPTICO.T_TENTATIVAS_SIA_OPT set ULT_TENTATIVA = 'N' where CD_LECTIVO = ? "
				+ "and NR_MATRICULA = ?", cdLectivo, nr);
		PManuCse.update(conn, "insert into SIA_OPTICO.T_TENTATIVAS_SIA_OPT (CD_LECTIVO, NR_MATRICULA, NR_TENTATIVA, DT_MATRIC, "
				+ "REINSCRICAO, ULT_TENTATIVA) values (?, ?, ?, sysdate, ?, 'S')", cdLectivo, nr, tentativa, reinscricao);
		res.addRow(cdLectivo, periodo, String.valueOf(cdCurso), String.valueOf(cdAluno), PManuCse.number(nr).toPlainString(),
				PManuCse.number(tentativa).toPlainString());
		return res;
	}

	/**
	 * Plain stand-in of VALIDAR_DISCIPLINA, whether the student may enrol in a discipline of the registration: 'N' when
	 * the student already passed it (CSE.T_INSCRI status 2), else 'S'.
	 */
	public static String validarDisciplina(Connection conn, String cdLectivo, Long nrMatricula, Long cdCurso,
			Long cdAluno, String cdDuracao, Long cdPlano, Long cdRamo, Long cdDiscip, Long cdGrupo, Long cdDisMae,
			String reinscricao) throws SQLException {
		Long curso = cdCurso;
		Object alunoCurso = PManuCse.value(conn, "select CD_CURSO from SIA_OPTICO.T_MATRICULAS_SIA_OPT where CD_LECTIVO = ? "
				+ "and NR_MATRICULA = ?", cdLectivo, nrMatricula);
		if (alunoCurso != null)
			curso = ((Number) alunoCurso).longValue();
		return "S".equals(disciplinaAprov(conn, curso, cdAluno, cdDiscip)) ? "N" : "S";
	}

	/** A pre-enrolment element "period;discipline;course;plan;branch;group;mother discipline": its values. */
	private static Object[] preInscricao(String element) {
		String[] v = element.split(";", -1);
		Object[] res = new Object[7];
		for (int i = 0; i < res.length; i++)
			res[i] = i >= v.length || v[i].isEmpty() || "-1".equals(v[i]) || "null".equals(v[i]) ? null : v[i];
		return res;
	}

	private static String[] elements(String list, String separator) {
		return list == null || list.isEmpty() ? new String[0] : list.split(java.util.regex.Pattern.quote(separator));
	}

	/**
	 * Plain stand-in of PROCESSAR_INSCRICAO, which records what the student chose in the online enrolment: with
	 * criarTentativa 'S' a new last attempt of the registration; the pre-enrolments to delete, then those to insert
	 * (normal type 1, improvement 3, extracurricular 4), to confirm (no longer pending) and to cancel (state 'A'), in
	 * SIA_OPTICO.T_PRE_INSCRI; the student types ("period;type") to delete and insert in SIA_OPTICO.T_PRE_TIPALUNO; the
	 * unique classes ("period;class") to delete and insert in SIA_OPTICO.T_PRE_HIST_TUR_UNICA. The pre-history fields,
	 * class orders and classes are taken and not kept, and nothing is validated.
	 * The call's result is its row of values by place: the errors (none: null) at place 1 and, at place 28 where the
	 * home's OUT bind stands, 'S' when an attempt was created.
	 */
	public static ResultSet processarInscricao(Connection conn, String cdLectivo, Long nrMatricula, Long anoSemestre,
			Long cdPlano, Long cdPEspecial, Long cdRamo, String cdAcesso, String ciclo, Long cdLocal, String cdRegime,
			Long cdRegEstudo, String recolhaBolsa, String tiposApagar, String tiposInserir, String turmasUnicasApagar,
			String turmasUnicasInserir, String turmasUnicasOrd, String eliminar, String normais, String melhorias,
			String extracurriculares, String confirmar, String anular, String turmas, String criarTentativa, String ip,
			String tentativaCriada, String validar) throws SQLException {
		SimpleResultSet res = places(28);
		if (columnList(conn))
			return res;
		Object[] row = new Object[28];
		Object curso = PManuCse.value(conn, "select CD_CURSO from SIA_OPTICO.T_MATRICULAS_SIA_OPT where CD_LECTIVO = ? "
				+ "and NR_MATRICULA = ?", cdLectivo, nrMatricula);
		Object aluno = PManuCse.value(conn, "select CD_ALUNO from SIA_OPTICO.T_MATRICULAS_SIA_OPT where CD_LECTIVO = ? "
				+ "and NR_MATRICULA = ?", cdLectivo, nrMatricula);
		row[27] = "N";
		if (curso == null) {
			row[0] = "A matrícula " + nrMatricula + " de " + cdLectivo + " não existe";
			res.addRow(row);
			return res;
		}
		String chave = "CD_LECTIVO = ? and NR_MATRICULA = ?";
		Object tentativa = PManuCse.value(conn, "select nvl(max(NR_TENTATIVA), 0) from SIA_OPTICO.T_TENTATIVAS_SIA_OPT "
				+ "where " + chave, cdLectivo, nrMatricula);
		if ("S".equals(criarTentativa)) {
			tentativa = PManuCse.number(tentativa).add(BigDecimal.ONE);
			PManuCse.update(conn, "update SIA_OPTICO.T_TENTATIVAS_SIA_OPT set ULT_TENTATIVA = 'N' where " + chave, cdLectivo,
					nrMatricula);
			PManuCse.update(conn, "insert into SIA_OPTICO.T_TENTATIVAS_SIA_OPT (CD_LECTIVO, NR_MATRICULA, NR_TENTATIVA, DT_MATRIC, "
					+ "ULT_TENTATIVA) values (?, ?, ?, sysdate, 'S')", cdLectivo, nrMatricula, tentativa);
			row[27] = "S";
		}
		for (String e : elements(eliminar, "-")) {
			Object[] p = preInscricao(e);
			PManuCse.update(conn, "delete from SIA_OPTICO.T_PRE_INSCRI where " + chave + " and CD_DURACAO = ? and CD_DISCIP = ?",
					cdLectivo, nrMatricula, p[0], p[1]);
		}
		String[][] inserir = {{normais, "1"}, {melhorias, "3"}, {extracurriculares, "4"}};
		for (String[] tipo : inserir)
			for (String e : elements(tipo[0], "-")) {
				Object[] p = preInscricao(e);
				PManuCse.update(conn, "insert into SIA_OPTICO.T_PRE_INSCRI (CD_LECTIVO, NR_MATRICULA, NR_TENTATIVA, CD_DURACAO, "
						+ "CD_DISCIP, CD_CUR_DIS, CD_PLA_DIS, CD_RAM_DIS, CD_GRUPO, CD_DIS_MAE, CD_TIP_INS, CD_PENDENTE, "
						+ "ESTADO) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'S', 'P')", cdLectivo, nrMatricula, tentativa,
						p[0], p[1], p[2], p[3], p[4], p[5], p[6], tipo[1]);
			}
		for (String e : elements(confirmar, "-")) {
			Object[] p = preInscricao(e);
			PManuCse.update(conn, "update SIA_OPTICO.T_PRE_INSCRI set CD_PENDENTE = 'N' where " + chave + " and CD_DURACAO = ? "
					+ "and CD_DISCIP = ?", cdLectivo, nrMatricula, p[0], p[1]);
		}
		for (String e : elements(anular, "-")) {
			Object[] p = preInscricao(e);
			PManuCse.update(conn, "update SIA_OPTICO.T_PRE_INSCRI set ESTADO = 'A' where " + chave + " and CD_DURACAO = ? "
					+ "and CD_DISCIP = ?", cdLectivo, nrMatricula, p[0], p[1]);
		}
		String tipo = "CD_LECTIVO = ? and CD_CURSO = ? and CD_ALUNO = ? and CD_DURACAO = ? and CD_TIP_ALU = ?";
		for (String e : elements(tiposApagar, "-")) {
			String[] t = e.split(";", -1);
			PManuCse.update(conn, "delete from SIA_OPTICO.T_PRE_TIPALUNO where " + tipo, cdLectivo, curso, aluno, t[0],
					t.length > 1 ? t[1] : null);
		}
		for (String e : elements(tiposInserir, "-")) {
			String[] t = e.split(";", -1);
			PManuCse.update(conn, "insert into SIA_OPTICO.T_PRE_TIPALUNO (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DURACAO, CD_TIP_ALU) "
					+ "values (?, ?, ?, ?, ?)", cdLectivo, curso, aluno, t[0], t.length > 1 ? t[1] : null);
		}
		String aluno3 = "CD_LECTIVO = ? and CD_CURSO = ? and CD_ALUNO = ? and CD_DURACAO = ? and TURMA_UNICA = ?";
		for (String e : elements(turmasUnicasApagar, "^")) {
			String[] t = e.split(";", -1);
			PManuCse.update(conn, "delete from SIA_OPTICO.T_PRE_HIST_TUR_UNICA where " + aluno3, cdLectivo, curso, aluno, t[0],
					t.length > 1 ? t[1] : null);
		}
		for (String e : elements(turmasUnicasInserir, "^")) {
			String[] t = e.split(";", -1);
			PManuCse.update(conn, "insert into SIA_OPTICO.T_PRE_HIST_TUR_UNICA (CD_LECTIVO, CD_CURSO, CD_ALUNO, CD_DURACAO, "
					+ "TURMA_UNICA) values (?, ?, ?, ?, ?)", cdLectivo, curso, aluno, t[0], t.length > 1 ? t[1] : null);
		}
		res.addRow(row);
		return res;
	}

	/**
	 * Plain stand-in of VALIDA_REGRAS_INSC, the enrolment rules of a registration's period: null (no rule broken) when
	 * the registration has pre-enrolments in the period that are not cancelled, else the message that it has none. The
	 * count flag and the rule scope are taken and not used.
	 */
	public static String validaRegrasInsc(Connection conn, String cdLectivo, Long nrMatricula, String cdDuracao,
			Long cdCurso, Long cdAluno, String fazerContagem, String ambito) throws SQLException {
		if (exists(conn, "select 1 from SIA_OPTICO.T_PRE_INSCRI where CD_LECTIVO = ? and NR_MATRICULA = ? "
				+ "and CD_DURACAO = ? and nvl(ESTADO, 'P') <> 'A'", cdLectivo, nrMatricula, cdDuracao))
			return null;
		return "A matrícula " + nrMatricula + " não tem unidades curriculares inscritas no período " + cdDuracao;
	}

	private static String literal(Object value) {
		return value == null ? "null" : "'" + value.toString().replace("'", "''") + "'";
	}

	/** The classes of a discipline in a year and period, of the class types given ('T': theory, not TP). */
	private static String turmas(String cdLectivo, String cdDuracao, Long cdDiscip, String tipo1, String tipo2,
			String validaVagas) {
		String tipos = "T".equals(tipo1) ? "CD_TURMA like 'T%' and CD_TURMA not like 'TP%'"
				: "(CD_TURMA like " + literal(tipo1 + "%") + " or CD_TURMA like " + literal(tipo2 + "%") + ")";
		return "select CD_TURMA from CSE.T_TURMA where CD_LECTIVO = " + literal(cdLectivo) + " and CD_DURACAO = "
				+ literal(cdDuracao) + " and CD_DISCIP = " + cdDiscip + " and " + tipos
				+ ("S".equals(validaVagas) ? " and (NR_MAX_ALU is null or nvl(NR_ALU_INS, 0) < NR_MAX_ALU)" : "");
	}

	/**
	 * Plain stand-in of SQL_ESCOLHER_TURMA, which writes the query of the classes a student may choose: the
	 * discipline's classes of the year and period, of the class types given, that belong to the student's course
	 * (CSE.T_TURMA.CD_CURSO); with valida 'S' only those with places left (NR_ALU_INS below NR_MAX_ALU).
	 */
	public static String sqlEscolherTurma(String cdLectivo, String cdDuracao, Long cdDiscip, Long cdCurso, Long cdAluno,
			String tipo1, String tipo2, Long cdCurDis, Long cdPlaDis, Long cdPEspecial, Long cdRamDis, Long cdDisMae,
			String preInscricao, String valida, String todasTurmas, String ignora) {
		return turmas(cdLectivo, cdDuracao, cdDiscip, tipo1, tipo2, valida) + " and CD_CURSO = " + cdCurso;
	}

	/**
	 * Plain stand-in of SQL_TURMAS_GENERICAS, the query of the generic classes of a discipline: those of the year and
	 * period, of the class types given, that belong to no course; with validaVagas 'S' only those with places left.
	 */
	public static String sqlTurmasGenericas(String cdLectivo, String cdDuracao, Long cdDiscip, Long cdCurso,
			Long cdAluno, String tipo1, String tipo2, Long cdCurDis, Long cdPlaDis, Long cdPEspecial, Long cdRamDis,
			Long cdDisMae, String preInscricao, String validaVagas, String todasTurmas) {
		return turmas(cdLectivo, cdDuracao, cdDiscip, tipo1, tipo2, validaVagas) + " and CD_CURSO is null";
	}

	/**
	 * Plain stand-in of VALIDA_TURMAS_INSCRICAO, the check of the student's classes in a school year: one message for
	 * each class of the student's enrolments (CSE.T_INSCRI, in the period given when one is) that holds more students
	 * than its places (CSE.T_TURMA NR_ALU_INS above NR_MAX_ALU); none when all fit.
	 */
	public static String[] validaTurmasInscricao(Connection conn, String cdLectivo, Long cdCurso, Long cdAluno,
			String cdDuracao) throws SQLException {
		List<String> res = new ArrayList<String>();
		PreparedStatement stat = conn.prepareStatement("select distinct T.CD_DISCIP, T.CD_TURMA from CSE.T_INSCRI I, "
				+ "CSE.T_TURMA T where I.CD_LECTIVO = ? and I.CD_CURSO = ? and I.CD_ALUNO = ? and (? is null "
				+ "or I.CD_DURACAO = ?) and T.CD_LECTIVO = I.CD_LECTIVO and T.CD_DURACAO = I.CD_DURACAO "
				+ "and T.CD_DISCIP = I.CD_DISCIP and T.CD_TURMA in (I.CD_TURMA_T, I.CD_TURMA_P, I.CD_TURMA_L, "
				+ "I.CD_TURMA_TP, I.CD_TURMA_E, I.CD_TURMA_O, I.CD_TURMA_C, I.CD_TURMA_S) and T.NR_ALU_INS > T.NR_MAX_ALU "
				+ "order by T.CD_DISCIP, T.CD_TURMA");
		try {
			Object[] args = {cdLectivo, cdCurso, cdAluno, cdDuracao, cdDuracao};
			for (int i = 0; i < args.length; i++)
				stat.setObject(i + 1, args[i]);
			ResultSet rs = stat.executeQuery();
			while (rs.next())
				res.add("A turma " + rs.getString(2) + " da unidade curricular " + rs.getString(1)
						+ " não tem vagas");
		} finally {
			stat.close();
		}
		return res.toArray(new String[0]);
	}
}
