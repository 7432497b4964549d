package stubs.oracle;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Stand-in for the SIGES.P_CALC package: general calculations of the SIGES database (dates, study cycles), and
 * descriptions of codes read from the reference tables of the SIGES schema (a null code gives null).
 */
public class PCalc {

	/** A school year code such as 201920 written as 2019/2020 (its first year and the next: 199900 is 1999/2000). */
	public static String lectFormatado(String lectivo) {
		if (lectivo == null || !lectivo.matches("\\d{6}"))
			return lectivo;
		int inicio = Integer.parseInt(lectivo.substring(0, 4));
		return inicio + "/" + (inicio + 1);
	}

	/** Sex code to its name: M Masculino, F Feminino. */
	public static String sexo(String sexo) {
		return "M".equals(sexo) ? "Masculino" : "F".equals(sexo) ? "Feminino" : null;
	}

	/** S/N flag to Sim/Não. */
	public static String simnao(String valor) {
		return "S".equals(valor) ? "Sim" : "N".equals(valor) ? "Não" : null;
	}

	public static String devolveDsTbestCivil(Connection conn, String cd) throws SQLException {
		return lookup(conn, "select DS_EST_CIVIL from SIGES.T_TBEST_CIVIL where ID_EST_CIVIL = ?", cd);
	}

	public static String devolveDsTitulo(Connection conn, Long cd) throws SQLException {
		return lookup(conn, "select DS_TITULO from SIGES.T_TBTITULOS where CD_TITULO = ?", cd);
	}

	public static String devolveDsInstituic(Connection conn, Long cd) throws SQLException {
		return lookup(conn, "select DS_INSTITUIC from SIGES.T_TBINSTITUIC where CD_INSTITUIC = ?", cd);
	}

	public static String devolveDsDepart(Connection conn, Long cd) throws SQLException {
		return lookup(conn, "select DS_DEPART from SIGES.T_TBDEPART where CD_DEPART = ?", cd);
	}

	public static String devolveDsArqbi(Connection conn, Long cd) throws SQLException {
		return lookup(conn, "select DS_ARQ_BI from SIGES.T_TBARQBI where CD_ARQ_BI = ?", cd);
	}

	public static String devolveDsNaciona(Connection conn, Long cd) throws SQLException {
		return lookup(conn, "select DS_NACIONA from SIGES.T_TBNACIONA where CD_NACIONA = ?", cd);
	}

	/** With pais 'S', the country's name instead of the nationality. */
	public static String devolveDsNaciona(Connection conn, Long cd, String pais) throws SQLException {
		return "S".equals(pais) ? lookup(conn, "select DS_PAIS from SIGES.T_TBNACIONA where CD_NACIONA = ?", cd)
				: devolveDsNaciona(conn, cd);
	}

	public static String devolveDsInstituicaoProv(Connection conn, Long cd) throws SQLException {
		return lookup(conn, "select DS_INSTITUICAO from SIGES.T_TBINST_PROV where CD_INSTITUICAO = ?", cd);
	}

	public static String devolveDsCursosProv(Connection conn, Long cd) throws SQLException {
		return lookup(conn, "select DS_CURSO from SIGES.T_TBCURSOS_PROV where CD_CURSO = ?", cd);
	}

	public static String devolveDsTbgrupoProf(Connection conn, Long cd) throws SQLException {
		return lookup(conn, "select DS_GRUPO_PROF from SIGES.T_TBGRUPO_PROF where CD_GRUPO_PROF = ?", cd);
	}

	public static String devolveDsNatural(Connection conn, Long cd) throws SQLException {
		return lookup(conn, "select DS_NATURAL from SIGES.T_TBNATURAL where CD_NATURAL = ?", cd);
	}

	/** Description of a postal code and its sub-code. */
	public static String devolveDsPostal(Connection conn, Long cdPostal, Long cdSubpos) throws SQLException {
		if (cdPostal == null || cdSubpos == null)
			return null;
		PreparedStatement stat = conn.prepareStatement(
				"select DS_POSTAL from SIGES.T_TBPOSTAIS where CD_POSTAL = ? and CD_SUBCOD = ?");
		try {
			stat.setLong(1, cdPostal);
			stat.setLong(2, cdSubpos);
			ResultSet res = stat.executeQuery();
			return res.next() ? res.getString(1) : null;
		} finally {
			stat.close();
		}
	}

	/**
	 * The municipality and district of a place code DDCCFF (municipality DDCC00, district DD0000), by name:
	 * "Concelho, Distrito".
	 */
	public static String naturalidade(Connection conn, Long cd, String tipo) throws SQLException {
		if (cd == null)
			return null;
		String concelho = Calc.concelho(conn, cd);
		String distrito = Calc.distrito(conn, cd);
		return concelho == null ? distrito : distrito == null ? concelho : concelho + ", " + distrito;
	}

	/** A number with the given count of decimals (rounded half up), or as it is when the count is null. */
	public static String fmtNumero(BigDecimal numero, Integer decimais) {
		if (numero == null)
			return null;
		return (decimais == null ? numero.stripTrailingZeros() : numero.setScale(decimais, BigDecimal.ROUND_HALF_UP)).toPlainString();
	}

	/** The first column of the first row the query gives for the code cd (its one parameter); null for a null code. */
	static String lookup(Connection conn, String query, Object cd) throws SQLException {
		if (cd == null)
			return null;
		PreparedStatement stat = conn.prepareStatement(query);
		try {
			stat.setObject(1, cd);
			ResultSet res = stat.executeQuery();
			return res.next() ? res.getString(1) : null;
		} finally {
			stat.close();
		}
	}

	/** The description of a period code (SIGES.T_TBPERIODOS), else the code. */
	public static String periodos(Connection conn, String duracao) throws SQLException {
		Object ds = PManuCse.value(conn, "select DS_PERIODO from SIGES.T_TBPERIODOS where CD_PERIODO = ?", duracao);
		return ds != null ? (String) ds : duracao;
	}

	/** The classes of an enrolment (theory, practice, lab, ...) that are set, joined by commas. */
	public static String stringTurmas(String t, String p, String l, String tp, String e, String o, String c, String s) {
		StringBuilder res = new StringBuilder();
		for (String turma : new String[] {t, p, l, tp, e, o, c, s})
			if (turma != null)
				res.append(res.length() > 0 ? ", " : "").append(turma);
		return res.toString();
	}

	/** Whether a plan discipline's hours of a kind are counted per year or per week: A Anual, S Semanal; else the code. */
	public static String anualSemanal(String cd) {
		return "A".equals(cd) ? "Anual" : "S".equals(cd) ? "Semanal" : cd;
	}

	// online enrolment (sia): an institution's short name

	/** The short name of an institution (SIGES.T_TBINSTITUIC.DS_INST_ABR). */
	public static String devolveDsInstAbr(Connection conn, Long cd) throws SQLException {
		return lookup(conn, "select DS_INST_ABR from SIGES.T_TBINSTITUIC where CD_INSTITUIC = ?", cd);
	}

	/** The name of a study cycle (1, 2, 3; T integrated) in Portuguese. */
	public static String ciclo(String ciclo) {
		return ciclo(ciclo, "PT");
	}

	/** The name of a study cycle (1, 2, 3; T integrated) in the language given (EN, else Portuguese); else the code. */
	public static String ciclo(String ciclo, String lingua) {
		if (ciclo == null)
			return null;
		boolean en = "EN".equalsIgnoreCase(lingua);
		String c = ciclo.trim();
		if ("T".equals(c))
			return en ? "Integrated cycle" : "Ciclo integrado";
		if ("1".equals(c) || "2".equals(c) || "3".equals(c))
			return en ? c + ("1".equals(c) ? "st" : "2".equals(c) ? "nd" : "rd") + " cycle" : c + ".º Ciclo";
		return ciclo;
	}

	/** The date a count of days after the date given. */
	public static Timestamp devolveDataFinal(Timestamp data, Integer dias) {
		if (data == null || dias == null)
			return null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		cal.add(Calendar.DAY_OF_MONTH, dias);
		return new Timestamp(cal.getTimeInMillis());
	}

	/** The names of the student types (CSE.T_TBTIPALU) of a list of type codes separated by commas, joined by ", ". */
	public static String devolveDescTipalu(Connection conn, String tipos) throws SQLException {
		if (tipos == null)
			return null;
		StringBuilder res = new StringBuilder();
		for (String tipo : tipos.split("[,;]")) {
			if (tipo.trim().length() == 0)
				continue;
			String ds = lookup(conn, "select DS_TIP_ALU from CSE.T_TBTIPALU where CD_TIP_ALU = ?", tipo.trim());
			res.append(res.length() > 0 ? ", " : "").append(ds != null ? ds : tipo.trim());
		}
		return res.toString();
	}
}
