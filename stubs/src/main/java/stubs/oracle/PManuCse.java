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
		PreparedStatement stat = conn.prepareStatement("delete from CSE.V_VWAVALUNO where CD_LECTIVO = ? and CD_DURACAO = ? "
				+ "and CD_CURSO = ? and CD_ALUNO = ? and CD_DISCIP = ? and CD_GRU_AVA = ? and CD_AVALIA = ?");
		try {
			Object[] keys = {lectivo, duracao, curso, aluno, discip, gruAva, avalia};
			for (int i = 0; i < keys.length; i++)
				stat.setObject(i + 1, keys[i]);
			stat.executeUpdate();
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
}
