package stubs.oracle;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stand-in for the CSE.P_MANU_CSE package (also reached through its synonym MANU_CSE) of the SIGES academic
 * records: descriptions by code and the credits of an enrolment, read from the CSE tables.
 */
public class PManuCse {

	private static final String PLANO = " from CSE.T_PLANDISC where CD_CURSO = ? and CD_PLANO = ? and CD_RAMO = ? "
			+ "and CD_DISCIP = ?";

	/** The enrolment's own credits, else those of its discipline in the plan it was taken from. */
	public static BigDecimal creditosInscricao(Connection conn, String lectivo, String duracao, Long curso, Long aluno,
			Long discip, Long grupo, Long curDis, Long plaDis, Long ramDis, BigDecimal credito) throws SQLException {
		return credito != null ? number(credito) : number(value(conn, "select NR_CREDITO" + PLANO, curDis, plaDis, ramDis, discip));
	}

	public static BigDecimal creditosInscricao(Connection conn, String lectivo, String duracao, Long curso, Long aluno,
			Long discip, Long grupo, Long curDis, Long plaDis, Long ramDis, BigDecimal credito, String arredonda)
			throws SQLException {
		return creditosInscricao(conn, lectivo, duracao, curso, aluno, discip, grupo, curDis, plaDis, ramDis, credito);
	}

	/** The same in ECTS: the enrolment's own, else the plan's NR_CRE_EUR. */
	public static BigDecimal creditosEurInscricao(Connection conn, String lectivo, String duracao, Long curso, Long aluno,
			Long discip, Long grupo, Long curDis, Long plaDis, Long ramDis, BigDecimal credito) throws SQLException {
		return credito != null ? number(credito) : number(value(conn, "select NR_CRE_EUR" + PLANO, curDis, plaDis, ramDis, discip));
	}

	/** The weight of the enrolment's discipline in its plan (T_PLANDISC.NR_COEFICI). */
	public static BigDecimal ponderacaoInscricao(Connection conn, String lectivo, String duracao, Long curso, Long aluno,
			Long discip) throws SQLException {
		return number(value(conn, "select max(P.NR_COEFICI) from CSE.T_INSCRI I, CSE.T_PLANDISC P where I.CD_LECTIVO = ? "
				+ "and I.CD_DURACAO = ? and I.CD_CURSO = ? and I.CD_ALUNO = ? and I.CD_DISCIP = ? and P.CD_CURSO = I.CD_CUR_DIS "
				+ "and P.CD_PLANO = I.CD_PLA_DIS and P.CD_RAMO = I.CD_RAM_DIS and P.CD_DISCIP = I.CD_DISCIP",
				lectivo, duracao, curso, aluno, discip));
	}

	public static String devolveDsStatus(Connection conn, Long status) throws SQLException {
		return (String) value(conn, "select DS_STATUS from CSE.T_TBSTATUS where CD_STATUS = ?", status);
	}

	public static String devolveDsTipdis(Connection conn, Long tipdis) throws SQLException {
		return (String) value(conn, "select DS_TIPDIS from CSE.T_TBTIPDIS where CD_TIPDIS = ?", tipdis);
	}

	public static String devolveDsQualita(Connection conn, Long qualita) throws SQLException {
		return (String) value(conn, "select DS_QUALITA from CSE.T_TBQUALITA where CD_QUALITA = ?", qualita);
	}

	public static String devolveDsStaEpo(Connection conn, Long staEpo) throws SQLException {
		return (String) value(conn, "select DS_STA_EPO from CSE.T_TBSTAEPO where CD_STA_EPO = ?", staEpo);
	}

	public static String devolveDsAvaliaAva(Connection conn, Long gruAva, Long avalia) throws SQLException {
		return (String) value(conn, "select DS_AVALIA from CSE.T_TBEPOAVA where CD_GRU_AVA = ? and CD_AVALIA = ?", gruAva,
				avalia);
	}

	public static String devolveNmCurso(Connection conn, Long curso) throws SQLException {
		return (String) value(conn, "select NM_CURSO from CSE.T_CURSOS where CD_CURSO = ?", curso);
	}

	/** The course's institution code (CSE.T_CURSOS.CD_INSTITUIC). */
	public static Long devolveCdInstituic(Connection conn, Long curso) throws SQLException {
		Object cd = value(conn, "select CD_INSTITUIC from CSE.T_CURSOS where CD_CURSO = ?", curso);
		return cd == null ? null : ((Number) cd).longValue();
	}

	public static String devolveDsIngress(Connection conn, Long ingresso) throws SQLException {
		return (String) value(conn, "select DS_INGRESSO from CSE.T_TBINGRESSO where CD_INGRESSO = ?", ingresso);
	}

	public static String devolveDsSitalu(Connection conn, Long situacao) throws SQLException {
		return (String) value(conn, "select DS_SITUACAO from CSE.T_TBSITALU where CD_SITUACAO = ?", situacao);
	}

	/** A qualification's name (of the student, father or mother). */
	public static String devolveDsHabilit(Connection conn, Long habilitacao) throws SQLException {
		return (String) value(conn, "select DS_HABILITACAO from SIGES.T_TBHABILITACOES where CD_HABILITACAO = ?",
				habilitacao);
	}

	/** A profession's name (of the student, father or mother). */
	public static String devolveDsProfis(Connection conn, Long profissao) throws SQLException {
		return (String) value(conn, "select DS_PROFISSAO from SIGES.T_TBPROFISSOES where CD_PROFISSAO = ?", profissao);
	}

	public static String devolveDsTipoDef(Connection conn, Long tipo) throws SQLException {
		return (String) value(conn, "select DS_DEFICIENCIA from SIGES.T_TBDEFICIENCIA where CD_DEFICIENCIA = ?", tipo);
	}

	public static String devolveDsApoioDef(Connection conn, Long apoio) throws SQLException {
		return (String) value(conn, "select DS_APOIO from SIGES.T_TBAPOIO_DEFIC where CD_APOIO = ?", apoio);
	}

	public static String devolveDsEntidPatronal(Connection conn, Long entidade) throws SQLException {
		return (String) value(conn, "select DS_ENTID_PAT from SIGES.T_TBENTID_PAT where CD_ENTID_PAT = ?", entidade);
	}

	public static String devolveNmAluno(Connection conn, Long curso, Long aluno) throws SQLException {
		return (String) value(conn, "select I.NM_COMPLETO from CSE.T_ALUNOS A, SIGES.T_INDIVIDUO I where A.CD_CURSO = ? "
				+ "and A.CD_ALUNO = ? and I.ID_INDIVIDUO = A.ID_INDIVIDUO", curso, aluno);
	}

	public static String devolveDsDiscip(Connection conn, Long discip) throws SQLException {
		return (String) value(conn, "select DS_DISCIP from CSE.T_TBDISCIP where CD_DISCIP = ?", discip);
	}

	/** The structure of a discipline in a plan (T_PLANDISC.ESTRUTURA_DISCIP: M for a modular parent). */
	public static String devolveEstrutura(Connection conn, Long curso, Long plano, Long ramo, Long discip)
			throws SQLException {
		return (String) value(conn, "select ESTRUTURA_DISCIP" + PLANO, curso, plano, ramo, discip);
	}

	/** The curricular year of a discipline in a plan, in the common plan (special plan 0) when none is given. */
	public static Long devolveASCurDiscip(Connection conn, Long curso, Long plano, Long ramo, Long discip)
			throws SQLException {
		return devolveASCurDiscip(conn, curso, plano, ramo, discip, 0L);
	}

	/**
	 * The curricular year of a discipline in a plan (CSE.T_PLANDISC_ATRIB.CD_A_S_CUR), that of the special plan given
	 * first, else the first of another.
	 */
	public static Long devolveASCurDiscip(Connection conn, Long curso, Long plano, Long ramo, Long discip, Long pespecial)
			throws SQLException {
		Object ano = value(conn, "select CD_A_S_CUR from CSE.T_PLANDISC_ATRIB where CD_CURSO = ? and CD_PLANO = ? "
				+ "and CD_RAMO = ? and CD_DISCIP = ? order by case when CD_PESPECIAL = ? then 0 else 1 end, CD_A_S_CUR",
				curso, plano, ramo, discip, pespecial == null ? 0L : pespecial);
		return ano == null ? null : ((Number) ano).longValue();
	}

	/** Processes an evaluation of a student; the operation ELIMINACAO deletes it (the only one the back end asks). */
	public static void processarAvaliacao(Connection conn, String lectivo, String duracao, Long curso, Long aluno,
			Long discip, Long gruAva, Long avalia, String operacao, String validar, String commit) throws SQLException {
		if (!"ELIMINACAO".equals(operacao))
			throw new SQLException("P_MANU_CSE.PROCESSAR_AVALIACAO: operation " + operacao + " not in the stand-in");
		update(conn, "delete from CSE.V_VWAVALUNO where CD_LECTIVO = ? and CD_DURACAO = ? and CD_CURSO = ? and CD_ALUNO = ? "
				+ "and CD_DISCIP = ? and CD_GRU_AVA = ? and CD_AVALIA = ?", lectivo, duracao, curso, aluno, discip, gruAva, avalia);
	}

	/** Runs an INSERT, UPDATE or DELETE with its binds; the count of rows it changed. */
	static int update(Connection conn, String sql, Object... args) throws SQLException {
		PreparedStatement stat = conn.prepareStatement(sql);
		try {
			for (int i = 0; i < args.length; i++)
				stat.setObject(i + 1, args[i]);
			return stat.executeUpdate();
		} finally {
			stat.close();
		}
	}

	/** The first column of the first row, or null; null when a key is null. */
	static Object value(Connection conn, String sql, Object... keys) throws SQLException {
		for (Object key : keys)
			if (key == null)
				return null;
		PreparedStatement stat = conn.prepareStatement(sql);
		try {
			for (int i = 0; i < keys.length; i++)
				stat.setObject(i + 1, keys[i]);
			ResultSet rs = stat.executeQuery();
			return rs.next() ? rs.getObject(1) : null;
		} finally {
			stat.close();
		}
	}

	static BigDecimal number(Object value) {
		if (value == null)
			return null;
		BigDecimal res = new BigDecimal(value.toString()).stripTrailingZeros();
		return res.scale() < 0 ? res.setScale(0) : res;
	}

	/** The student's types in a school year (CSE.T_TIPALUNO, CSE.T_TBTIPALU), their names joined by ", ". */
	public static String descTipAluno(Connection conn, String cdLectivo, Long cdCurso, Long cdAluno)
			throws SQLException {
		PreparedStatement stat = conn.prepareStatement("select T.DS_TIP_ALU from CSE.T_TIPALUNO TA,"
				+ " CSE.T_TBTIPALU T where TA.CD_TIP_ALU = T.CD_TIP_ALU and TA.CD_LECTIVO = ? and TA.CD_CURSO = ?"
				+ " and TA.CD_ALUNO = ? order by T.CD_TIP_ALU");
		try {
			stat.setString(1, cdLectivo);
			stat.setObject(2, cdCurso);
			stat.setObject(3, cdAluno);
			ResultSet res = stat.executeQuery();
			StringBuilder names = new StringBuilder();
			while (res.next())
				names.append(names.length() > 0 ? ", " : "").append(res.getString(1));
			return names.length() > 0 ? names.toString() : null;
		} finally {
			stat.close();
		}
	}

	/** The description of a course degree, from CSE.T_TBGRAUS_CURSO. */
	public static String devolveDsTbgrausCurso(Connection conn, Long cdGrau) throws SQLException {
		return PCalc.lookup(conn, "select DS_GRAU from CSE.T_TBGRAUS_CURSO where CD_GRAU = ?", cdGrau);
	}

	/** The name of the institution that a course belongs to. */
	public static String devolveDsInstituic(Connection conn, Long cdCurso) throws SQLException {
		return PCalc.lookup(conn, "select I.DS_INSTITUIC from CSE.T_CURSOS C, SIGES.T_TBINSTITUIC I"
				+ " where I.CD_INSTITUIC = C.CD_INSTITUIC and C.CD_CURSO = ?", cdCurso);
	}

	/** The study cycle of a course: the cycle of its first degree. */
	public static String devolveCicloCurso(Connection conn, Long cdCurso) throws SQLException {
		return PCalc.lookup(conn, "select G.CICLO from CSE.T_CURSOS C, CSE.T_TBGRAUS_CURSO G"
				+ " where G.CD_GRAU = C.CD_GRAU1 and C.CD_CURSO = ?", cdCurso);
	}

	/** The student's types in a school year, as descTipAluno; the period and the flag the grade sheets pass change nothing. */
	public static String descTipAluno(Connection conn, String cdLectivo, Long cdCurso, Long cdAluno, String duracao,
			String flag) throws SQLException {
		return descTipAluno(conn, cdLectivo, cdCurso, cdAluno);
	}

	/** The name of the department a discipline belongs to (CSE.T_TBDISCIP.CD_DEPART, SIGES.T_TBDEPART). */
	public static String devolveDsDisDepart(Connection conn, Long discip) throws SQLException {
		return (String) value(conn, "select DP.DS_DEPART from CSE.T_TBDISCIP D, SIGES.T_TBDEPART DP "
				+ "where DP.CD_DEPART = D.CD_DEPART and D.CD_DISCIP = ?", discip);
	}

	/** The name of an option group (CSE.T_TBGRUPOS). */
	public static String devolveDsGrupo(Connection conn, Long grupo) throws SQLException {
		return (String) value(conn, "select DS_GRUPO from CSE.T_TBGRUPOS where CD_GRUPO = ?", grupo);
	}

	/** The name of a grant situation (CSE.T_TBSIT_BOLSA). */
	public static String devolveDsSitBolsa(Connection conn, Long situacao) throws SQLException {
		return (String) value(conn, "select DS_SIT_BOLSA from CSE.T_TBSIT_BOLSA where CD_SIT_BOLSA = ?", situacao);
	}

	/** The name of an enrolment type (CSE.T_TBTIPINS). */
	public static String devolveDsTipins(Connection conn, Long tipIns) throws SQLException {
		return (String) value(conn, "select DS_TIP_INS from CSE.T_TBTIPINS where CD_TIP_INS = ?", tipIns);
	}

	/** The name of a course's plan (CSE.T_PLANOS). */
	public static String devolveNmPlano(Connection conn, Long curso, Long plano) throws SQLException {
		return (String) value(conn, "select NM_PLANO from CSE.T_PLANOS where CD_CURSO = ? and CD_PLANO = ?", curso, plano);
	}

	/** The name of a plan's branch (CSE.T_RAMOS). */
	public static String devolveNmRamo(Connection conn, Long curso, Long plano, Long ramo) throws SQLException {
		return (String) value(conn, "select NM_RAMO from CSE.T_RAMOS where CD_CURSO = ? and CD_PLANO = ? and CD_RAMO = ?",
				curso, plano, ramo);
	}

	/** The name of the formula a plan's final grade is computed by (CSE.T_TBFORMULAS). */
	public static String devolveDsFormula(Connection conn, Long formula) throws SQLException {
		return (String) value(conn, "select DS_FORMULA from CSE.T_TBFORMULAS where CD_FORMULA = ?", formula);
	}

	/** The name of an enrolment's evaluation method (CSE.T_TBMETODOS). */
	public static String devolveDsMetodo(Connection conn, Long metodo) throws SQLException {
		return (String) value(conn, "select DS_METODO from CSE.T_TBMETODOS where CD_METODO = ?", metodo);
	}

	/** The name of an attendance regime (CSE.T_TBREGIME_FREQ). */
	public static String devolveDsRegime(Connection conn, String regime) throws SQLException {
		return (String) value(conn, "select DS_REGIME from CSE.T_TBREGIME_FREQ where CD_REGIME = ?", regime);
	}

	/** The period a discipline of the plan (normal plan, special plan 0) is given in (CSE.T_PLANDISC_ATRIB.CD_DURACAO). */
	public static String devolveDuracaoDiscip(Connection conn, Long curso, Long plano, Long ramo, Long discip)
			throws SQLException {
		return devolveDuracaoDiscip(conn, curso, plano, ramo, discip, null, 0L);
	}

	/** The same in the special plan given (the option group changes nothing). */
	public static String devolveDuracaoDiscip(Connection conn, Long curso, Long plano, Long ramo, Long discip, Long grupo,
			Long pespecial) throws SQLException {
		return (String) value(conn, "select min(CD_DURACAO) from CSE.T_PLANDISC_ATRIB where CD_CURSO = ? and CD_PLANO = ? "
				+ "and CD_RAMO = ? and CD_DISCIP = ? and CD_PESPECIAL = ?", curso, plano, ramo, discip, pespecial);
	}

	/** The branch the student was in in a school year (CSE.T_HISTALUN.CD_RAMO). */
	public static Long ramoDoAluno(Connection conn, String lectivo, Long curso, Long aluno) throws SQLException {
		Object ramo = value(conn, "select CD_RAMO from CSE.T_HISTALUN where CD_LECTIVO = ? and CD_CURSO = ? and CD_ALUNO = ?",
				lectivo, curso, aluno);
		return ramo == null ? null : ((Number) ramo).longValue();
	}

	/**
	 * The student's status in a discipline of the course (CSE.T_INSCRI, a module counted under its parent): 2 (passed)
	 * when an enrolment passed it, else the status of the latest enrolment; null when the student never enrolled in it.
	 */
	public static Long statusDisciplina(Connection conn, Long curso, Long plano, Long ramo, Long discip, Long aluno)
			throws SQLException {
		Object status = value(conn, "select CD_STATUS from CSE.T_INSCRI where CD_CURSO = ? and CD_ALUNO = ? "
				+ "and nvl(CD_DIS_MAE, CD_DISCIP) = ? order by decode(CD_STATUS, 2, 0, 1), CD_LECTIVO desc, CD_DURACAO desc",
				curso, aluno, discip);
		return status == null ? null : ((Number) status).longValue();
	}

	/** The student's enrolment regime in a school year (CSE.T_HISTALUN.CD_REGIME); the cycle changes nothing. */
	public static String tipoInscAluno(Connection conn, String lectivo, Long curso, Long aluno, String ciclo)
			throws SQLException {
		Object regime = value(conn, "select CD_REGIME from CSE.T_HISTALUN where CD_LECTIVO = ? and CD_CURSO = ? "
				+ "and CD_ALUNO = ?", lectivo, curso, aluno);
		return regime == null ? null : regime.toString();
	}

	/**
	 * Counts the student's enrolments of a school year into its record (CSE.T_HISTALUN): disciplines enrolled, passed
	 * (status 2) and failed (status 3), and their credits and ECTS (the enrolment's own, else its plan discipline's).
	 */
	public static void contagemTotaisHistorico(Connection conn, String lectivo, Long curso, Long aluno) throws SQLException {
		String cre = "nvl(I.NR_CREDITO, (select P.NR_CREDITO from CSE.T_PLANDISC P where P.CD_CURSO = I.CD_CUR_DIS "
				+ "and P.CD_PLANO = I.CD_PLA_DIS and P.CD_RAMO = I.CD_RAM_DIS and P.CD_DISCIP = I.CD_DISCIP))";
		String eur = cre.replace("NR_CREDITO", "NR_CRE_EUR");
		String ins = "(select %s from CSE.T_INSCRI I where I.CD_LECTIVO = H.CD_LECTIVO and I.CD_CURSO = H.CD_CURSO "
				+ "and I.CD_ALUNO = H.CD_ALUNO%s)";
		StringBuilder sql = new StringBuilder("update CSE.T_HISTALUN H set ");
		String[][] sets = {{"NR_DIS_INS", "count(*)", ""}, {"NR_DIS_APR", "count(*)", " and I.CD_STATUS = 2"},
				{"NR_DIS_REP", "count(*)", " and I.CD_STATUS = 3"}, {"NR_CRE_INS", "sum(" + cre + ")", ""},
				{"NR_CRE_APR", "sum(" + cre + ")", " and I.CD_STATUS = 2"}, {"NR_CRE_REP", "sum(" + cre + ")", " and I.CD_STATUS = 3"},
				{"NR_CRE_EUR_INS", "sum(" + eur + ")", ""}, {"NR_CRE_EUR_APR", "sum(" + eur + ")", " and I.CD_STATUS = 2"},
				{"NR_CRE_EUR_REP", "sum(" + eur + ")", " and I.CD_STATUS = 3"}};
		for (int i = 0; i < sets.length; i++)
			sql.append(i > 0 ? ", " : "").append(sets[i][0]).append(" = nvl(")
					.append(String.format(ins, sets[i][1], sets[i][2])).append(", 0)");
		sql.append(" where H.CD_LECTIVO = ? and H.CD_CURSO = ? and H.CD_ALUNO = ?");
		update(conn, sql.toString(), lectivo, curso, aluno);
	}

	/**
	 * Plain stand-in for P_MANU_CSE.PROCESSAR_TURMAS_INSCRICAO, the SIGES database's processing of the classes chosen
	 * for a student's enrolments: it keeps no class choice; null (done) when the student has enrolments in the school
	 * year, else the message that there are none.
	 */
	public static String processarTurmasInscricao(Connection conn, String lectivo, Long curso, Long aluno, String turmas)
			throws SQLException {
		Object n = value(conn, "select count(*) from CSE.T_INSCRI where CD_LECTIVO = ? and CD_CURSO = ? and CD_ALUNO = ?",
				lectivo, curso, aluno);
		return n != null && ((Number) n).intValue() > 0 ? null
				: "O aluno " + aluno + " do curso " + curso + " não tem inscrições em " + lectivo;
	}
}
